/*
 * Tests the helper layer without a backend. It covers AppUtils formatting and JPEG listing,
 * PrefreUtils, AppRater's launch rule, DatabaseHandler, Video parceling, the Gson models and
 * SquareImageView. It also covers the list, native-ad and favourites adapters, AdManager's
 * interstitial counter and VideoListActivity's date labels. RecyclerViews are laid out off-screen
 * at 1080x100000, so every row is bound at once. The video(i) fixtures carry fixed counts of 12345
 * views and 1234 likes, and Glide is torn down after each test.
 */
package com.fentefen.tiktcok.video;

import static com.fentefen.tiktcok.video.Helper.AppUtils.*;
import static android.view.View.MeasureSpec.AT_MOST;
import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fentefen.funny.musically.R;
import com.fentefen.tiktcok.video.Activity.VideoListActivity;
import com.fentefen.tiktcok.video.Helper.DatabaseHandler;
import com.fentefen.tiktcok.video.Helper.PrefreUtils;
import com.fentefen.tiktcok.video.Model.Category;
import com.fentefen.tiktcok.video.Model.Item;
import com.fentefen.tiktcok.video.Model.Video;
import com.fentefen.tiktcok.video.adapter.FBNativeAdAdapter;
import com.fentefen.tiktcok.video.adapter.FavAdapter;
import com.fentefen.tiktcok.video.adapter.ListAdapter;
import com.fentefen.tiktcok.video.adapter.ListWithoutAdAdapter;
import com.fentefen.tiktcok.video.admanage.AdManager;
import com.fentefen.tiktcok.video.admanage.AppRater;
import com.fentefen.tiktcok.video.admanage.SquareImageView;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    private final Application app = RuntimeEnvironment.getApplication();
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    @Test
    public void countsSizesAndRounding() {
        // format keeps values below a thousand plain and abbreviates from a thousand on, with one
        // decimal below ten units: 1234 gives 1.2k, 12345 gives 12k, 1000000 gives 1M, and the
        // minus sign is kept.
        assertEquals("999", format(999));
        assertEquals("1.2k", format(1234));
        assertEquals("12k", format(12345));
        assertEquals("1M", format(1000000));
        assertEquals("-1.2k", format(-1234));
        // Unlike format, getFormat leaves 1500 plain and gives lowercase k, m and b with one
        // decimal in these cases; Integer.MAX_VALUE, 2147483647, prints as 2.0b.
        assertEquals("1500", getFormat(1500));
        assertEquals("2.0k", getFormat(2500));
        assertEquals("2.0m", getFormat(2500000));
        assertEquals("2.0b", getFormat(Integer.MAX_VALUE));
        // sizeString divides by 1024: 1536 bytes is 1.5 kb, and 1048576 still prints as 1024.0 kb,
        // so mb starts only above exactly one MiB; 3 MiB is 3.0 mb.
        assertEquals("1.5 kb", sizeString(1536));
        assertEquals("1024.0 kb", sizeString(1048576));
        assertEquals("3.0 mb", sizeString(3 * 1048576));
        assertEquals("2.0 gb", sizeString(2L << 30));
        // size allows at most 5242880 bytes (5 MiB); one byte more returns false.
        assertTrue(size(5242880));
        assertFalse(size(5242881));
        // round rounds to the given number of decimal places: 2.35 becomes 2.4 and 2.34 becomes
        // 2.3; a negative place count throws IllegalArgumentException.
        assertEquals(2.4, round(2.35, 1), 0);
        assertEquals(2.3, round(2.34, 1), 0);
        assertThrows(IllegalArgumentException.class, () -> round(1, -1));
    }

    @Test
    public void listAllImagesTakesOnlyJpegFilesDirectlyInFolder() throws Exception {
        File dir = tmp.newFolder();
        // These names test the filter. e.Jpg is dropped while C.JPG and D.JPEG are kept, so only
        // all-lowercase or all-uppercase extensions match. The png, the .jpg.txt name, the
        // directory named dir.jpg and the file in a subfolder are all left out.
        for (String n : new String[]{"a.jpg", "b.jpeg", "C.JPG", "D.JPEG", "e.Jpg", "f.png", "g.jpg.txt"}) {
            assertTrue(new File(dir, n).createNewFile());
        }
        assertTrue(new File(dir, "dir.jpg").mkdir());
        assertTrue(new File(dir, "sub").mkdir());
        assertTrue(new File(dir, "sub/h.jpg").createNewFile());
        List<File> found = new ArrayList<>();
        listAllImages(dir.getPath(), found);
        TreeSet<String> names = new TreeSet<>();
        for (File f : found) names.add(f.getName());
        // The TreeSet sorts the names so the check does not depend on listing order; uppercase
        // names sort before lowercase.
        assertEquals("[C.JPG, D.JPEG, a.jpg, b.jpeg]", names.toString());

        List<File> kept = new ArrayList<>(found);
        // A missing folder adds nothing and does not throw, leaving the list it is given as it
        // was.
        listAllImages(new File(dir, "missing").getPath(), kept);
        assertEquals(found, kept);
    }

    @Test
    public void preferencesStoreStringsAndInts() {
        // A fresh Robolectric app has no preferences, so Keyword starts absent and reads as null.
        String k = PrefreUtils.Keyword, n = PrefreUtils.CurrentVideoPosition;
        assertFalse(PrefreUtils.isContainsKey(app, k));
        assertNull(PrefreUtils.getStringPreference(app, k));
        assertTrue(PrefreUtils.setStringPreference(app, k, "yes"));
        assertTrue(PrefreUtils.isContainsKey(app, k));
        assertEquals("yes", PrefreUtils.getStringPreference(app, k));
        // An empty key is refused, and the call returns false.
        assertFalse(PrefreUtils.setStringPreference(app, "", "x"));
        // The default, 7, comes back until a value is stored.
        assertEquals(7, PrefreUtils.getIntegerPreference(app, n, 7));
        assertTrue(PrefreUtils.setIntegerPreference(app, n, 3));
        assertEquals(3, PrefreUtils.getIntegerPreference(app, n, 7));
    }

    @Test
    public void appRaterAsksFromSecondLaunchUntilDeclined() {
        // The first launch returns false and later launches true, until dontshowagain in the
        // apprater preferences makes it false again.
        assertFalse(AppRater.app_launched(app));
        assertTrue(AppRater.app_launched(app));
        assertTrue(AppRater.app_launched(app));
        app.getSharedPreferences("apprater", 0).edit().putBoolean("dontshowagain", true).commit();
        assertFalse(AppRater.app_launched(app));
    }

    @Test
    public void databaseAddsGetsUpdatesAndDeletes() {
        DatabaseHandler db = new DatabaseHandler(app);
        db.addVideo(video(1));
        db.addVideo(video(2));
        // A second DatabaseHandler reads the row, so the data is stored in the database and not
        // only held by the first handler.
        Video got = new DatabaseHandler(app).getVideo("1");
        assertEquals("1/th1/url1", got.getId() + "/" + got.getvThumb() + "/" + got.getvUrl());
        assertNull(db.getVideo("9"));
        assertEquals(2, db.getVideosCount());
        // Here getAllVideos returns rows in insertion order, so index 1 is id 2.
        assertEquals("2", db.getAllVideos().get(1).getId());

        Video changed = video(1);
        changed.setvThumb("new");
        // updateVideo returns the number of rows changed, one for an existing id.
        assertEquals(1, db.updateVideo(changed));
        assertEquals("new", db.getVideo("1").getvThumb());
        db.deleteVideo(changed);
        assertNull(db.getVideo("1"));
        assertEquals(1, db.getVideosCount());
    }

    @Test
    public void videoParcelAndGsonModels() {
        // After the Parcel round trip, likes and view come back null while id, title, thumbnail
        // and URL survive.
        Parcel p = Parcel.obtain();
        p.writeParcelable(video(4), 0);
        p.setDataPosition(0);
        Video back = p.readParcelable(Video.class.getClassLoader());
        p.recycle();
        assertEquals("4|v4|th4|url4|null|null", back.getId() + "|" + back.getTitle() + "|" + back.getvThumb()
                + "|" + back.getvUrl() + "|" + back.getLikes() + "|" + back.getView());

        // Gson's fromJson(String) parses leniently, so single-quoted JSON is accepted; nested item
        // arrays become Item trees, and a leaf without an item key keeps null.
        Item root = new Gson().fromJson("{'key':'a','msg':'ok','item':[{'key':'b','item':[{'key':'c'}]}]}", Item.class);
        assertEquals("ok", root.getMsg());
        Item leaf = root.getItem().get(0).getItem().get(0);
        assertEquals("c", leaf.getKey());
        assertNull(leaf.getItem());
        // The JSON keys categoryName and childList fill the fields that getCategory_name and
        // getChildList return.
        Category c = new Gson().fromJson("{'categoryName':'Fun','childList':[{'videoId':'x1','title':'T'}]}", Category.class);
        assertEquals("Fun", c.getCategory_name());
        assertEquals("x1", c.getChildList().get(0).getVideoId());
    }

    @Test
    public void squareImageViewSquaresAlongExactSideOnly() {
        SquareImageView v = new SquareImageView(app);
        // When only one side is EXACTLY, that side sets both dimensions: 300 exact wide gives
        // 300x300. When both sides are exact, 300x500 is kept as given.
        assertEquals("300x300", measured(v, 300, EXACTLY, 800, AT_MOST));
        assertEquals("200x200", measured(v, 800, AT_MOST, 200, EXACTLY));
        assertEquals("300x500", measured(v, 300, EXACTLY, 500, EXACTLY));
    }

    @Test
    public void listAdapterShowsFormattedCountsAndReportsTaps() {
        ArrayList<Video> list = videos(3);
        ListAdapter adapter = new ListAdapter(app, list);
        Object[] tapped = new Object[2];
        adapter.SetOnItemClickListener((view, pos, v) -> { tapped[0] = pos; tapped[1] = v; });
        // Row 1 holds video(1): its 12345 views show as 12k and its 1234 likes as 1.2k, matching
        // format above.
        View row = laidOut(adapter, new LinearLayoutManager(app)).findViewHolderForAdapterPosition(1).itemView;
        assertEquals("v1 12k 1.2k", text(row, R.id.tv_title) + " " + text(row, R.id.tv_view) + " " + text(row, R.id.tv_like));
        row.performClick();
        assertEquals(1, tapped[0]);
        assertSame(list.get(1), tapped[1]);
    }

    @Test
    public void nativeAdAdapterPlacesFullWidthAdRowsAndForwardsChanges() {
        // In a two-span grid, 25 videos gain ad rows at adapter positions 10 and 21, making 27
        // items; each ad row spans both columns.
        ListWithoutAdAdapter inner = new ListWithoutAdAdapter(app, videos(25));
        GridLayoutManager grid = new GridLayoutManager(app, 2);
        FBNativeAdAdapter ads = FBNativeAdAdapter.Builder.with("p", inner).enableSpanRow(grid).build();
        assertEquals(27, ads.getItemCount());
        RecyclerView rv = laidOut(ads, grid);
        for (int i = 0; i < 27; i++) {
            boolean ad = i == 10 || i == 21;
            assertEquals(ad ? 2 : 1, grid.getSpanSizeLookup().getSpanSize(i));
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            if (ad) assertTrue(h instanceof FBNativeAdAdapter.AdViewHolder);
            else assertEquals("v" + (i - (i > 21 ? 2 : i > 10 ? 1 : 0)), text(h.itemView, R.id.tv_title));
        }
        FBNativeAdAdapter.AdViewHolder adRow = (FBNativeAdAdapter.AdViewHolder) rv.findViewHolderForAdapterPosition(21);
        // The ad row's adLoaded flag is expected once the main looper has run.
        idle();
        assertTrue(adRow.adLoaded);

        // Replacing the inner list with 12 videos reaches the wrapper as a pending update; after
        // layout 13 rows remain, the 12 videos plus the ad at position 10.
        inner.updateList(videos(12));
        assertTrue(rv.hasPendingAdapterUpdates());
        layout(rv);
        assertEquals(13, rv.getChildCount());
        assertTrue(rv.findViewHolderForAdapterPosition(10) instanceof FBNativeAdAdapter.AdViewHolder);

        // A three-span grid makes build throw IllegalArgumentException.
        assertThrows(IllegalArgumentException.class,
                () -> FBNativeAdAdapter.Builder.with("p", inner).enableSpanRow(new GridLayoutManager(app, 3)).build());

        // With adLayout set, onCreateViewHolder called with 900 gives a view that contains the
        // sponsored label from native_ad_container.
        FBNativeAdAdapter custom = FBNativeAdAdapter.Builder.with("p", inner).adLayout(R.layout.native_ad_container, R.id.ad_container).build();
        assertNotNull(custom.onCreateViewHolder(rv, 900).itemView.findViewById(R.id.native_ad_sponsored_label));
    }

    @Test
    public void favAdapterPutsAnAdAfterEverySixVideosAndListsThemAll() {
        // 15 videos get an ad after every six, at positions 6 and 13, so there are 17 items; view
        // type 1 marks ads and 0 marks videos.
        FavAdapter fav = new FavAdapter(app, videos(15));
        RecyclerView rv = laidOut(fav, new LinearLayoutManager(app));
        assertEquals(17, fav.getItemCount());
        int next = 0;
        for (int i = 0; i < 17; i++) {
            boolean ad = i == 6 || i == 13;
            assertEquals(ad ? 1 : 0, fav.getItemViewType(i));
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
            assertEquals(ad, holder instanceof FavAdapter.NativAdViewHolder);
            if (!ad) {
                assertEquals("v" + next++, ((TextView) holder.itemView.findViewById(R.id.tv_title)).getText().toString());
            }
        }
    }

    @Test
    public void adManagerLoadsOnEveryThirdCallAndAlwaysHandsBackControl() {
        // Starting from a counter of 3, calls 1, 4 and 7 run the callback only after idling. Every
        // other call runs it inline. Either way each call adds exactly one close.
        AdManager.counterShowAd = 3;
        int[] closed = {0};
        for (int call = 1; call <= 7; call++) {
            AdManager.showFullScreenAd(app);
            idle();
            AdManager.viewNowFullScreenAd(app, () -> closed[0]++);
            assertEquals("call " + call, call % 3 == 1 ? call - 1 : call, closed[0]);
            idle();
            assertEquals(call, closed[0]);
        }
        // With no idle between showFullScreenAd and viewNowFullScreenAd, the callback runs inline
        // and is not repeated once the looper idles.
        AdManager.counterShowAd = 3;
        AdManager.showFullScreenAd(app);
        AdManager.viewNowFullScreenAd(app, () -> closed[0]++);
        assertEquals(8, closed[0]);
        idle();
        assertEquals(8, closed[0]);
    }

    @Test
    public void formattedDateLabels() {
        // The activity is built without setup, and getFormattedDate is called on the instance
        // directly.
        VideoListActivity s = Robolectric.buildActivity(VideoListActivity.class).get();
        Calendar now = Calendar.getInstance();
        int today = now.get(Calendar.DATE), month = now.get(Calendar.MONTH), year = now.get(Calendar.YEAR);
        assertEquals("Today", s.getFormattedDate(now.getTimeInMillis()));
        // Yesterday is checked only after the 1st, since day 0 would roll into the previous month.
        if (today > 1) {
            assertEquals("Yesterday", s.getFormattedDate(at(year, month, today - 1)));
        }
        // The 1st after mid-month and the 28th otherwise are both in this month but never today.
        assertEquals("This Month", s.getFormattedDate(at(year, month, today > 15 ? 1 : 28)));
        // Another month of this year prints the month name and a two-digit day; January is used
        // unless it is January now, then February.
        assertEquals(month == 0 ? "February 05" : "January 05", s.getFormattedDate(at(year, month == 0 ? 1 : 0, 5)));
        // A date in an earlier year also prints the year.
        assertEquals("March 07 " + (year - 1), s.getFormattedDate(at(year - 1, 2, 7)));
    }

    private static long at(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        // Noon keeps the time well away from either midnight, so the date stays on the intended
        // day.
        c.set(year, month, day, 12, 0);
        return c.getTimeInMillis();
    }

    /**
     * The fixed counts 12345 and 1234 make every fixture row format as 12k views and 1.2k likes.
     */
    private static Video video(int i) {
        Video v = new Video();
        v.setId("" + i);
        v.setTitle("v" + i);
        v.setvThumb("th" + i);
        v.setvUrl("url" + i);
        v.setView("12345");
        v.setLikes("1234");
        return v;
    }

    private static ArrayList<Video> videos(int n) {
        ArrayList<Video> list = new ArrayList<>();
        for (int i = 0; i < n; i++) list.add(video(i));
        return list;
    }

    private RecyclerView laidOut(RecyclerView.Adapter<?> adapter, RecyclerView.LayoutManager lm) {
        RecyclerView rv = new RecyclerView(app);
        rv.setLayoutManager(lm);
        rv.setAdapter(adapter);
        layout(rv);
        return rv;
    }

    private static String measured(View v, int w, int wMode, int h, int hMode) {
        v.measure(makeMeasureSpec(w, wMode), makeMeasureSpec(h, hMode));
        return v.getMeasuredWidth() + "x" + v.getMeasuredHeight();
    }

    private static void layout(View v) {
        // The 100000-pixel height lets every row of these test lists be laid out at once, so each
        // adapter position has a view holder.
        v.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(100000, EXACTLY));
        v.layout(0, 0, 1080, 100000);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
