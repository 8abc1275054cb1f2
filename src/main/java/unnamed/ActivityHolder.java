package unnamed;

import android.view.View;

import com.fentefen.tiktcok.video.Activity.FavActivity;
import com.fentefen.tiktcok.video.Helper.DatabaseHandler;
import com.fentefen.tiktcok.video.Model.Video;
import com.fentefen.tiktcok.video.adapter.FavAdapter;
import com.fentefen.tiktcok.video.admanage.AdManager;

/**
 * Item listener of the favourites list: a tap plays the video after the interstitial, the like
 * icon removes it from the favourites and from the list.
 */
public final class ActivityHolder implements FavAdapter.OnItemClickListener {
    final FavActivity activity;

    public ActivityHolder(FavActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(View view, int position, Video video) {
        AdManager.viewNowFullScreenAd(this.activity, new FavPlayAdListener(this, position));
    }

    @Override
    public final void onFavClick(Video video) {
        new DatabaseHandler(this.activity).deleteVideo(video);
        FavActivity.getVideos(this.activity).remove(video);
        FavActivity.getAdapter(this.activity).notifyDataSetChanged();
    }
}
