/*
 * Logs Dexter permission-request errors from the video item click flow; nothing else happens, so
 * no retry or message follows.
 */
package unnamed;

import android.util.Log;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

final class PermissionErrorListener implements PermissionRequestErrorListener {
    final VideoItemClickListener owner;
    PermissionErrorListener(VideoItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onError(DexterError error) {
        Log.e("Dexter", "There was an error: " + error.toString());
    }
}
