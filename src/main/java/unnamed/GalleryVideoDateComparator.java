package unnamed;

import com.fentefen.tiktcok.video.Activity.VideoListActivity;
import com.picker.gallery.model.GalleryVideo;

import java.io.File;
import java.util.Comparator;

public final class GalleryVideoDateComparator implements Comparator {
    final VideoListActivity activity;

    public GalleryVideoDateComparator(VideoListActivity videoListActivity) {
        this.activity = videoListActivity;
    }

    // Newest file first
    @Override
    public final int compare(Object first, Object second) {
        // Compares file modification times, equal times giving 0. A missing file reports 0 and so
        // sorts after existing ones.
        return Long.compare(new File(((GalleryVideo) second).getDATA()).lastModified(), new File(((GalleryVideo) first).getDATA()).lastModified());
    }
}
