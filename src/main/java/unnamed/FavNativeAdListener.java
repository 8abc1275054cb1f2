/*
 * Binds the adapter's current native ad into a FavAdapter ad row once that ad loads, then makes
 * the ad unit visible. Errors and the other ad events are ignored and leave the unit as it was.
 */
package unnamed;

import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.fentefen.tiktcok.video.adapter.FavAdapter;

public final class FavNativeAdListener implements NativeAdListener {
    final FavAdapter adapter;
    final FavAdapter.NativAdViewHolder holder;

    public FavNativeAdListener(FavAdapter favAdapter, FavAdapter.NativAdViewHolder nativAdViewHolder) {
        this.adapter = favAdapter;
        this.holder = nativAdViewHolder;
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        // The ad is read from the adapter at callback time. A callback is dropped when the adapter
        // holds no ad, or when it holds a different ad from the one that loaded.
        if (FavAdapter.getNativeAd(adapter) == null || FavAdapter.getNativeAd(adapter) != ad) {
            return;
        }
        FavAdapter.bindNativeAd(adapter, FavAdapter.getNativeAd(adapter), holder.adLayout);
        holder.nativeAdunit.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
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
