/*
 * Handles the splash request's JSON reply and chooses the next screen. A "success" status stores
 * the message as the app's baseUrl and then routes: first launch to StartActivity, offline to
 * SaveActivity, otherwise to ListActivity. The splash is finished in all three branches. Any other
 * status shows a retry toast, and the splash stays open.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.fentefen.tiktcok.video.Activity.ListActivity;
import com.fentefen.tiktcok.video.Activity.SaveActivity;
import com.fentefen.tiktcok.video.Activity.SplashScreen;
import com.fentefen.tiktcok.video.Activity.StartActivity;
import com.fentefen.tiktcok.video.App;
import com.fentefen.tiktcok.video.Helper.AppUtils;
import com.fentefen.tiktcok.video.Helper.PrefreUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class SplashResponseListener implements Response.Listener {
    final SplashScreen screen;

    public SplashResponseListener(SplashScreen splashScreen) {
        this.screen = splashScreen;
    }

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        try {
            Log.v("response", response);
            JSONObject jsonObject = new JSONObject(response);
            // A missing status also fails this check, because optString does not return null.
            if (jsonObject.optString("status").equals("success")) {
                ((App) screen.getApplication()).baseUrl = jsonObject.optString("message");
                // The isFirstTime flag defaults to 0, so a fresh install takes this branch once.
                // The flag is set to 1 before leaving, so later launches go on to the network
                // check instead.
                if (PrefreUtils.getIntegerPreference(screen.getApplicationContext(), "isFirstTime", 0) == 0) {
                    PrefreUtils.setIntegerPreference(screen.getApplicationContext(), "isFirstTime", 1);
                    Intent intent = new Intent(screen, StartActivity.class);
                    screen.startActivity(intent);
                    screen.finish();
                } else if (!AppUtils.isNetworkConnected(screen.getApplicationContext())) {
                    Intent intent = new Intent(screen, SaveActivity.class);
                    screen.startActivity(intent);
                    screen.finish();
                } else {
                    Intent intent = new Intent(screen, ListActivity.class);
                    screen.startActivity(intent);
                    screen.finish();
                }
            } else {
                Toast.makeText(screen.getApplicationContext(), "Try again after sometime!", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // Malformed JSON toasts like any other error, with no screen change.
            e.printStackTrace();
            Toast.makeText(screen.getApplicationContext(), "Try again after sometime!", Toast.LENGTH_SHORT).show();
        }
    }
}
