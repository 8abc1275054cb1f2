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
        // Reads the current adapter position through the outer adapter, so a moved row reports its
        // present index. The listener is optional.
        if (FavAdapter.getItemClickListener(holder.outer) != null) {
            FavAdapter.getItemClickListener(holder.outer).onItemClick(this.view, holder.getAdapterPosition(), (Video) FavAdapter.getVideos(holder.outer).get(holder.getAdapterPosition()));
        }
    }
}
