/*
 * Logs whether the review-info request succeeded and, on success, stores the obtained ReviewInfo
 * on the list activity.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;

import com.fentefen.tiktcok.video.Activity.ListActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

public final class ReviewInfoListener implements OnCompleteListener<ReviewInfo> {
    final ListActivity activity;
    public ReviewInfoListener(ListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(@NonNull Task<ReviewInfo> task) {
        Log.v("ReviewManagerFactory", task.isSuccessful() + "");
        if (task.isSuccessful()) {
            // The result is read only inside the success check, and a failed task stores nothing,
            // leaving the activity's previous value in place.
            ListActivity.setReviewInfo(this.activity, task.getResult());
        }
    }
}
