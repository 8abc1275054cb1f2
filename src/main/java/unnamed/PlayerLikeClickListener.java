/*
 * Toggles the playing video's favourite state in DatabaseHandler and decides which way by looking
 * up the video's id, then calls PlayerActivity.showLike.
 */
package unnamed;

import android.view.View;

import com.fentefen.tiktcok.video.Helper.DatabaseHandler;
import com.fentefen.tiktcok.video.Model.Video;
import com.fentefen.tiktcok.video.player.PlayerActivity;

/**
 * Like adds the playing video to the favourites; a second press removes it.
 */
public final class PlayerLikeClickListener implements View.OnClickListener {
    final PlayerActivity activity;

    public PlayerLikeClickListener(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        DatabaseHandler databaseHandler = new DatabaseHandler(this.activity);
        Video video = PlayerActivity.getVideo(this.activity);
        // A null lookup means no row has this id yet, so the video is added; any stored row is
        // deleted instead.
        if (databaseHandler.getVideo(video.getId()) == null) {
            databaseHandler.addVideo(video);
        } else {
            databaseHandler.deleteVideo(video);
        }
        PlayerActivity.showLike(this.activity);
    }
}
