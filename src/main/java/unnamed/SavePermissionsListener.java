/*
 * Gates setup of SaveActivity on storage permissions. When every requested permission is granted,
 * it sets up the action bar, then the recycler view, then loads videos. Otherwise it shows only a
 * long toast and leaves the screen without that setup. Rationale prompts are answered by
 * continuing the request.
 */
package unnamed;

import android.widget.Toast;

import com.fentefen.tiktcok.video.Activity.SaveActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public final class SavePermissionsListener implements MultiplePermissionsListener {
    final SaveActivity activity;
    public SavePermissionsListener(SaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            SaveActivity.setupActionBar(this.activity);
            SaveActivity.setupRecyclerView(this.activity);
            SaveActivity.loadVideos(this.activity);
            // Returning here keeps the denial toast below from showing after a grant.
            return;
        }
        Toast.makeText(this.activity.getApplicationContext(), "Permission not granted", Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        token.continuePermissionRequest();
    }
}
