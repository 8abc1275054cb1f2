package unnamed;

import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * "No, thanks" in the rate dialog: the dialog is never shown again.
 */
public final class NeutralClickListener implements DialogInterface.OnClickListener {
    final SharedPreferences.Editor editor;

    public NeutralClickListener(SharedPreferences.Editor editor) {
        this.editor = editor;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.editor.putBoolean("dontshowagain", true);
        this.editor.commit();
    }
}
