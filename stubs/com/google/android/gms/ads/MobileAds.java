// Stand-in for the Google Mobile Ads SDK, which no registry here serves: SDK start-up; here it does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, String appId) {
    }
}
