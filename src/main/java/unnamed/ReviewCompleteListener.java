/*
 * Handles the end of the in-app review flow on the list screen: it logs whether the task
 * succeeded, then shows the exit dialog in both cases, so a failed review still leads to exiting.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;

import com.fentefen.tiktcok.video.Activity.ListActivity;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

public final class ReviewCompleteListener implements OnCompleteListener<Void> {
    final ListActivity activity;
    public ReviewCompleteListener(ListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(@NonNull Task<Void> task) {
        Log.v("ReviewManagerFactory", task.isSuccessful() + "");
        ListActivity.triggerExitDialog(this.activity);
    }
}
