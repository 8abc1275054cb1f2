/*
 * Dialog button handler that ends the list activity whichever button was pressed, since neither
 * the dialog nor the button index is read.
 */
package unnamed;

import android.content.DialogInterface;

import com.fentefen.tiktcok.video.Activity.ListActivity;

public final class ExitDialogClickListener implements DialogInterface.OnClickListener {
    final ListActivity activity;
    public ExitDialogClickListener(ListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}
