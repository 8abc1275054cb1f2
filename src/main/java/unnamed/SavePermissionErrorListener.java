/*
 * Logs Dexter errors raised while requesting permissions for SaveActivity; no toast or retry
 * follows, so the screen stays as it was.
 */
package unnamed;

import android.util.Log;

import com.fentefen.tiktcok.video.Activity.SaveActivity;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

public final class SavePermissionErrorListener implements PermissionRequestErrorListener {
    final SaveActivity activity;
    public SavePermissionErrorListener(SaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(DexterError error) {
        Log.e("Dexter", "There was an error: " + error.toString());
    }
}
