/*
 * Robolectric tests of app start-up that build SplashScreen and read back which activity it
 * launches. They cover a first run, a later run with and without an active network, and a run with
 * the backend stopped. A BackendServer from AppTestSupport is started before each test and stopped
 * after it, so the splash screen's request gets a real reply or a failure. The start screen's two
 * legal links and its start button are checked directly, as are the privacy-policy screen's web
 * view and its up button.
 */
package com.fentefen.tiktcok.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.TextView;

import com.fentefen.funny.musically.R;
import com.fentefen.tiktcok.video.Activity.ListActivity;
import com.fentefen.tiktcok.video.Activity.PPActivity;
import com.fentefen.tiktcok.video.Activity.SaveActivity;
import com.fentefen.tiktcok.video.Activity.SplashScreen;
import com.fentefen.tiktcok.video.Activity.StartActivity;
import com.fentefen.tiktcok.video.Helper.PrefreUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private BackendServer server;
    /**
     * The application object; the first test casts it to App to read the base URL that the splash
     * screen stored.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void startBackend() throws Exception {
        server = AppTestSupport.startBackend();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /**
     * Runs SplashScreen through setup and returns the class name of the next activity it started,
     * so tests compare routing decisions by name.
     */
    private String launch() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        return AppTestSupport.nextStarted(splash).getComponent().getClassName();
    }

    @Test
    public void firstRunOpensStartScreenWhoseButtonOpensTheFeed() {
        assertEquals(StartActivity.class.getName(), launch());
        // Reaching StartActivity also means the splash screen copied server_url from resources
        // into the App base URL.
        assertEquals(context.getString(R.string.server_url), ((App) context).baseUrl);

        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Spanned text = (Spanned) ((TextView) start.findViewById(R.id.tv_terms)).getText();
        // The terms text must carry exactly two clickable spans, one for each legal page.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        for (ClickableSpan link : links) {
            // Each link is fired with a null view, so the test relies on onClick not touching its
            // view argument.
            link.onClick(null);
            Intent page = shadowOf(start).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            // The span's own text picks the expected URL: text starting with Terms must open the
            // terms page, and any other text the privacy page.
            String part = text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString();
            assertEquals(part.startsWith("Terms") ? "http://publisher.example/terms-conditions.html"
                    : "http://publisher.example/privacy-policy.html", page.getDataString());
        }

        start.findViewById(R.id.btn_start).performClick();
        assertEquals(ListActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        // Opening the feed also finishes the start screen.
        assertTrue(start.isFinishing());
    }

    @Test
    public void laterRunsOpenTheFeedOnlineAndSavedVideosOffline() {
        // An isFirstTime value of 1 marks an earlier run, so the splash screen goes straight to
        // the feed instead of StartActivity.
        PrefreUtils.setIntegerPreference(context, "isFirstTime", 1);
        assertEquals(ListActivity.class.getName(), launch());

        // With no active network, both the splash screen and the start button route to
        // SaveActivity instead of the feed.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals(SaveActivity.class.getName(), launch());
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.btn_start).performClick();
        assertEquals(SaveActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backendDownToastsAndStays() {
        // Stopping the server before the splash screen starts makes its backend request fail.
        server.stop();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // The toast arrives asynchronously, so the test polls for it and then checks that no
        // activity was started.
        AppTestSupport.waitUntil("the error toast", () -> "Try again after sometime!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void privacyPolicyScreenShowsThePageAndUpFinishes() {
        PPActivity screen = Robolectric.buildActivity(PPActivity.class).setup().get();
        WebView webView = screen.findViewById(R.id.webview);
        assertEquals("http://publisher.example/privacy-policy.html", shadowOf(webView).getLastLoadedUrl());
        // A menu item with id android.R.id.home is what the up arrow delivers to
        // onOptionsItemSelected.
        MenuItem up = new RoboMenuItem(android.R.id.home);
        screen.onOptionsItemSelected(up);
        assertTrue(screen.isFinishing());
    }
}
