/*
 * Interstitial ad listener in which only dismissal does any work; the click, load, error, display
 * and impression callbacks are empty.
 */
package unnamed;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.fentefen.tiktcok.video.admanage.AdManager;

public final class AdManagerInterstitialListener implements InterstitialAdListener {
    @Override
    public final void onInterstitialDismissed(Ad ad) {
        // Takes the same close path as AdManagerAdListener: the AdManager listener hears onAdClose
        // and is then cleared, so one registration covers one dismissal.
        if (AdManager.getAdListener() != null) {
            AdManager.getAdListener().onAdClose();
            AdManager.clearAdListener();
        }
    }

    @Override
    public final void onAdClicked(Ad ad) {
    }

    @Override
    public final void onAdLoaded(Ad ad) {
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
    }

    @Override
    public final void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
    }
}
