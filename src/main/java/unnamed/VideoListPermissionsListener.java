/*
 * Receives Dexter's result for VideoListActivity's permission request. It loads the videos when
 * all requested permissions are granted and otherwise shows a long toast.
 */
package unnamed;

import android.widget.Toast;

import com.fentefen.tiktcok.video.Activity.VideoListActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public final class VideoListPermissionsListener implements MultiplePermissionsListener {
    final VideoListActivity activity;

    public VideoListPermissionsListener(VideoListActivity videoListActivity) {
        this.activity = videoListActivity;
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        // A single denied permission is enough to skip loading, and the toast does not say which
        // permission was refused.
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            VideoListActivity.loadVideos(activity);
        } else {
            Toast.makeText(activity.getApplicationContext(), "Permission not granted", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        // Continuing the request here asks again straight away, with no rationale shown to the
        // user first.
        permissionToken.continuePermissionRequest();
    }
}
