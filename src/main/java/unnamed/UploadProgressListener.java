/*
 * Reports upload progress by turning bytes sent into a percentage of the activity's content
 * length.
 */
package unnamed;

import com.fentefen.tiktcok.video.Activity.AndroidMultiPartEntity;
import com.fentefen.tiktcok.video.Activity.PostVideoActivity;

public final class UploadProgressListener implements AndroidMultiPartEntity.ProgressListener {
    final PostVideoActivity.UploadTask uploadTask;
    public UploadProgressListener(PostVideoActivity.UploadTask uploadTask) {
        this.uploadTask = uploadTask;
    }

    @Override
    public final void transferred(long num) {
        // Example: 2,500 of 10,000 bytes gives 0.25 * 100 = 25; the float cast prevents integer
        // division from truncating to 0.
        PostVideoActivity.UploadTask.publishUpdate(this.uploadTask, new Integer[]{(int) ((((float) num) / this.uploadTask.activity.contentLength) * 100.0f)});
    }
}
