/*
 * Drives ListActivity against a BackendServer started before each test. The tests cover the first
 * page and endless scrolling, the error snackbar and its retry, the two tabs, the navigation
 * rail's targets, the banner fallback, the back-press exit dialog and the rate dialog. Helpers
 * open the activity and poll until the video list reaches a given size with the progress bar gone.
 * They also scroll rows into view so that their holders exist. Expected titles and counts come
 * from stubs/backend/catalogue.json, read with Gson.
 */
package com.fentefen.tiktcok.video;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fentefen.funny.musically.R;
import com.fentefen.tiktcok.video.Activity.FavActivity;
import com.fentefen.tiktcok.video.Activity.ListActivity;
import com.fentefen.tiktcok.video.Activity.PPActivity;
import com.fentefen.tiktcok.video.Activity.SaveActivity;
import com.fentefen.tiktcok.video.Helper.AppUtils;
import com.fentefen.tiktcok.video.player.PlayerActivity;
import com.google.android.gms.ads.AdListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class FeedTest {
    private BackendServer server;
    private ListActivity a;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startBackend();
        // ListActivity is opened directly, without the splash screen, so App.baseUrl has to be set
        // here.
        AppTestSupport.setBaseUrl();
    }

    @After
    public void tearDown() {
        // The server field is null when a test stopped the backend and never started it again.
        if (server != null) server.stop();
        // Glide.tearDown resets Glide's shared instance so image loads from one test do not carry
        // into the next.
        Glide.tearDown();
    }

    private void open() {
        a = Robolectric.buildActivity(ListActivity.class).setup().get();
    }

    /**
     * Both the list size and the hidden progress bar are required, so the page has arrived and
     * loading has ended.
     */
    private void loaded(int count) {
        AppTestSupport.waitUntil(count + " videos", () -> ListActivity.getVideos(a).size() == count
                && ListActivity.getProgressBar(a).getVisibility() == View.GONE);
    }

    private RecyclerView grid() {
        return a.findViewById(R.id.recycler_view);
    }

    /**
     * Scrolling and then idling makes the RecyclerView bind the row;
     * findViewHolderForAdapterPosition gives null for a position that is not laid out.
     */
    private View row(int pos) {
        RecyclerView rv = grid();
        rv.scrollToPosition(pos);
        shadowOf(Looper.getMainLooper()).idle();
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    private String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static List<Map<String, String>> catalogue() throws Exception {
        // The path is relative to the working directory, so the tests must run where stubs/backend
        // can be found.
        return new Gson().fromJson(Files.readString(Path.of("stubs", "backend", "catalogue.json")),
                new TypeToken<List<Map<String, String>>>() {}.getType());
    }

    private List<String> shownTitles(int n) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < n; i++) titles.add(text(row(i), R.id.tv_title));
        return titles;
    }

    /**
     * Binding row 0 first makes sure the grid is laid out before the large scrollBy pushes it to
     * the end, which is what loads the next page.
     */
    private void scrollToEnd() {
        row(0);
        grid().scrollBy(0, 100_000);
    }

    @Test
    public void pageOneShowsTitlesAndFormattedCountsAndScrollingAddsPageTwo() throws Exception {
        Map<String, Map<String, String>> byTitle = new HashMap<>();
        // Titles serve as keys so that each shown row can be matched to its catalogue entry;
        // because of remove, a title shown twice fails the assertNotNull.
        for (Map<String, String> v : catalogue()) byTitle.put(v.get("title"), v);
        open();
        loaded(10);
        for (int i = 0; i < 10; i++) {
            View row = row(i);
            Map<String, String> v = byTitle.remove(text(row, R.id.tv_title));
            assertNotNull(v);
            // The expected text goes through AppUtils.format, so the test follows the app's own
            // count formatting.
            assertEquals(AppUtils.format(Long.parseLong(v.get("view"))), text(row, R.id.tv_view));
            assertEquals(AppUtils.format(Long.parseLong(v.get("likes"))), text(row, R.id.tv_like));
        }
        // No snackbar means page one loaded without an error.
        assertNull(a.findViewById(com.google.android.material.R.id.snackbar_text));
        scrollToEnd();
        loaded(15);
        // 15 videos but 16 adapter items: the extra item is the ad row at adapter position 10.
        assertEquals(16, grid().getAdapter().getItemCount());
    }

    @Test
    public void rowAfterTheAdRowShowsAndOpensItsOwnVideo() {
        open();
        loaded(10);
        scrollToEnd();
        loaded(15);
        // Adapter position 11 holds video 10 because the ad row sits at position 10; the player's
        // index extra must be 10, the video index and not the adapter position.
        View row = row(11);
        assertEquals(ListActivity.getVideos(a).get(10).getTitle(), text(row, R.id.tv_title));
        row.performClick();
        // A row tap first starts Dexter's storage permission request, which has to be answered
        // before the player starts.
        AppTestSupport.answerPermissions(a, true);
        Intent player = AppTestSupport.nextStarted(a);
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(10, player.getIntExtra("index", -1));
    }

    @Test
    public void networkErrorShowsRetryWhichLoadsOnceTheBackendIsBack() throws Exception {
        // With the backend stopped, the first load fails; setting the field to null keeps tearDown
        // from stopping the backend again.
        server.stop();
        server = null;
        open();
        AppTestSupport.waitUntil("the error", () -> a.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals("Some network error!", text(a.getWindow().getDecorView(), com.google.android.material.R.id.snackbar_text));
        TextView retry = a.findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals("Retry", retry.getText().toString());
        // startBackend uses the same server_url port, so the retry reaches the new server.
        server = AppTestSupport.startBackend();
        retry.performClick();
        loaded(10);
    }

    @Test
    public void tabsReloadFromPageOneTrendingByViews() throws Exception {
        open();
        loaded(10);
        scrollToEnd();
        loaded(15);
        a.findViewById(R.id.second_tab).performClick();
        // Expected trending list: the catalogue sorted by descending view count, taking the first
        // ten; negating the count turns the ascending comparator into a descending one.
        List<String> trending = catalogue().stream()
                .sorted(Comparator.comparingLong((Map<String, String> e) -> -Long.parseLong(e.get("view"))))
                .map(e -> e.get("title")).limit(10).toList();
        // Matching the first title as well makes sure the list really is the trending page and not
        // just any ten videos.
        AppTestSupport.waitUntil("trending", () -> ListActivity.getVideos(a).size() == 10
                && ListActivity.getVideos(a).get(0).getTitle().equals(trending.get(0)));
        assertEquals(trending, shownTitles(10));
        a.findViewById(R.id.first_tab).performClick();
        // The progress bar is checked right after the click, before any idling, so the reload must
        // show it at once.
        assertEquals(View.VISIBLE, ListActivity.getProgressBar(a).getVisibility());
        loaded(10);
        // titles reads the model list; it differs from trending, which shows the first tab loaded
        // its own feed again.
        assertNotEquals(trending, titles());
    }

    @Test
    public void railTogglesAndEachItemOpensWhatItNames() {
        open();
        loaded(10);
        View rail = ListActivity.getNavigationRail(a);
        a.findViewById(R.id.iv_menu).performClick();
        assertEquals(View.VISIBLE, rail.getVisibility());
        a.findViewById(R.id.iv_menu).performClick();
        assertEquals(View.GONE, rail.getVisibility());

        assertEquals(SaveActivity.class.getName(), select(R.id.download).getComponent().getClassName());
        assertEquals(FavActivity.class.getName(), select(R.id.favourite).getComponent().getClassName());
        assertEquals(PPActivity.class.getName(), select(R.id.privacy_policy).getComponent().getClassName());
        // Robolectric records the market intent even though no app can handle it, so the first
        // rate_us click returns it unchanged.
        assertEquals(Uri.parse("market://details?id=" + a.getPackageName()), select(R.id.rate_us).getData());
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + a.getPackageName()));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        // Only the web URL gets a resolver. With checkActivities on, starting the market intent
        // throws ActivityNotFoundException and the web page is opened instead.
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(a.getApplication()).checkActivities(true);
        assertEquals(web.getData(), select(R.id.rate_us).getData());
        // Turned off again so that the share chooser below is recorded without needing a resolver.
        shadowOf(a.getApplication()).checkActivities(false);
        Intent chooser = select(R.id.share_app);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the web store link built above.
        assertEquals(web.getData().toString(), share.getStringExtra(Intent.EXTRA_TEXT));

        List<String> before = titles();
        rail.setVisibility(View.VISIBLE);
        // Home must close the rail, show the progress bar at once, and load a list that differs
        // from the one before.
        rail.findViewById(R.id.home).performClick();
        assertEquals(View.GONE, rail.getVisibility());
        assertEquals(View.VISIBLE, ListActivity.getProgressBar(a).getVisibility());
        loaded(10);
        assertNotEquals(before, titles());
    }

    private List<String> titles() {
        List<String> t = new ArrayList<>();
        ListActivity.getVideos(a).forEach(v -> t.add(v.getTitle()));
        return t;
    }

    /**
     * The rail is made visible directly, not through the menu button; every item click must hide
     * it again.
     */
    private Intent select(int id) {
        View rail = ListActivity.getNavigationRail(a);
        rail.setVisibility(View.VISIBLE);
        rail.findViewById(id).performClick();
        assertEquals(View.GONE, rail.getVisibility());
        return AppTestSupport.nextStarted(a);
    }

    @Test
    public void googleBannerFailureFallsBackToFacebookBanner() {
        open();
        loaded(10);
        View banner = ListActivity.getBannerContainer(a);
        assertEquals(View.GONE, banner.getVisibility());
        // The listener is read by reflection from the AdView's listener field and fired with an
        // error code, as if the Google banner had failed to load.
        AdListener listener = ReflectionHelpers.getField(ListActivity.getAdView(a), "listener");
        listener.onAdFailedToLoad(3);
        assertEquals(View.GONE, ListActivity.getAdView(a).getVisibility());
        assertEquals(View.VISIBLE, banner.getVisibility());
        // Once the Google banner is hidden, the container must show, with the view from
        // getFbAdView as its first child.
        assertSame(ListActivity.getFbAdView(a), ListActivity.getBannerContainer(a).getChildAt(0));
    }

    @Test
    public void backRunsReviewThenExitDialogWhoseExitFinishes() {
        open();
        loaded(10);
        // No dialog exists right after the press; the exit dialog shows only once the main looper
        // has run the posted work.
        a.onBackPressed();
        assertNull(ShadowDialog.getLatestDialog());
        AppTestSupport.waitUntil("exit dialog", () -> ShadowDialog.getLatestDialog() != null);
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Exit", exit.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }

    @Test
    public void rateDialogFromSecondStartUntilNoThanks() {
        // Two opens are needed: the first launch shows no rate dialog, the second does.
        open();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
        open();
        AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        assertEquals("No, thanks", rate.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        rate.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After "No, thanks" sets dontshowagain, two more launches show no new dialog, so the
        // latest dialog is still the old rate dialog.
        open();
        open();
        assertSame(rate, ShadowDialog.getLatestDialog());
    }
}
