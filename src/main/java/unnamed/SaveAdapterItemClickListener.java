/*
 * Row click handler for SaveAdapter. At click time it reads the holder's adapter position and
 * passes the stored view, that position and its video to the outer adapter's listener.
 */
package unnamed;

import android.view.View;

import com.fentefen.tiktcok.video.Model.Video;
import com.fentefen.tiktcok.video.adapter.SaveAdapter;

public final class SaveAdapterItemClickListener implements View.OnClickListener {
    final SaveAdapter.ViewHolder holder;
    final SaveAdapter adapter;
    final View view;

    public SaveAdapterItemClickListener(SaveAdapter.ViewHolder viewHolder, SaveAdapter saveAdapter, View view) {
        this.holder = viewHolder;
        this.adapter = saveAdapter;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        if (SaveAdapter.getOnItemClickListener(holder.outer) != null) {
            // When SaveItemListener is the listener, this position becomes the player's "index"
            // extra and marks where playback starts in the list.
            SaveAdapter.getOnItemClickListener(holder.outer).onItemClick(this.view, holder.getAdapterPosition(), (Video) SaveAdapter.getVideos(holder.outer).get(holder.getAdapterPosition()));
        }
    }
}
