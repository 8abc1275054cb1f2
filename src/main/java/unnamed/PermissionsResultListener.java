/*
 * Receives the storage permission result for a tapped video. If every permission was granted, it
 * asks the ad manager for a full-screen ad and passes a close listener that opens the player at
 * the tapped index. Otherwise it shows a long toast. A rationale request is answered by
 * continuing, so the system prompt appears again without an explanation.
 */
package unnamed;

import android.widget.Toast;

import com.fentefen.tiktcok.video.admanage.AdManager;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

final class PermissionsResultListener implements MultiplePermissionsListener {
    final VideoItemClickListener owner;
    final int index;

    PermissionsResultListener(VideoItemClickListener owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            AdManager.viewNowFullScreenAd(this.owner.activity.getApplicationContext(), new PlayerAdCloseListener(this));
        } else {
            Toast.makeText(this.owner.activity.getApplicationContext(), "Permission not granted", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        token.continuePermissionRequest();
    }
}
