/*
 * Shows the device's local videos in a four-column grid grouped under date labels, with a banner
 * ad in the layout's banner container. onCreate loads the banner, then asks Dexter for storage
 * read and write permission and hands the results to the listener objects built with this
 * activity. loadVideos is a static method that takes the activity and fills videos from
 * GalleryPicker. It sorts them with GalleryVideoDateComparator, buckets each under the label from
 * getFormattedDate, and flattens the buckets into header and video entries through addDateHeaders.
 * Only then does it build the adapter over that same list and attach the grid, item click and
 * close listeners.
 */
package com.fentefen.tiktcok.video.Activity;

import android.Manifest;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.fentefen.funny.musically.R;
import com.fentefen.tiktcok.video.adapter.VideoListAdapter;
import com.karumi.dexter.Dexter;
import com.picker.gallery.model.GalleryVideo;
import com.picker.gallery.model.interactor.GalleryPicker;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import unnamed.VideoListPermissionErrorListener;
import unnamed.VideoListPermissionsListener;
import unnamed.GalleryVideoDateComparator;
import unnamed.VideoListSpanSizeLookup;
import unnamed.VideoListItemClickListener;
import unnamed.VideoListCloseClickListener;

public class VideoListActivity extends AppCompatActivity  {

    /**
     * The adapter is given this exact list, so after grouping it holds header entries mixed in
     * with the videos.
     */
    private ArrayList<GalleryVideo> videos = new ArrayList();
    private RecyclerView recyclerView;
    private VideoListAdapter adapter;
    private ProgressBar progressBar;
    private AdView adView;

    /**
     * Static accessor for the helper classes; it returns null until loadVideos has assigned the
     * adapter.
     */
    public static VideoListAdapter getAdapter(VideoListActivity activity) {
        return activity.adapter;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.videolist_layout);


        adView = new AdView(this, getString(R.string.fbbanner_ad_id), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();
        Dexter.withActivity(this)
                .withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(new VideoListPermissionsListener(VideoListActivity.this)).withErrorListener(new VideoListPermissionErrorListener(VideoListActivity.this))
                .onSameThread()
                .check();

    }

    /**
     * Builds one list in which each label entry comes right before its videos, in the map's
     * insertion order, so groups keep the order of the sorted videos. A header is a new
     * GalleryVideo whose only field set is the label as its title, while real videos get an empty
     * title, so a non-empty title marks a header. Example: {"Today": [a, b], "This Month": [c]}
     * gives [Today, a, b, This Month, c].
     */
    private List<GalleryVideo> addDateHeaders(LinkedHashMap<String, Set<GalleryVideo>> dateGroups) {
        List<GalleryVideo> newList = new ArrayList<>();

        for (String key : dateGroups.keySet()) {
            GalleryVideo header = new GalleryVideo();
            header.setTITLE(key);
            newList.add(header);

            for (GalleryVideo video : dateGroups.get(key)) {
                video.setTITLE("");
                newList.add(video);
            }
        }


        // Refills the field in place rather than replacing it, so any reference already held to
        // this list sees the grouped content.
        videos.clear();
        videos.addAll(newList);

        return newList;
    }


    @Override
    public void onDestroy() {
        // adView stays null only if onCreate stopped before creating it.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar home button closes the screen; the event is still passed on to super.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Turns a time in milliseconds into a group label relative to now, testing from the narrowest
     * case to the widest. "Today" and "Yesterday" need the same year and month: with now on the
     * 15th, a video from the 14th gives "Yesterday" and one from the 3rd gives "This Month". Older
     * videos get the month name and day, plus the year when it differs from the current one.
     */
    public String getFormattedDate(long time) {
        Calendar videoTime = Calendar.getInstance();

        videoTime.setTimeInMillis(time);

        Calendar now = Calendar.getInstance();

        boolean sameYear = now.get(Calendar.YEAR) == videoTime.get(Calendar.YEAR);
        boolean sameMonth = sameYear && now.get(Calendar.MONTH) == videoTime.get(Calendar.MONTH);

        if (sameMonth && now.get(Calendar.DATE) == videoTime.get(Calendar.DATE)) {
            return "Today";
        } else if (sameMonth && now.get(Calendar.DATE) - videoTime.get(Calendar.DATE) == 1) {
            return "Yesterday";
        } else if (sameMonth) {
            return "This Month";
        } else if (sameYear) {
            return DateFormat.format("MMMM dd", videoTime).toString();
        } else {
            return DateFormat.format("MMMM dd yyyy", videoTime).toString();
        }
    }

    // Loads the gallery videos, groups them by modification date and sets up the grid.
    public static void loadVideos(VideoListActivity activity) {
        // Appends to whatever videos already holds.
        activity.videos.addAll(new GalleryPicker(activity).getVideos());
        Collections.sort(activity.videos, new GalleryVideoDateComparator(activity));
        LinkedHashMap<String, Set<GalleryVideo>> dateGroups = new LinkedHashMap<>();
        for (GalleryVideo video : activity.videos) {
            // The label comes from the file's last-modified time on disk; File.lastModified
            // returns 0 when the file is missing or unreadable.
            String formattedDate = activity.getFormattedDate(new File(video.getDATA()).lastModified());
            // LinkedHashMap and LinkedHashSet keep first-seen order, so groups and their members
            // follow the sort above.
            if (dateGroups.containsKey(formattedDate)) {
                dateGroups.get(formattedDate).add(video);
            } else {
                Set<GalleryVideo> set = new LinkedHashSet<>();
                set.add(video);
                dateGroups.put(formattedDate, set);
            }
        }
        // This must run before the adapter is built, because it rewrites activity.videos with
        // headers and the adapter is handed that list.
        activity.addDateHeaders(dateGroups);
        activity.progressBar = activity.findViewById(R.id.progressBar);
        activity.recyclerView = activity.findViewById(R.id.recycler_view);
        activity.adapter = new VideoListAdapter(activity, activity.videos);
        activity.recyclerView.setHasFixedSize(true);
        // Four columns; the span lookup decides for each position how many of them an entry fills.
        GridLayoutManager manager = new GridLayoutManager(activity, 4);
        manager.setSpanSizeLookup(new VideoListSpanSizeLookup(activity));
        activity.recyclerView.setLayoutManager(manager);
        activity.recyclerView.setAdapter(activity.adapter);
        activity.adapter.SetOnItemClickListener(new VideoListItemClickListener(activity));
        activity.findViewById(R.id.iv_menu).setOnClickListener(new VideoListCloseClickListener(activity));
    }

}
