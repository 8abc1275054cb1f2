/*
 * Close button handler that finishes VideoListActivity, returning to the screen beneath it without
 * setting a result.
 */
package unnamed;

import android.view.View;

import com.fentefen.tiktcok.video.Activity.VideoListActivity;

public final class VideoListCloseClickListener implements View.OnClickListener {
    final VideoListActivity activity;

    public VideoListCloseClickListener(VideoListActivity videoListActivity) {
        this.activity = videoListActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
