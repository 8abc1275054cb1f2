/*
 * Shows the favourites stored by DatabaseHandler in a vertical RecyclerView under a banner ad.
 * onCreate builds the adapter once over the videos list. onResume refills that same list from the
 * database and notifies the adapter, so the adapter never has to be replaced. Item clicks go to an
 * ActivityHolder built on this activity, and the static getters expose the list and adapter
 * outside the class.
 */
package com.fentefen.tiktcok.video.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentefen.funny.musically.R;
import com.fentefen.tiktcok.video.Helper.DatabaseHandler;
import com.fentefen.tiktcok.video.Model.Video;
import com.fentefen.tiktcok.video.adapter.FavAdapter;
import com.fentefen.tiktcok.video.admanage.AdManager;

import java.util.ArrayList;

import unnamed.ActivityHolder;

/**
 * Lists the favourite videos; a tap plays them, the like icon removes one.
 */
public class FavActivity extends AppCompatActivity {

    private final ArrayList<Video> videos = new ArrayList<>();
    private FavAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fav);
        getSupportActionBar().setTitle(R.string.favourites);
        adapter = new FavAdapter(this, videos);
        // The click handler receives the activity itself rather than the list, so it sees the list
        // as it stands after each onResume reload.
        adapter.SetOnItemClickListener(new ActivityHolder(this));
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        AdManager.showBannerAd(findViewById(R.id.adView), this);
    }

    /**
     * Reads the favourites again each time the screen shows, so a change made in the player counts.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Clearing before addAll stops the list from gaining a second copy of every favourite each
        // time the screen returns.
        videos.clear();
        videos.addAll(new DatabaseHandler(this).getAllVideos());
        adapter.notifyDataSetChanged();
    }

    public static ArrayList<Video> getVideos(FavActivity activity) {
        return activity.videos;
    }

    public static FavAdapter getAdapter(FavActivity activity) {
        return activity.adapter;
    }
}
