/*
 * Walks the app one screen at a time. Each pass builds the current activity with the intent that
 * started it. It then waits until that activity starts another, answers a Dexter permission
 * request by granting it, and taps Start only when nothing else opened. The walk stops after eight
 * screens or when no activity follows. The finally block stops the backend even when a step
 * throws.
 */
package com.fentefen.tiktcok.video;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentefen.funny.musically.R;
import com.fentefen.tiktcok.video.Activity.SplashScreen;
import com.karumi.dexter.DexterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/**
 * Starts the app as a person would: the backend stand-in, then the manifest's launcher activity
 * under Robolectric, following each screen that it opens (the start screen's Start button is
 * tapped) and printing what each shows. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        BackendServer server = AppTestSupport.startBackend();
        try {
            // The walk begins at SplashScreen with a null intent; later passes reuse the intent
            // the previous screen started, so its extras reach the next screen.
            Class<? extends Activity> screenClass = SplashScreen.class;
            Intent intent = null;
            // The cap of eight passes bounds the walk when screens keep starting each other.
            for (int step = 0; step < 8 && screenClass != null; step++) {
                Activity screen = Robolectric.buildActivity(screenClass, intent).setup().get();
                Intent next = settle(screen);
                // The Dexter activity is answered in place, not walked into; settle runs again to
                // catch the screen that the grant leads to.
                if (next != null && next.getComponent() != null
                        && DexterActivity.class.getName().equals(next.getComponent().getClassName())) {
                    System.out.println("(granting the storage permissions)");
                    AppTestSupport.answerPermissions(screen, next, true);
                    next = settle(screen);
                }
                print(screen);
                // Start is tapped only when the screen opened nothing by itself and has that
                // button.
                if (next == null && screen.findViewById(R.id.btn_start) != null) {
                    System.out.println("(tapping Start)");
                    screen.findViewById(R.id.btn_start).performClick();
                    next = settle(screen);
                }
                // A null intent or component ends the loop; otherwise Class.forName resolves the
                // started component's class.
                screenClass = next == null || next.getComponent() == null ? null
                        : Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                intent = next;
            }
        } finally {
            server.stop();
        }
    }

    /** Lets background replies arrive for a while; gives the activity the screen started, if any. */
    private static Intent settle(Activity screen) throws InterruptedException {
        // Up to 60 rounds of idling plus a 25 ms sleep, about 1.5 s in all, let background threads
        // post to the paused main looper; returning null means nothing started in that time.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(25);
        }
        return null;
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        printTexts(screen.getWindow().getDecorView());
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private static void printTexts(View view) {
        // A hidden view is skipped with its whole subtree, so only visible, non-empty texts are
        // printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
