/*
 * Negative-button handler for the delete prompt. It does nothing, so choosing No just closes the
 * dialog.
 */
package unnamed;

import android.content.DialogInterface;

final class SaveDeleteCancelListener implements DialogInterface.OnClickListener {
    final SaveItemListener owner;

    SaveDeleteCancelListener(SaveItemListener saveItemListener) {
        this.owner = saveItemListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
