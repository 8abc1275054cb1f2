package unnamed;

import android.view.View;

import com.fentefen.tiktcok.video.Model.Video;
import com.fentefen.tiktcok.video.adapter.ListWithoutAdAdapter;

public final class ListWithoutAdAdapterItemClickListener implements View.OnClickListener {
    final ListWithoutAdAdapter adapter;
    final ListWithoutAdAdapter.ViewHolder viewHolder;

    public ListWithoutAdAdapterItemClickListener(ListWithoutAdAdapter listWithoutAdAdapter, ListWithoutAdAdapter.ViewHolder viewHolder) {
        this.adapter = listWithoutAdAdapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        // Passes the holder's itemView and current adapter position, not the clicked view. The
        // listener is optional.
        if (ListWithoutAdAdapter.getItemClickListener(adapter) != null) {
            ListWithoutAdAdapter.getItemClickListener(adapter).onItemClick(viewHolder.itemView, viewHolder.getAdapterPosition(), (Video) ListWithoutAdAdapter.getVideos(adapter).get(viewHolder.getAdapterPosition()));
        }
    }
}
