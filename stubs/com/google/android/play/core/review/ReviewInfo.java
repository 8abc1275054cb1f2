// Stand-in for the Play Core in-app review library, which no registry here serves: the token needed to launch the review flow.
package com.google.android.play.core.review;

public final class ReviewInfo {
}
