// Stand-in for the Play Core in-app review library, which no registry here serves: called when a Task completes.
package com.google.android.play.core.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
