package com.fentefen.tiktcok.video;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.fentefen.funny.musically.R;
import com.karumi.dexter.DexterActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Shared by the tests and the launcher: the backend stand-in on the port of the app's server
 * setting, and waiting for background replies to reach the paused main looper.
 */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /** Starts the backend stand-in where the app's server_url setting points. */
    public static BackendServer startBackend() throws Exception {
        String url = RuntimeEnvironment.getApplication().getString(R.string.server_url);
        return BackendServer.start(Uri.parse(url).getPort());
    }

    /** The base URL that the splash screen would receive, set as the running app's. */
    public static void setBaseUrl() {
        App app = (App) RuntimeEnvironment.getApplication();
        app.baseUrl = app.getString(R.string.server_url);
    }

    /** Idles the main looper until the condition holds, failing after ten seconds. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The next activity that the screen started, waiting for it. */
    public static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        waitUntil("an activity to start", () -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Answers the Dexter request that the screen started: grants the permissions when asked to,
     * then lets Dexter report to the screen's listener.
     */
    public static void answerPermissions(Activity activity, boolean grant) {
        answerPermissions(activity, nextStarted(activity), grant);
    }

    public static void answerPermissions(Activity activity, Intent dexter, boolean grant) {
        if (!DexterActivity.class.getName().equals(dexter.getComponent().getClassName())) {
            fail("expected the permission request, got " + dexter);
        }
        String[] storage = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE};
        if (grant) {
            shadowOf(activity.getApplication()).grantPermissions(storage);
        } else {
            shadowOf(activity.getApplication()).denyPermissions(storage);
        }
        DexterActivity dexterActivity = Robolectric.buildActivity(DexterActivity.class, dexter).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        if (!grant) {
            // Dexter asks the system for denied permissions; the system answers "denied".
            ShadowActivity.PermissionsRequest request = shadowOf(dexterActivity).getLastRequestedPermission();
            int[] results = new int[request.requestedPermissions.length];
            java.util.Arrays.fill(results, PackageManager.PERMISSION_DENIED);
            dexterActivity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
