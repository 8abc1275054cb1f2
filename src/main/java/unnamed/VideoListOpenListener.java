/*
 * Click handler on the list screen that starts VideoListActivity with the application context; no
 * extras are added, so the new screen receives no data from this one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.fentefen.tiktcok.video.Activity.ListActivity;
import com.fentefen.tiktcok.video.Activity.VideoListActivity;

public final class VideoListOpenListener implements View.OnClickListener {
    final ListActivity activity;

    public VideoListOpenListener(ListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity.getApplicationContext(), VideoListActivity.class));
    }
}
