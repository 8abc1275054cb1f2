/*
 * Start button handler that leaves StartActivity for SaveActivity when offline or for ListActivity
 * when connected, matching the routing SplashResponseListener uses after the first launch.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.fentefen.tiktcok.video.Activity.ListActivity;
import com.fentefen.tiktcok.video.Activity.SaveActivity;
import com.fentefen.tiktcok.video.Activity.StartActivity;
import com.fentefen.tiktcok.video.Helper.AppUtils;

public final class StartButtonClickListener implements View.OnClickListener {
    final StartActivity activity;

    public StartButtonClickListener(StartActivity startActivity) {
        this.activity = startActivity;
    }

    @Override
    public final void onClick(View view) {
        if (!AppUtils.isNetworkConnected(activity.getApplicationContext())) {
            Intent intent = new Intent(activity, SaveActivity.class);
            activity.startActivity(intent);
            activity.finish();
            // The return stops the offline path from also starting ListActivity; finish removes
            // StartActivity in both paths, so Back does not return to it.
            return;
        }
        Intent intent = new Intent(activity, ListActivity.class);
        activity.startActivity(intent);
        activity.finish();

    }
}
