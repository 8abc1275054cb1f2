/*
 * Runs the main feed screen. onCreate sets up a two-column grid whose RecyclerView gets an
 * FBNativeAdAdapter wrapping a ListWithoutAdAdapter, attaches listener objects for scrolling,
 * tabs, the rail, the menu, upload, the banner and the review request, and then requests page 1 of
 * the "Y" feed. Both loaders build a URL from App.baseUrl and the shared page counter, then queue
 * a Volley request whose listener objects handle the reply and any error. The public static
 * getters and setters open the private state (list, adapter, page, key, ad views, review info) to
 * code outside the class.
 */
package com.fentefen.tiktcok.video.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.fentefen.funny.musically.R;
import com.fentefen.tiktcok.video.App;
import com.fentefen.tiktcok.video.Model.Video;
import com.fentefen.tiktcok.video.adapter.FBNativeAdAdapter;
import com.fentefen.tiktcok.video.adapter.ListWithoutAdAdapter;
import com.fentefen.tiktcok.video.admanage.AppRater;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigationrail.NavigationRailView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.util.ArrayList;

import unnamed.ActionClickListener;
import unnamed.BannerAdListener;
import unnamed.ExitDialogClickListener;
import unnamed.GridScrollListener;
import unnamed.NavigationItemListener;
import unnamed.RateUsClickListener;
import unnamed.ReviewCompleteListener;
import unnamed.ReviewFailureListener;
import unnamed.ReviewInfoListener;
import unnamed.TabSelectionListener;
import unnamed.ToggleVisibilityClickListener;
import unnamed.VideoErrorHandler;
import unnamed.VideoErrorListener;
import unnamed.VideoItemClickListener;
import unnamed.VideoListOpenListener;
import unnamed.VideoResponseHandler;
import unnamed.VideoResponseListener;

/**
 * The feed: a 2-column grid of videos with native ad rows, the "Y" and "T" tabs, a navigation
 * rail, banners, the review flow and the exit dialog.
 */
public class ListActivity extends AppCompatActivity {

    /**
     * Set while the next page is requested, cleared when a page arrives.
     */
    public boolean isLoading;

    /**
     * Backing list of the inner adapter; any change to it has to be followed by a notify on that
     * adapter for the grid to redraw.
     */
    private final ArrayList<Video> videos = new ArrayList<>();
    private ListWithoutAdAdapter adapter;
    private ProgressBar progressBar;
    private NavigationRailView navigationRail;
    private AdView adView;
    private LinearLayout bannerContainer;
    private com.facebook.ads.AdView fbAdView;
    private RequestQueue requestQueue;
    private ReviewManager reviewManager;
    private ReviewInfo reviewInfo;
    /**
     * One-based page number read by both loaders; after construction only nextPage and resetPage
     * change it.
     */
    private int page = 1;
    /**
     * Key sent with every "Y" page request; each activity instance starts with its own, and
     * setRandomKey replaces it.
     */
    private String randomKey = App.randomString();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        requestQueue = Volley.newRequestQueue(this);
        progressBar = findViewById(R.id.progressBar);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        adapter = new ListWithoutAdAdapter(this, videos);
        adapter.SetOnItemClickListener(new VideoItemClickListener(this));
        FBNativeAdAdapter adAdapter = FBNativeAdAdapter.Builder.with(getString(R.string.fbnative_ad_id), adapter)
                .enableSpanRow(gridLayoutManager)
                .build();
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The RecyclerView is given the ad wrapper, not the inner adapter; getAdapter returns the
        // inner one, whose list is the videos field.
        recyclerView.setAdapter(adAdapter);
        recyclerView.addOnScrollListener(new GridScrollListener(this));

        ((TabView) findViewById(R.id.tab_view)).setOnItemSelectionListener(new TabSelectionListener(this));
        navigationRail = findViewById(R.id.navigation_rail);
        navigationRail.setOnItemSelectedListener(new NavigationItemListener(this));
        findViewById(R.id.iv_menu).setOnClickListener(new ToggleVisibilityClickListener(this));
        findViewById(R.id.iv_upload).setOnClickListener(new VideoListOpenListener(this));

        adView = findViewById(R.id.adView);
        bannerContainer = findViewById(R.id.banner_container);
        // The listener is attached before loadAd so the result of this load reaches it.
        adView.setAdListener(new BannerAdListener(this));
        adView.loadAd(new AdRequest.Builder().build());

        reviewManager = ReviewManagerFactory.create(this);
        // The review flow is requested ahead of time and completes asynchronously, while
        // onBackPressed offers the review only once reviewInfo has been stored.
        reviewManager.requestReviewFlow().addOnCompleteListener(new ReviewInfoListener(this));
        if (AppRater.app_launched(this)) {
            AppRater.showRateDialog(this, getSharedPreferences("apprater", MODE_PRIVATE).edit());
        }

        loadVideos(this);
    }

    @Override
    public void onBackPressed() {
        // While reviewInfo is null, back opens the exit dialog; once setReviewInfo has stored one,
        // back launches the in-app review instead. super.onBackPressed is never called, so back
        // does not close the screen directly.
        if (reviewInfo != null) {
            reviewManager.launchReviewFlow(this, reviewInfo)
                    .addOnCompleteListener(new ReviewCompleteListener(this))
                    .addOnFailureListener(new ReviewFailureListener(this));
        } else {
            triggerExitDialog(this);
        }
    }

    @Override
    protected void onDestroy() {
        // fbAdView is set only through setFbAdView, so it stays null when no Facebook banner was
        // created; destroying it before super releases the ad view together with the activity.
        if (fbAdView != null) {
            fbAdView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Requests the current page of the "Y" feed, in the order of the random key.
     */
    public static void loadVideos(ListActivity activity) {
        // With page 3 and key K, this is baseUrl followed by videos?page=3&key=K, so baseUrl has
        // to end with a slash for the path to join.
        String url = ((App) activity.getApplication()).baseUrl + "videos?page=" + activity.page + "&key=" + activity.randomKey;
        // Nothing in this class hides the bar again; getProgressBar exposes it outside the class.
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.requestQueue.add(new StringRequest(Request.Method.GET, url,
                new VideoResponseListener(activity), new VideoErrorListener(activity)));
    }

    /**
     * Requests the current page of the trending list.
     */
    public static void loadTrendVideos(ListActivity activity) {
        // Uses the same page counter as loadVideos but sends no key, so the trending order does
        // not depend on randomKey. Switching feeds without resetPage would start the other list at
        // the page already reached in this one.
        String url = ((App) activity.getApplication()).baseUrl + "trending?page=" + activity.page;
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.requestQueue.add(new StringRequest(Request.Method.GET, url,
                new VideoResponseHandler(activity), new VideoErrorHandler(activity)));
    }

    /**
     * Shows the message with a Retry action, only while the list is empty.
     */
    public static void showError(ListActivity activity, String message) {
        if (activity.videos.isEmpty()) {
            // LENGTH_INDEFINITE keeps the bar visible until it is dismissed or Retry is tapped,
            // and the Retry listener receives this activity.
            Snackbar.make(activity.findViewById(R.id.recycler_view), message, Snackbar.LENGTH_INDEFINITE)
                    .setAction("Retry", new ActionClickListener(activity))
                    .show();
        }
    }

    public static void triggerExitDialog(ListActivity activity) {
        // Exit and Rate us get listener objects; Cancel gets none, which in an AlertDialog simply
        // closes the dialog.
        new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle1)
                .setTitle("Exit")
                .setMessage("Do you want to exit?")
                .setPositiveButton("Exit", new ExitDialogClickListener(activity))
                .setNeutralButton("Rate us", new RateUsClickListener(activity))
                .setNegativeButton("Cancel", null)
                .show();
    }

    public static ArrayList<Video> getVideos(ListActivity activity) {
        return activity.videos;
    }

    public static ListWithoutAdAdapter getAdapter(ListActivity activity) {
        return activity.adapter;
    }

    public static ProgressBar getProgressBar(ListActivity activity) {
        return activity.progressBar;
    }

    public static int getPage(ListActivity activity) {
        return activity.page;
    }

    public static void nextPage(ListActivity activity) {
        activity.page++;
    }

    public static void resetPage(ListActivity activity) {
        activity.page = 1;
    }

    public static void setRandomKey(ListActivity activity, String randomKey) {
        activity.randomKey = randomKey;
    }

    public static NavigationRailView getNavigationRail(ListActivity activity) {
        return activity.navigationRail;
    }

    public static AdView getAdView(ListActivity activity) {
        return activity.adView;
    }

    public static LinearLayout getBannerContainer(ListActivity activity) {
        return activity.bannerContainer;
    }

    public static com.facebook.ads.AdView getFbAdView(ListActivity activity) {
        return activity.fbAdView;
    }

    public static void setFbAdView(ListActivity activity, com.facebook.ads.AdView fbAdView) {
        activity.fbAdView = fbAdView;
    }

    public static void setReviewInfo(ListActivity activity, ReviewInfo reviewInfo) {
        activity.reviewInfo = reviewInfo;
    }
}
