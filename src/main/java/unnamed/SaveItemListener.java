/*
 * Answers SaveAdapter row events for SaveActivity. A row click opens SavePlayerActivity with the
 * whole saved list. The second action asks for confirmation first and deletes the file through
 * SaveDeleteConfirmListener only if the user agrees.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.fentefen.funny.musically.R;
import com.fentefen.tiktcok.video.Activity.SaveActivity;
import com.fentefen.tiktcok.video.Model.Video;
import com.fentefen.tiktcok.video.adapter.SaveAdapter;
import com.fentefen.tiktcok.video.player.SavePlayerActivity;

public final class SaveItemListener implements SaveAdapter.OnItemClickListener {
    final SaveActivity activity;

    public SaveItemListener(SaveActivity saveActivity) {
        this.activity = saveActivity;
    }

    @Override
    public final void onItemClick(View view, int position, final Video video) {
        Intent intent = new Intent(activity.getApplicationContext(), SavePlayerActivity.class);
        // The full list and the clicked position travel as the "list" and "index" extras, so the
        // player receives every saved video along with the entry to start from.
        intent.putParcelableArrayListExtra("list", SaveActivity.getVideoList(activity));
        intent.putExtra("index", position);
        activity.startActivity(intent);
    }

    @Override
    public final void onFavClick(final Video video) {
        // Only the confirm listener keeps the video; the No button gets a listener with an empty
        // onClick.
        new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle1)
                .setTitle("Alert")
                .setMessage("Are you sure you want to delete it.")
                .setPositiveButton("Yes", new SaveDeleteConfirmListener(this, video))
                .setNegativeButton("No", new SaveDeleteCancelListener(this))
                .show();

    }
}
