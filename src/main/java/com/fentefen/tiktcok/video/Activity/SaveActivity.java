/*
 * Lists the .mp4 files in the app's external Movies folder, the same folder that PlayerActivity's
 * DownloadTask writes through getSaveFolder. onCreate shows a banner and asks for storage
 * permissions through Dexter, handing the results to SavePermissionsListener and
 * SavePermissionErrorListener. setupActionBar, setupRecyclerView and loadVideos are public static
 * and take the activity. loadVideos needs setupRecyclerView to have run first, because it notifies
 * the adapter.
 */
package com.fentefen.tiktcok.video.Activity;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentefen.funny.musically.R;
import com.fentefen.tiktcok.video.Model.Video;
import com.fentefen.tiktcok.video.adapter.SaveAdapter;
import com.fentefen.tiktcok.video.admanage.AdManager;
import com.karumi.dexter.Dexter;

import java.io.File;
import java.util.ArrayList;

import unnamed.SaveItemListener;
import unnamed.SavePermissionErrorListener;
import unnamed.SavePermissionsListener;

/**
 * Lists the videos saved by the player's download; a tap plays one, the delete icon removes it.
 */
public class SaveActivity extends AppCompatActivity {

    private final ArrayList<Video> videoList = new ArrayList<>();
    private SaveAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save);
        AdManager.showBannerAd(findViewById(R.id.adView), this);
        // onSameThread delivers the permission callbacks on the calling thread rather than on a
        // background one.
        Dexter.withActivity(this)
                .withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(new SavePermissionsListener(this)).withErrorListener(new SavePermissionErrorListener(this))
                .onSameThread()
                .check();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * The one folder that the player's download writes and this screen lists.
     */
    public static File getSaveFolder(Context context) {
        // getExternalFilesDir is app-specific storage that is removed with the app. mkdirs creates
        // the folder when it is missing and does nothing when it exists, so callers can list or
        // write without checking first.
        File folder = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        folder.mkdirs();
        return folder;
    }

    public static void setupActionBar(SaveActivity activity) {
        activity.getSupportActionBar().setTitle(R.string.saved_videos);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    public static void setupRecyclerView(SaveActivity activity) {
        activity.adapter = new SaveAdapter(activity, activity.videoList);
        activity.adapter.SetOnItemClickListener(new SaveItemListener(activity));
        RecyclerView recyclerView = activity.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(activity.adapter);
    }

    /**
     * One Video per saved file: id and title from the file name, the path as its URL and thumbnail.
     */
    public static void loadVideos(SaveActivity activity) {
        activity.videoList.clear();
        // listFiles returns null on an I/O error or when the path is not a directory; the check
        // then leaves the list empty.
        File[] files = getSaveFolder(activity).listFiles();
        if (files != null) {
            for (File file : files) {
                // Only a trailing .mp4 is removed: Cat.mp4 gives the id and title Cat, matching
                // the title-plus-.mp4 names that DownloadTask writes. A file named a.mp4.mp4
                // becomes a.mp4, and other extensions are kept.
                String name = file.getName().replaceFirst("\\.mp4$", "");
                Video video = new Video();
                video.setId(name);
                video.setTitle(name);
                // The local path serves as both URL and thumbnail, so the adapter and the player
                // receive a file path in these fields rather than a web address.
                video.setvUrl(file.getAbsolutePath());
                video.setvThumb(file.getAbsolutePath());
                activity.videoList.add(video);
            }
        }
        activity.adapter.notifyDataSetChanged();
        // Runs after every reload so the empty notice always matches the list.
        refreshEmptyView(activity);
    }

    public static void refreshEmptyView(SaveActivity activity) {
        activity.findViewById(R.id.tv_empty).setVisibility(activity.videoList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public static ArrayList<Video> getVideoList(SaveActivity activity) {
        return activity.videoList;
    }

    public static SaveAdapter getAdapter(SaveActivity activity) {
        return activity.adapter;
    }
}
