/*
 * Row click handler for ListWithoutAdAdapter. It reports a position fixed at bind time to the
 * adapter's item listener, together with the holder's itemView and the video stored at that
 * position.
 */
package unnamed;

import android.view.View;

import com.fentefen.tiktcok.video.Model.Video;
import com.fentefen.tiktcok.video.adapter.ListWithoutAdAdapter;

public final class ListWithoutAdAdapterItemClickListener implements View.OnClickListener {
    final ListWithoutAdAdapter adapter;
    final ListWithoutAdAdapter.ViewHolder viewHolder;
    /**
     * Captured at construction and used both as the reported index and as the lookup index into
     * the video list.
     */
    final int position;

    public ListWithoutAdAdapterItemClickListener(ListWithoutAdAdapter listWithoutAdAdapter, ListWithoutAdAdapter.ViewHolder viewHolder, int position) {
        this.adapter = listWithoutAdAdapter;
        this.viewHolder = viewHolder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Passes the holder's itemView and the list position of its latest bind, not the clicked
        // view. The listener is optional.
        if (ListWithoutAdAdapter.getItemClickListener(adapter) != null) {
            ListWithoutAdAdapter.getItemClickListener(adapter).onItemClick(viewHolder.itemView, this.position, (Video) ListWithoutAdAdapter.getVideos(adapter).get(this.position));
        }
    }
}
