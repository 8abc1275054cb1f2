/*
 * Logs errors from the Dexter permission request for VideoListActivity under the "Dexter" tag. It
 * shows nothing to the user and does not retry.
 */
package unnamed;

import android.util.Log;

import com.fentefen.tiktcok.video.Activity.VideoListActivity;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

public final class VideoListPermissionErrorListener implements PermissionRequestErrorListener {
    final VideoListActivity activity;

    public VideoListPermissionErrorListener(VideoListActivity videoListActivity) {
        this.activity = videoListActivity;
    }

    @Override
    public final void onError(DexterError dexterError) {
        Log.e("Dexter", "There was an error: " + dexterError.toString());
    }
}
