/*
 * Row click handler for ListAdapter. At click time it reads the holder's current adapter position
 * and passes the stored view, that index and the matching video to the outer adapter's item
 * listener.
 */
package unnamed;

import android.view.View;

import com.fentefen.tiktcok.video.Model.Video;
import com.fentefen.tiktcok.video.adapter.ListAdapter;

public final class ListAdapterItemClickListener implements View.OnClickListener {
    final ListAdapter.ViewHolder holder;
    final ListAdapter adapter;
    final View view;

    public ListAdapterItemClickListener(ListAdapter.ViewHolder viewHolder, ListAdapter listAdapter, View view) {
        this.holder = viewHolder;
        this.adapter = listAdapter;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        if (ListAdapter.getItemClickListener(holder.outer) != null) {
            // The adapter position is used directly as the list index, with no offset, and the
            // listener is reached through holder.outer rather than through the adapter field.
            ListAdapter.getItemClickListener(holder.outer).onItemClick(this.view, holder.getAdapterPosition(), (Video) ListAdapter.getVideos(holder.outer).get(holder.getAdapterPosition()));
        }
    }
}
