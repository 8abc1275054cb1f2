/*
 * Click handler on the post-video screen that opens the upload dialog through the activity's
 * static helper.
 */
package unnamed;

import android.view.View;

import com.fentefen.tiktcok.video.Activity.PostVideoActivity;

public final class PostVideoClickListener implements View.OnClickListener {
    final PostVideoActivity activity;

    public PostVideoClickListener(PostVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        PostVideoActivity.showUploadDialog(this.activity);
    }
}
