/*
 * Passes an ad's close event on to the listener held by AdManager; the load and failure callbacks
 * only call the superclass.
 */
package unnamed;

import com.fentefen.tiktcok.video.admanage.AdManager;
import com.google.android.gms.ads.AdListener;

public final class AdManagerAdListener extends AdListener {
    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
    }

    @Override
    public final void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
        if (AdManager.getAdListener() != null) {
            AdManager.getAdListener().onAdClose();
            // The listener is cleared after it is called, so a later close finds none and skips
            // the call.
            AdManager.clearAdListener();
        }
    }
}
