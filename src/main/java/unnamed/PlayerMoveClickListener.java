/*
 * Each click passes the step fixed at construction to PlayerActivity.move for the held activity,
 * so one listener instance always moves in one direction.
 */
package unnamed;

import android.view.View;

import com.fentefen.tiktcok.video.player.PlayerActivity;

/**
 * Next (step 1) or previous (step -1) video of the player's list.
 */
public final class PlayerMoveClickListener implements View.OnClickListener {
    final PlayerActivity activity;
    final int step;

    public PlayerMoveClickListener(PlayerActivity activity, int step) {
        this.activity = activity;
        this.step = step;
    }

    @Override
    public final void onClick(View v) {
        PlayerActivity.move(this.activity, this.step);
    }
}
