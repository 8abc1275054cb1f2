// Stand-in for the Play Core in-app review library, which no registry here serves: requests and launches the review flow; both succeed at once without UI.
package com.google.android.play.core.review;

import android.app.Activity;
import com.google.android.play.core.tasks.Task;

public class ReviewManager {
    ReviewManager() {
    }

    public Task<ReviewInfo> requestReviewFlow() { return new Task<>(new ReviewInfo()); }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo info) { return new Task<>(null); }
}
