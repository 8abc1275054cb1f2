/*
 * Counts app launches in the "apprater" SharedPreferences file and shows a rate prompt dialog.
 * app_launched increases and commits "launch_count" and returns true from the second launch on,
 * unless "dontshowagain" is set, which stops counting and returns false. It also caches the app
 * name and package name, so it has to run before showRateDialog, whose title and message use
 * appName.
 */
package com.fentefen.tiktcok.video.admanage;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;

import com.fentefen.funny.musically.R;

import unnamed.NeutralClickListener;
import unnamed.PositiveClickListener;

public class AppRater {
    private static String appName = "";
    private static String packageName = "";

    /**
     * First call stores 1 and returns false, second stores 2 and returns true, and every later
     * call returns true; commit writes synchronously before returning.
     */
    public static boolean app_launched(Context mContext) {
        SharedPreferences prefs;
        appName = mContext.getResources().getString(R.string.app_name);
        packageName = mContext.getPackageName();

        prefs = mContext.getSharedPreferences("apprater", Context.MODE_PRIVATE);

        if (prefs.getBoolean("dontshowagain", false)) {
            return false;
        }

        SharedPreferences.Editor editor = prefs.edit();
        long launch_count = prefs.getLong("launch_count", 0) + 1;
        editor.putLong("launch_count", launch_count);

        editor.commit();

        return launch_count >= 2;
    }

    public static void showRateDialog(final Context mContext, final SharedPreferences.Editor editor) {
        // "Later" has no listener and only closes the dialog; the editor passed in goes to the
        // "No, thanks" handler.
        new AlertDialog.Builder(mContext, R.style.MyAlertDialogStyle1)
                .setTitle("Rate " + appName)
                .setMessage("If you enjoy using " + appName + ", please take a moment to rate it. Thanks for your support!")
                .setPositiveButton("Rate", new PositiveClickListener(mContext))
                .setNegativeButton("Later", null)
                .setNeutralButton("No, thanks", new NeutralClickListener(editor))
                .create().show();
    }
}
