/*
 * Span sizes for VideoListActivity's grid: items of view type 1 take 4 spans and other types take
 * 1, with the type read from the activity's adapter on each call.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

import com.fentefen.tiktcok.video.Activity.VideoListActivity;

public final class VideoListSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final VideoListActivity activity;

    public VideoListSpanSizeLookup(VideoListActivity videoListActivity) {
        this.activity = videoListActivity;
    }

    @Override
    public final int getSpanSize(int position) {
        return VideoListActivity.getAdapter(activity).getItemViewType(position) == 1 ? 4 : 1;
    }
}
