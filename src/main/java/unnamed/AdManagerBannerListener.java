package unnamed;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

/**
 * AdManager's banner listener: the banner shows when an ad loads and hides when none does.
 */
public final class AdManagerBannerListener extends AdListener {
    final AdView adView;

    public AdManagerBannerListener(AdView adView) {
        this.adView = adView;
    }

    @Override
    public final void onAdLoaded() {
        this.adView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        this.adView.setVisibility(View.GONE);
    }
}
