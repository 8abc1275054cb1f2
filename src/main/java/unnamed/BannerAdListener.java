/*
 * Switches the list screen's banner between the Google ad and a Facebook Audience Network
 * fallback. A successful Google load hides the banner container. A failed load hides the Google ad
 * view, shows the container, and then creates, attaches and loads a 50-pixel Facebook banner.
 */
package unnamed;

import android.view.View;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.fentefen.funny.musically.R;
import com.fentefen.tiktcok.video.Activity.ListActivity;
import com.google.android.gms.ads.AdListener;

public final class BannerAdListener extends AdListener {
    final ListActivity activity;
    public BannerAdListener(ListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded() {
        ListActivity.getBannerContainer(this.activity).setVisibility(View.GONE);
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        ListActivity.getAdView(this.activity).setVisibility(View.GONE);
        ListActivity.getBannerContainer(this.activity).setVisibility(View.VISIBLE);
        // Each failure builds a new Facebook view and stores it on the activity, so the getter
        // calls on the next lines return this instance. The ad unit id comes from a string
        // resource.
        ListActivity.setFbAdView(this.activity, new AdView(this.activity.getApplicationContext(), this.activity.getString(R.string.fbbanner_ad_id), AdSize.BANNER_HEIGHT_50));
        ListActivity.getBannerContainer(this.activity).addView(ListActivity.getFbAdView(this.activity));
        ListActivity.getFbAdView(this.activity).loadAd();
    }

    @Override
    public final void onAdClosed() {
    }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdLeftApplication() {
    }

    @Override
    public final void onAdOpened() {
    }
}
