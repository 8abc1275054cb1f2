package unnamed;

import android.view.View;
import android.widget.Toast;

import com.fentefen.tiktcok.video.Helper.AppUtils;
import com.fentefen.tiktcok.video.adapter.VideoListAdapter;
import com.picker.gallery.model.GalleryVideo;

import java.io.File;

public final class VideoListAdapterItemClickListener implements View.OnClickListener {
    final VideoListAdapter adapter;
    final VideoListAdapter.ViewHolder holder;
    /**
     * The position is captured at bind time and used both for the callback and for the size check.
     */
    final int position;

    public VideoListAdapterItemClickListener(VideoListAdapter videoListAdapter, VideoListAdapter.ViewHolder viewHolder, int position) {
        this.adapter = videoListAdapter;
        this.holder = viewHolder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // File.length() gives bytes, or 0 for a missing file. The toast shows when AppUtils.size
        // returns false for that length; only a video within the limit reaches the listener.
        if (!AppUtils.size(new File(((GalleryVideo) VideoListAdapter.getVideos(adapter).get(this.position)).getDATA()).length())) {
            Toast.makeText(VideoListAdapter.getContext(adapter), "Maximum file size limit up to 5mb", Toast.LENGTH_SHORT).show();
        } else if (VideoListAdapter.getOnItemClickListener(adapter) != null) {
            VideoListAdapter.getOnItemClickListener(adapter).onItemClick(this.holder.itemView, this.position, (GalleryVideo) VideoListAdapter.getVideos(adapter).get(this.position));
        }
    }
}
