// Stand-in for the Play Core in-app review library, which no registry here serves: makes the ReviewManager.
package com.google.android.play.core.review;

import android.content.Context;

public class ReviewManagerFactory {
    private ReviewManagerFactory() {
    }

    public static ReviewManager create(Context context) { return new ReviewManager(); }
}
