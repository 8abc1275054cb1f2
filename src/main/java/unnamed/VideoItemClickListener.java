/*
 * Starts the play flow for a tapped video. It asks Dexter for external storage write and read
 * permissions and hands the tapped position to the result listener, which shows an ad and then
 * opens the player. Request errors go to a separate logging listener, and onSameThread delivers
 * callbacks on the calling thread.
 */
package unnamed;

import android.Manifest;
import android.view.View;

import com.fentefen.tiktcok.video.Activity.ListActivity;
import com.fentefen.tiktcok.video.Model.Video;
import com.fentefen.tiktcok.video.adapter.ListWithoutAdAdapter;
import com.karumi.dexter.Dexter;

public final class VideoItemClickListener implements ListWithoutAdAdapter.OnItemClickListener {
    final ListActivity activity;
    public VideoItemClickListener(ListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(View view, int position, Video video) {
        Dexter.withActivity(this.activity).withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).withListener(new PermissionsResultListener(this, position)).withErrorListener(new PermissionErrorListener(this)).onSameThread().check();
    }
}
