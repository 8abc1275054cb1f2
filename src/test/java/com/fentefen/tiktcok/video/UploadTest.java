/*
 * Robolectric tests of video upload: picking a device video in VideoListActivity, posting it with
 * a title from PostVideoActivity, and finding it in the feed. MediaProvider, registered under the
 * media authority, answers every query with the same two rows, and the picker test writes their
 * files into the cache folder. postScreen builds the post screen for a file, types TITLE and
 * presses post. The tests then either watch the progress dialog and toasts and page through the
 * feed for the title, or hold the AsyncTask in a queue to test cancel. A local backend runs for
 * each test; the failure test stops it and sets the field to null so that tearDown skips it.
 */
package com.fentefen.tiktcok.video;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore.Video.Media;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fentefen.funny.musically.R;
import com.fentefen.tiktcok.video.Activity.ListActivity;
import com.fentefen.tiktcok.video.Activity.PostVideoActivity;
import com.fentefen.tiktcok.video.Activity.VideoListActivity;
import com.fentefen.tiktcok.video.Model.Video;
import com.fentefen.tiktcok.video.adapter.VideoListAdapter;
import com.picker.gallery.model.GalleryVideo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Future;

import backend.BackendServer;
import unnamed.GalleryVideoDateComparator;

@RunWith(RobolectricTestRunner.class)
public class UploadTest {

    /**
     * Every upload uses this title, and uploaded picks the feed video by it.
     */
    private static final String TITLE = "Sunset from my phone";
    private final Context context = RuntimeEnvironment.getApplication();
    private BackendServer server;

    /** The device's MediaStore: small.mp4 (65 s) and big.mp4 (1 h 2 min 5 s) in the cache folder. */
    public static class MediaProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Projection, selection and order are ignored, so each query returns the same rows
            // with title, file path and duration in milliseconds.
            MatrixCursor cursor = new MatrixCursor(new String[]{Media.TITLE, Media.DATA, Media.DURATION});
            cursor.addRow(new Object[]{"small", new File(getContext().getCacheDir(), "small.mp4").getPath(), 65_000L});
            cursor.addRow(new Object[]{"big", new File(getContext().getCacheDir(), "big.mp4").getPath(), 3_725_000L});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // getType, insert, delete and update return null or 0, so only query supplies data.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void startBackend() throws Exception {
        server = AppTestSupport.startBackend();
        AppTestSupport.setBaseUrl();
    }

    @After
    public void tearDown() {
        // server is null when uploadWithTheBackendDownToastsFailure has already stopped it.
        if (server != null) server.stop();
        Glide.tearDown();
    }

    private File write(String name, int size) throws IOException {
        // Seeding Random with the size makes the content repeatable for each size, and random
        // bytes make the byte-for-byte comparisons meaningful.
        byte[] bytes = new byte[size];
        new Random(size).nextBytes(bytes);
        File file = new File(context.getCacheDir(), name);
        Files.write(file.toPath(), bytes);
        return file;
    }

    /**
     * Reaches the picker the way a user does: the feed's upload button starts it, and then the
     * permission request is answered with the given choice.
     */
    private VideoListActivity openPicker(boolean grant) {
        ListActivity feed = Robolectric.buildActivity(ListActivity.class).setup().get();
        feed.findViewById(R.id.iv_upload).performClick();
        VideoListActivity picker = Robolectric.buildActivity(VideoListActivity.class, AppTestSupport.nextStarted(feed)).setup().get();
        AppTestSupport.answerPermissions(picker, grant);
        return picker;
    }

    /**
     * Finds the row by file path rather than by position, because the order comes from
     * modification times; the list must already be laid out for view holders to exist, and an
     * unknown path fails the test.
     */
    private static View row(RecyclerView list, String path) {
        List<?> items = VideoListAdapter.getVideos((VideoListAdapter) list.getAdapter());
        for (int i = 0; i < items.size(); i++) {
            if (path.equals(((GalleryVideo) items.get(i)).getDATA())) {
                return list.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError("no row for " + path);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private PostVideoActivity postScreen(File video) {
        // The post screen takes the file through the path extra, the same extra the picker sends.
        Intent intent = new Intent(context, PostVideoActivity.class).putExtra("path", video.getPath());
        PostVideoActivity post = Robolectric.buildActivity(PostVideoActivity.class, intent).setup().get();
        ((EditText) post.findViewById(R.id.et_title)).setText(TITLE);
        post.findViewById(R.id.btn_post).performClick();
        return post;
    }

    private static Video uploaded(ListActivity feed) {
        // A page has finished loading when the progress bar is gone; the helper then returns the
        // first feed video titled TITLE, or null if this page lacks it.
        AppTestSupport.waitUntil("a feed page", () -> ListActivity.getProgressBar(feed).getVisibility() == View.GONE);
        return ListActivity.getVideos(feed).stream().filter(v -> TITLE.equals(v.getTitle())).findFirst().orElse(null);
    }

    @Test
    public void pickerListsDeviceVideosUnderTodayWithDurationAndSizeAndATapOpensThePostScreen() throws Exception {
        // small.mp4 gets 3 * 1024 = 3072 bytes, shown as 3.0 kb, and big.mp4 is extended to 6 <<
        // 20 = 6291456 bytes without writing content, shown as 6.0 mb and over the 5mb limit.
        File small = write("small.mp4", 3 * 1024);
        File big = new File(context.getCacheDir(), "big.mp4");
        try (RandomAccessFile file = new RandomAccessFile(big, "rw")) {
            file.setLength(6 << 20);
        }
        // Registering under the media authority routes the picker's MediaStore query to
        // MediaProvider.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        VideoListActivity picker = openPicker(true);
        RecyclerView list = picker.findViewById(R.id.recycler_view);
        // Measuring and laying out at 800 by 1600 makes RecyclerView bind view holders, so rows
        // can be found.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 1600);

        // Two videos plus one date header make three items; the header at position 0 spans all
        // four grid columns and the video at position 1 spans one.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Today", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tv_dateformate));
        GridLayoutManager grid = (GridLayoutManager) list.getLayoutManager();
        assertEquals(4, grid.getSpanCount());
        assertEquals(4, grid.getSpanSizeLookup().getSpanSize(0));
        assertEquals(1, grid.getSpanSizeLookup().getSpanSize(1));
        View smallRow = row(list, small.getPath()), bigRow = row(list, big.getPath());
        assertEquals("1:05", text(smallRow, R.id.durationLabel));
        assertEquals("3.0 kb", text(smallRow, R.id.sizeLabel));
        assertEquals("1:02:05", text(bigRow, R.id.durationLabel));
        assertEquals("6.0 mb", text(bigRow, R.id.sizeLabel));

        // The oversize file only shows a toast and keeps the picker open, while the small file
        // opens PostVideoActivity with its path and adds no toast, so the toast count stays at
        // one.
        bigRow.performClick();
        assertEquals("Maximum file size limit up to 5mb", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(picker).getNextStartedActivity());
        assertFalse(picker.isFinishing());
        smallRow.performClick();
        Intent next = AppTestSupport.nextStarted(picker);
        assertEquals(PostVideoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(small.getPath(), next.getStringExtra("path"));
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void pickerOrdersNewestFirstAndEqualTimesCompareEqual() throws Exception {
        GalleryVideo[] videos = new GalleryVideo[3];
        // Files 0 and 2 share a time and file 1 is newer; newer sorts first, so compare(newer,
        // older) is negative, and equal times give 0 in both directions.
        long[] times = {1_000_000L, 3_000_000L, 1_000_000L};
        for (int i = 0; i < 3; i++) {
            File file = write("v" + i + ".mp4", 10);
            assertTrue(file.setLastModified(times[i]));
            videos[i] = new GalleryVideo();
            videos[i].setDATA(file.getPath());
        }
        GalleryVideoDateComparator order = new GalleryVideoDateComparator(null);
        assertTrue(order.compare(videos[1], videos[0]) < 0);
        assertTrue(order.compare(videos[0], videos[1]) > 0);
        assertEquals(0, order.compare(videos[0], videos[2]));
        assertEquals(0, order.compare(videos[2], videos[0]));
    }

    @Test
    public void pickerCloseButtonFinishes() {
        VideoListActivity picker = openPicker(true);
        picker.findViewById(R.id.iv_menu).performClick();
        assertTrue(picker.isFinishing());
    }

    @Test
    public void pickerWithoutPermissionToastsAndListsNothing() {
        VideoListActivity picker = openPicker(false);
        assertEquals("Permission not granted", ShadowToast.getTextOfLatestToast());
        // A refused permission leaves the picker without an adapter.
        assertNull(((RecyclerView) picker.findViewById(R.id.recycler_view)).getAdapter());
    }

    @Test
    public void postUploadsFileAndTitleWithProgressAndTheFeedListsIt() throws Exception {
        File video = write("clip.mp4", 200_000);
        postScreen(video);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog shows while the upload runs; after the success toast its bar reads 100, its
        // label reads 100%, and it has been dismissed.
        assertTrue(dialog.isShowing());
        AppTestSupport.waitUntil("the reply", () -> "Video uploaded".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(100, ((ProgressBar) dialog.findViewById(R.id.progress_bar)).getProgress());
        assertEquals("100%", text(dialog.getWindow().getDecorView(), R.id.tv_percent));
        assertFalse(dialog.isShowing());

        ListActivity feed = Robolectric.buildActivity(ListActivity.class).setup().get();
        Video uploaded;
        // The new video may not be on the first feed page, so the loop advances the page and
        // reloads until the video is found, failing if the page number reaches 3 first.
        while ((uploaded = uploaded(feed)) == null) {
            assertTrue("not in the first pages", ListActivity.getPage(feed) < 3);
            ListActivity.nextPage(feed);
            ListActivity.loadVideos(feed);
        }
        // The file the server serves must match the uploaded bytes exactly.
        try (InputStream in = new URL(uploaded.getvUrl()).openStream()) {
            assertArrayEquals(Files.readAllBytes(video.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void cancelStopsTheUploadAndBackFinishes() throws Exception {
        List<Runnable> queued = new ArrayList<>();
        // Sending the AsyncTask executor's work into a list keeps the upload queued and never run,
        // so cancel is tested with no request in flight.
        ShadowPausedAsyncTask.overrideExecutor(queued::add);
        PostVideoActivity post = postScreen(write("clip.mp4", 1000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_cancel).performClick();
        // The queued runnable is the task's Future; cancel must mark it cancelled and close the
        // dialog, and idling afterwards must produce no toast.
        assertTrue(((Future<?>) queued.get(0)).isCancelled());
        assertFalse(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getTextOfLatestToast());

        post.findViewById(R.id.iv_back).performClick();
        assertTrue(post.isFinishing());
    }

    @Test
    public void uploadWithTheBackendDownToastsFailure() throws Exception {
        // With the server stopped the upload fails, and the null field keeps tearDown from
        // stopping it again.
        server.stop();
        server = null;
        postScreen(write("clip.mp4", 1000));
        AppTestSupport.waitUntil("the failure", () -> "Upload failed".equals(ShadowToast.getTextOfLatestToast()));
        // A failed upload also dismisses the progress dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
