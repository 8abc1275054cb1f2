/*
 * Dialog button handler that finishes the list activity; the pressed button index is ignored, so
 * any button closes it.
 */
package unnamed;

import android.content.DialogInterface;

import com.fentefen.tiktcok.video.Activity.ListActivity;

public final class CloseActivityClickListener implements DialogInterface.OnClickListener {
    final ListActivity activity;
    public CloseActivityClickListener(ListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}
