/*
 * Click handler that starts another video fetch on the list screen by passing its held activity to
 * the activity's static loader.
 */
package unnamed;

import android.view.View;

import com.fentefen.tiktcok.video.Activity.ListActivity;

public final class ActionClickListener implements View.OnClickListener {
    final ListActivity activity;
    public ActionClickListener(ListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ListActivity.loadVideos(this.activity);
    }
}
