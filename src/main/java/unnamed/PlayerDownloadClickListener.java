/*
 * A click runs a new PlayerActivity.DownloadTask with the video that PlayerActivity.getVideo
 * returns for the held activity.
 */
package unnamed;

import android.view.View;

import com.fentefen.tiktcok.video.player.PlayerActivity;

/**
 * Downloads the playing video into the saved videos.
 */
public final class PlayerDownloadClickListener implements View.OnClickListener {
    final PlayerActivity activity;

    public PlayerDownloadClickListener(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The video is read when the click happens, so the task gets whatever video the player
        // holds at that moment.
        new PlayerActivity.DownloadTask(this.activity).execute(PlayerActivity.getVideo(this.activity));
    }
}
