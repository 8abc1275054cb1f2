// Stand-in for the gallery picker library, which no registry here serves: lists the device's videos from the MediaStore.
package com.picker.gallery.model.interactor;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import com.picker.gallery.model.GalleryVideo;
import java.util.ArrayList;

public class GalleryPicker {
    private final Context context;

    public GalleryPicker(Context context) { this.context = context; }

    public ArrayList<GalleryVideo> getVideos() {
        ArrayList<GalleryVideo> videos = new ArrayList<>();
        String[] projection = {MediaStore.Video.Media.TITLE, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION};
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, null);
        if (cursor == null) return videos;
        try {
            int title = cursor.getColumnIndex(MediaStore.Video.Media.TITLE);
            int data = cursor.getColumnIndex(MediaStore.Video.Media.DATA);
            int duration = cursor.getColumnIndex(MediaStore.Video.Media.DURATION);
            while (cursor.moveToNext()) {
                GalleryVideo video = new GalleryVideo();
                video.setTITLE(cursor.getString(title));
                video.setDATA(cursor.getString(data));
                video.setDURATION(String.valueOf(cursor.getLong(duration)));
                videos.add(video);
            }
        } finally {
            cursor.close();
        }
        return videos;
    }
}
