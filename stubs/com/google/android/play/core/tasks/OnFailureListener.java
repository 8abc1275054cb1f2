// Stand-in for the Play Core in-app review library, which no registry here serves: called when a Task fails.
package com.google.android.play.core.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
