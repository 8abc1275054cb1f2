/*
 * Handles a video chosen in VideoListActivity by opening PostVideoActivity with that file's path
 * and then closing the picker.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.fentefen.tiktcok.video.Activity.PostVideoActivity;
import com.fentefen.tiktcok.video.Activity.VideoListActivity;
import com.fentefen.tiktcok.video.adapter.VideoListAdapter;
import com.picker.gallery.model.GalleryVideo;

public final class VideoListItemClickListener implements VideoListAdapter.OnItemClickListener {
    final VideoListActivity activity;

    public VideoListItemClickListener(VideoListActivity videoListActivity) {
        this.activity = videoListActivity;
    }

    @Override
    public final void onItemClick(View view, int position, GalleryVideo galleryVideo) {
        Intent intent = new Intent(activity.getApplicationContext(), PostVideoActivity.class);
        // Only the file path is passed, as the "path" extra; the clicked view and position are not
        // read.
        intent.putExtra("path", galleryVideo.getDATA());
        activity.startActivity(intent);
        // Finishing after the start means Back from the post screen does not return to the picker.
        activity.finish();
    }
}
