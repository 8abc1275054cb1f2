package unnamed;

import android.view.View;

import com.fentefen.tiktcok.video.Model.Video;
import com.fentefen.tiktcok.video.adapter.FavAdapter;

public final class FavAdapterItemClickListener implements View.OnClickListener {
    final FavAdapter.ViewHolder holder;
    final FavAdapter adapter;
    final View view;

    public FavAdapterItemClickListener(FavAdapter.ViewHolder viewHolder, FavAdapter favAdapter, View view) {
        this.holder = viewHolder;
        this.adapter = favAdapter;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        // Reads the current adapter position through the outer adapter, so a moved row reports the
        // present index of its video. The listener is optional.
        if (FavAdapter.getItemClickListener(holder.outer) != null) {
            int index = FavAdapter.toVideoIndex(holder.getAdapterPosition());
            FavAdapter.getItemClickListener(holder.outer).onItemClick(this.view, index, (Video) FavAdapter.getVideos(holder.outer).get(index));
        }
    }
}
