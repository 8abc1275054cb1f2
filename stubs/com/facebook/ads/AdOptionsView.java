// Stand-in for the Facebook Audience Network SDK, which no registry here serves: the "ad choices" badge for a native ad; here an empty view.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class AdOptionsView extends LinearLayout {
    public AdOptionsView(Context context, NativeAd ad, NativeAdLayout layout) {
        super(context);
    }
}
