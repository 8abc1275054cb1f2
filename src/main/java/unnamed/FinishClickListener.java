/*
 * Click handler that closes the post-video screen by finishing its activity; it holds no other
 * state.
 */
package unnamed;

import android.view.View;

import com.fentefen.tiktcok.video.Activity.PostVideoActivity;

public final class FinishClickListener implements View.OnClickListener {
    final PostVideoActivity activity;

    public FinishClickListener(PostVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }
}
