/*
 * Positive-button handler for the delete prompt. It deletes the saved video's file and updates
 * SaveActivity only if the delete succeeds.
 */
package unnamed;

import android.content.DialogInterface;

import com.fentefen.tiktcok.video.Activity.SaveActivity;
import com.fentefen.tiktcok.video.Model.Video;

import java.io.File;

final class SaveDeleteConfirmListener implements DialogInterface.OnClickListener {
    final SaveItemListener owner;
    final Video video;

    SaveDeleteConfirmListener(SaveItemListener saveItemListener, Video video) {
        this.owner = saveItemListener;
        this.video = video;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        File file = new File(video.getvUrl());
        // File.delete returns false on failure, and in that case the list, the adapter and the
        // empty view are left untouched.
        if (file.delete()) {
            SaveActivity.getVideoList(owner.activity).remove(video);
            // The entry is removed from the list before the adapter is notified, so the redraw no
            // longer shows it; the empty view is refreshed last.
            SaveActivity.getAdapter(owner.activity).notifyDataSetChanged();
            SaveActivity.refreshEmptyView(owner.activity);
        }
    }
}
