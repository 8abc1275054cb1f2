/*
 * Failure path of the in-app review flow: logs the exception message and still shows the list
 * screen's exit dialog, so an error does not block leaving.
 */
package unnamed;

import android.util.Log;

import com.fentefen.tiktcok.video.Activity.ListActivity;
import com.google.android.play.core.tasks.OnFailureListener;

public final class ReviewFailureListener implements OnFailureListener {
    final ListActivity activity;
    public ReviewFailureListener(ListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Exception error) {
        Log.v("ReviewManagerFactory", error.getMessage());
        ListActivity.triggerExitDialog(this.activity);
    }
}
