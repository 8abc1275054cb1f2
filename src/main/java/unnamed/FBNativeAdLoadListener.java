/*
 * Fills one ad row of FBNativeAdAdapter when its native ad loads, and hides the row's container if
 * loading fails. The listener keeps the adapter, the row's view holder and the ad it was built
 * for. onAdLoaded checks the loaded ad against that ad before touching the holder. It then binds
 * the texts, the options view and the click targets, and marks the holder as loaded.
 */
package unnamed;

import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.fentefen.tiktcok.video.adapter.FBNativeAdAdapter;

import java.util.ArrayList;
import java.util.List;

public final class FBNativeAdLoadListener implements NativeAdListener {
    final FBNativeAdAdapter adapter;
    final FBNativeAdAdapter.AdViewHolder holder;
    final NativeAd ad;

    public FBNativeAdLoadListener(FBNativeAdAdapter fBNativeAdAdapter, FBNativeAdAdapter.AdViewHolder adViewHolder, NativeAd nativeAd) {
        this.adapter = fBNativeAdAdapter;
        this.holder = adViewHolder;
        this.ad = nativeAd;
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        this.holder.adContainer.setVisibility(View.GONE);
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        // A callback for any other ad object is ignored, so the holder shows only the ad this
        // listener was built for.
        if (ad != this.ad) {
            return;
        }
        this.holder.adContainer.setVisibility(View.VISIBLE);
        // The options view is created again on each load, and removeAllViews runs first so the
        // choices container does not collect several of them.
        AdOptionsView adOptionsView = new AdOptionsView(this.holder.adContainer.getContext(), this.ad, null);
        this.holder.adChoicesContainer.removeAllViews();
        this.holder.adChoicesContainer.addView(adOptionsView);
        this.holder.adTitle.setText(this.ad.getAdvertiserName());
        this.holder.adBody.setText(this.ad.getAdBodyText());
        this.holder.adSocialContext.setText(this.ad.getAdSocialContext());
        // Without a call to action the button is INVISIBLE rather than GONE, so it keeps its
        // layout space; its text is set in both cases.
        this.holder.callToAction.setVisibility(this.ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        this.holder.callToAction.setText(this.ad.getAdCallToAction());
        this.holder.sponsoredLabel.setText(this.ad.getSponsoredTranslation());
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(this.holder.adTitle);
        clickableViews.add(this.holder.callToAction);
        // Only the title and the call-to-action button go in the clickable list; the container,
        // media view and icon view are passed to the SDK alongside it.
        this.ad.registerViewForInteraction(this.holder.adContainer, this.holder.adMedia, this.holder.adIcon, clickableViews);
        // adLoaded is set only after every view is bound, and the error path never sets it.
        this.holder.adLoaded = true;

    }

    @Override
    public final void onAdClicked(Ad ad) {
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
    }

    @Override
    public final void onMediaDownloaded(Ad ad) {
    }
}
