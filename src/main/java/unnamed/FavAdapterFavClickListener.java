/*
 * Click handler for the favourite control of a FavAdapter row; it reports the video at its stored
 * position to the adapter's item listener.
 */
package unnamed;

import android.view.View;

import com.fentefen.tiktcok.video.Model.Video;
import com.fentefen.tiktcok.video.adapter.FavAdapter;

public final class FavAdapterFavClickListener implements View.OnClickListener {
    final FavAdapter adapter;
    /**
     * Captured when the listener is built, not read from the holder at click time.
     */
    final int position;

    public FavAdapterFavClickListener(FavAdapter favAdapter, int position) {
        this.adapter = favAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // With no item listener set, the click does nothing.
        if (FavAdapter.getItemClickListener(adapter) != null) {
            FavAdapter.getItemClickListener(adapter).onFavClick((Video) FavAdapter.getVideos(adapter).get(this.position));
        }
    }
}
