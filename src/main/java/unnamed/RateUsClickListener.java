/*
 * Dialog button that sends the user to this app's store listing. It first targets the store app,
 * with flags that keep the page out of this history and open it in its own task. If no store app
 * is present, ActivityNotFoundException is caught and the web listing opens instead.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.fentefen.tiktcok.video.Activity.ListActivity;

public final class RateUsClickListener implements DialogInterface.OnClickListener {
    final ListActivity activity;
    public RateUsClickListener(ListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Uri uri = Uri.parse("market://details?id=" + this.activity.getPackageName());
        Intent rateIntent = new Intent(Intent.ACTION_VIEW, uri);
        rateIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            this.activity.startActivity(rateIntent);
        } catch (ActivityNotFoundException e) {
            this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + this.activity.getPackageName())));
        }
    }
}
