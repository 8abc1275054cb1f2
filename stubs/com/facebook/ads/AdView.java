// Stand-in for the Facebook Audience Network SDK, which no registry here serves: a banner view; here it loads nothing and stays empty.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class AdView extends LinearLayout implements Ad {
    private final String placementId;
    private final AdSize adSize;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    // No listener and no content: nothing to do.
    public void loadAd() {
    }

    public void destroy() {
    }
}
