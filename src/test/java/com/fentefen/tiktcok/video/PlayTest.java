/*
 * Robolectric tests of playback, favourites, downloads and saved videos against a local backend
 * that is started before each test, with the app's base URL pointed at it. Most tests start with
 * feed, which waits until ListActivity has videos. They then call tap, which answers the Dexter
 * permission screen if it appears and returns the intent the row click started. play checks that
 * intent's class and builds the player from it, and assertPlays compares the VideoView URI and the
 * title with the expected Video. Favourites are kept through DatabaseHandler and downloads in
 * SaveActivity's save folder, so one screen writes state that another screen reads within the same
 * test.
 */
package com.fentefen.tiktcok.video;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fentefen.funny.musically.R;
import com.fentefen.tiktcok.video.Activity.FavActivity;
import com.fentefen.tiktcok.video.Activity.ListActivity;
import com.fentefen.tiktcok.video.Activity.SaveActivity;
import com.fentefen.tiktcok.video.Helper.DatabaseHandler;
import com.fentefen.tiktcok.video.Model.Video;
import com.fentefen.tiktcok.video.player.FavPlayerActivity;
import com.fentefen.tiktcok.video.player.PlayerActivity;
import com.fentefen.tiktcok.video.player.SavePlayerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {

    private BackendServer server;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void startBackend() throws Exception {
        server = AppTestSupport.startBackend();
        // No test here goes through the splash screen, so the base URL is set directly so that
        // feed requests reach the test server.
        AppTestSupport.setBaseUrl();
    }

    @After
    public void stopBackend() {
        server.stop();
        // Glide keeps a process-wide instance; tearing it down keeps image loads from one test out
        // of the next.
        Glide.tearDown();
    }

    /**
     * Rows are bound after data arrives, so this polls until the RecyclerView has a view holder
     * for the position and then returns its item view.
     */
    private static View row(Activity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        AppTestSupport.waitUntil("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int rows(Activity screen) {
        // Counts adapter items rather than laid-out children, so the result reflects the data even
        // for rows that are not bound.
        return ((RecyclerView) screen.findViewById(R.id.recycler_view)).getAdapter().getItemCount();
    }

    private static ListActivity feed() {
        ListActivity feed = Robolectric.buildActivity(ListActivity.class).setup().get();
        // Videos load asynchronously, so the helper waits until the activity's video list is
        // non-empty before any row is tapped.
        AppTestSupport.waitUntil("the feed", () -> !ListActivity.getVideos(feed).isEmpty());
        return feed;
    }

    private static Intent tap(ListActivity feed, int position) {
        row(feed, position).performClick();
        grantIfAsked(feed);
        // Once any permission screen has been answered, the started intent returned here is the
        // one the tests check for the player class, list and index.
        return AppTestSupport.nextStarted(feed);
    }

    // Dexter asks only while a permission is missing; later requests in a test report at once.
    private static void grantIfAsked(Activity screen) {
        // Peeking leaves the intent queued, so when no permission screen appeared the caller still
        // receives the real next activity.
        Intent next = shadowOf(screen).peekNextStartedActivity();
        if (next != null && String.valueOf(next.getComponent()).contains("DexterActivity")) {
            AppTestSupport.answerPermissions(screen, true);
        }
    }

    private static void assertNoPlayerOpened(Activity screen) {
        // Idling the main looper first runs pending callbacks that could start a player late; then
        // every queued intent is drained, and none of them may name a Player class.
        shadowOf(getMainLooper()).idle();
        for (Intent next; (next = shadowOf(screen).getNextStartedActivity()) != null; ) {
            assertFalse(String.valueOf(next.getComponent()).contains("Player"));
        }
    }

    private static <T extends PlayerActivity> T play(Class<T> type, Intent intent) {
        // Fails early if the click led to a different player class than the caller expects, for
        // example FavPlayerActivity instead of PlayerActivity.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * A player counts as showing a video when its VideoView holds the video's URL and the title
     * view shows its title; the tests check this after setup and after each next or previous
     * click.
     */
    private static void assertPlays(PlayerActivity player, Video video) {
        assertEquals(video.getvUrl(), shadowOf((VideoView) player.findViewById(R.id.video_view)).getVideoURIString());
        assertEquals(video.getTitle(), ((TextView) player.findViewById(R.id.tv_title)).getText().toString());
    }

    private static int likeIcon(PlayerActivity player) {
        // Reads which drawable resource the like icon was created from: ic_like means not a
        // favourite and ic_likeactiveted means a favourite.
        return shadowOf(((ImageView) player.findViewById(R.id.iv_like)).getDrawable()).getCreatedFromResId();
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }

    private static SaveActivity saved() {
        SaveActivity save = Robolectric.buildActivity(SaveActivity.class).setup().get();
        // SaveActivity asks for permission when it starts, and grantIfAsked answers yes if the
        // request screen appeared.
        grantIfAsked(save);
        return save;
    }

    private static void delete(SaveActivity save, int position, int button) {
        // Opens the delete confirmation for a row, presses the given dialog button, and then idles
        // the main looper so that the list and the empty view update before the caller asserts.
        row(save, position).findViewById(R.id.iv_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void feedTapOpensThePlayerAtThatVideoWhateverTheInterstitialState() {
        ListActivity feed = feed();
        // Three taps pass through both AdManager branches (no ad, loaded ad shown then closed).
        for (int position = 1; position <= 3; position++) {
            Intent intent = tap(feed, position);
            ArrayList<Video> list = intent.getParcelableArrayListExtra("list");
            assertEquals(ListActivity.getVideos(feed).size(), list.size());
            // The intent carries the whole feed list plus the tapped index, so the player can move
            // to neighbouring videos.
            assertEquals(ListActivity.getVideos(feed).get(position).getId(), list.get(position).getId());
            assertEquals(position, intent.getIntExtra("index", -1));
            // Each tap may start only one player, so any extra started activity naming Player
            // fails the test.
            assertNoPlayerOpened(feed);
            assertPlays(play(PlayerActivity.class, intent), list.get(position));
        }
    }

    @Test
    public void deniedPermissionsToastAndOpenNothing() {
        ListActivity feed = feed();
        row(feed, 0).performClick();
        // Denying the first request shows a toast and starts no player.
        AppTestSupport.answerPermissions(feed, false);
        assertEquals("Permission not granted", ShadowToast.getTextOfLatestToast());
        assertNoPlayerOpened(feed);

        // Clears the toasts so the next assertion sees the saved screen's own toast and not the
        // feed's.
        ShadowToast.reset();
        SaveActivity save = Robolectric.buildActivity(SaveActivity.class).setup().get();
        AppTestSupport.answerPermissions(save, false);
        assertEquals("Permission not granted", ShadowToast.getTextOfLatestToast());
        // Without permission the saved screen never attaches an adapter to its list.
        assertNull(((RecyclerView) save.findViewById(R.id.recycler_view)).getAdapter());
    }

    @Test
    public void playerNextAndPreviousMoveWithinTheListNotPastItsEnds() {
        Intent intent = tap(feed(), 1);
        ArrayList<Video> list = intent.getParcelableArrayListExtra("list");
        PlayerActivity player = play(PlayerActivity.class, intent);
        assertPlays(player, list.get(1));
        // Previous from index 1 goes to 0, and a second previous stays at 0 instead of wrapping
        // around.
        click(player, R.id.btn_previous);
        assertPlays(player, list.get(0));
        click(player, R.id.btn_previous);
        assertPlays(player, list.get(0));
        // Next steps through each later index, and at the last one a further next stays put; with
        // five videos, for example, four clicks reach index 4 and a fifth click leaves it there.
        for (int i = 1; i < list.size(); i++) {
            click(player, R.id.btn_next);
            assertPlays(player, list.get(i));
        }
        click(player, R.id.btn_next);
        assertPlays(player, list.get(list.size() - 1));
    }

    @Test
    public void likeAddsTheVideoToFavouritesAndLikeAgainRemovesIt() {
        Intent intent = tap(feed(), 2);
        Video video = intent.<Video>getParcelableArrayListExtra("list").get(2);
        PlayerActivity player = play(PlayerActivity.class, intent);
        // The icon follows the current video: it turns active on like, reverts when next shows an
        // unliked video, and is active again when previous returns to the liked one.
        assertEquals(R.drawable.ic_like, likeIcon(player));
        click(player, R.id.iv_like);
        assertEquals(R.drawable.ic_likeactiveted, likeIcon(player));
        click(player, R.id.btn_next);
        assertEquals(R.drawable.ic_like, likeIcon(player));
        click(player, R.id.btn_previous);
        assertEquals(R.drawable.ic_likeactiveted, likeIcon(player));

        ActivityController<FavActivity> fav = Robolectric.buildActivity(FavActivity.class).setup();
        // Liking stored the video in the database, so a newly built favourites screen lists
        // exactly that one video.
        assertEquals(1, rows(fav.get()));
        assertEquals(video.getId(), FavActivity.getVideos(fav.get()).get(0).getId());

        // Pausing and resuming favourites around the unlike shows that the screen reloads on
        // resume; afterwards the row count is zero and the database no longer holds the video.
        fav.pause();
        click(player, R.id.iv_like);
        assertEquals(R.drawable.ic_like, likeIcon(player));
        fav.resume();
        assertEquals(0, rows(fav.get()));
        assertNull(new DatabaseHandler(player).getVideo(video.getId()));
    }

    @Test
    public void favouritesTapPlaysInFavPlayerAndTheLikeIconRemovesIt() {
        Intent intent = tap(feed(), 0);
        ArrayList<Video> list = intent.getParcelableArrayListExtra("list");
        PlayerActivity player = play(PlayerActivity.class, intent);
        // Likes videos 0 and 1 of the feed list, which gives favourites two rows.
        click(player, R.id.iv_like);
        click(player, R.id.btn_next);
        click(player, R.id.iv_like);

        FavActivity fav = Robolectric.buildActivity(FavActivity.class).setup().get();
        assertEquals(2, rows(fav));
        row(fav, 1).performClick();
        Intent favIntent = AppTestSupport.nextStarted(fav);
        // Favourites passes its own two-item list and the tapped index, and FavPlayerActivity
        // plays the same URL as the feed's video 1.
        assertEquals(1, favIntent.getIntExtra("index", -1));
        assertEquals(2, favIntent.getParcelableArrayListExtra("list").size());
        assertEquals(list.get(1).getvUrl(), shadowOf((VideoView) play(FavPlayerActivity.class, favIntent)
                .findViewById(R.id.video_view)).getVideoURIString());

        // The like icon in a favourites row removes that video; after idling, only video 1 remains
        // in both the list and the database.
        row(fav, 0).findViewById(R.id.iv_like).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(1, rows(fav));
        assertEquals(list.get(1).getId(), FavActivity.getVideos(fav).get(0).getId());
        assertNull(new DatabaseHandler(fav).getVideo(list.get(0).getId()));
        assertNotNull(new DatabaseHandler(fav).getVideo(list.get(1).getId()));
    }

    @Test
    public void downloadPutsTheFileInSavedVideosWhoseTapPlaysIt() throws Exception {
        Intent intent = tap(feed(), 0);
        Video video = intent.<Video>getParcelableArrayListExtra("list").get(0);
        PlayerActivity player = play(PlayerActivity.class, intent);
        click(player, R.id.btn_download);
        // The download runs in the background and reports completion with a toast, so the test
        // polls for the toast before it reads the file.
        AppTestSupport.waitUntil("the download", () -> "Video saved".equals(ShadowToast.getTextOfLatestToast()));
        // The file is named after the video title plus .mp4 inside the save folder, and its bytes
        // must equal what the server returns for the video URL.
        File file = new File(SaveActivity.getSaveFolder(context), video.getTitle() + ".mp4");
        try (java.io.InputStream in = new URL(video.getvUrl()).openStream()) {
            assertArrayEquals(in.readAllBytes(), Files.readAllBytes(file.toPath()));
        }

        SaveActivity save = saved();
        // The saved screen lists the downloaded file under its title, and tapping it passes index
        // 0 to SavePlayerActivity, which plays the local file path.
        assertEquals(1, rows(save));
        assertEquals(video.getTitle(), ((TextView) row(save, 0).findViewById(R.id.tv_title)).getText().toString());
        row(save, 0).performClick();
        Intent saveIntent = AppTestSupport.nextStarted(save);
        assertEquals(0, saveIntent.getIntExtra("index", -1));
        SavePlayerActivity savePlayer = play(SavePlayerActivity.class, saveIntent);
        assertEquals(file.getAbsolutePath(), shadowOf((VideoView) savePlayer.findViewById(R.id.video_view)).getVideoURIString());
    }

    @Test
    public void savedVideosDeleteOnlyAfterYesAndShowTheEmptyViewWhenNone() throws Exception {
        // An empty save folder shows tv_empty; after two files are written, a newly built
        // SaveActivity hides it.
        assertEquals(View.VISIBLE, saved().findViewById(R.id.tv_empty).getVisibility());
        File folder = SaveActivity.getSaveFolder(context);
        Files.write(new File(folder, "a.mp4").toPath(), new byte[]{1});
        Files.write(new File(folder, "b.mp4").toPath(), new byte[]{2});

        SaveActivity save = saved();
        assertEquals(View.GONE, save.findViewById(R.id.tv_empty).getVisibility());
        assertEquals(2, rows(save));
        String title = ((TextView) row(save, 1).findViewById(R.id.tv_title)).getText().toString();
        File tapped = new File(folder, title + ".mp4");
        // The negative button keeps both the row and the file, and the positive button removes
        // both.
        delete(save, 1, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, rows(save));
        assertTrue(tapped.exists());
        delete(save, 1, DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, rows(save));
        assertFalse(tapped.exists());
        assertEquals(1, folder.listFiles().length);
        assertEquals(View.GONE, save.findViewById(R.id.tv_empty).getVisibility());
        // Deleting the last file leaves the folder empty and brings the empty view back.
        delete(save, 0, DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, rows(save));
        assertEquals(0, folder.listFiles().length);
        assertEquals(View.VISIBLE, save.findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void favouritesAndSavedVideosShowTheirBannerWhenTheAdLoads() {
        FavActivity fav = Robolectric.buildActivity(FavActivity.class).setup().get();
        SaveActivity save = saved();
        // Idling delivers the ad-load callbacks, after which both banners must be visible.
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, fav.findViewById(R.id.adView).getVisibility());
        assertEquals(View.VISIBLE, save.findViewById(R.id.adView).getVisibility());
    }
}
