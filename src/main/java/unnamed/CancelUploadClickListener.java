/*
 * Cancel button for an upload in progress: it cancels the held upload task with interruption
 * allowed, then dismisses the activity's progress dialog.
 */
package unnamed;

import android.view.View;

import com.fentefen.tiktcok.video.Activity.PostVideoActivity;

public final class CancelUploadClickListener implements View.OnClickListener {
    final PostVideoActivity activity;
    final PostVideoActivity.UploadTask task;

    public CancelUploadClickListener(PostVideoActivity activity, PostVideoActivity.UploadTask task) {
        this.activity = activity;
        this.task = task;
    }

    @Override
    public final void onClick(View v) {
        this.task.cancel(true);
        PostVideoActivity.getProgressDialog(this.activity).dismiss();
    }
}
