/*
 * Keeps favourite videos in a single SQLite table, one row per saved video with its id, thumbnail
 * and URL stored as text. Every lookup, update and delete matches on video_id rather than the
 * integer primary key, which is never read back. Each method opens the database itself through
 * SQLiteOpenHelper, so a caller only has to construct the handler with a Context.
 */
package com.fentefen.tiktcok.video.Helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.fentefen.tiktcok.video.Model.Video;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores the favourite videos in the "videos" table of the "videoManager" database.
 */
public class DatabaseHandler extends SQLiteOpenHelper {

    /**
     * Raising this number makes onUpgrade drop and recreate the table, which loses the saved rows.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "videoManager";
    private static final String TABLE_VIDEOS = "videos";
    // Table column names
    private static final String KEY_ID = "id";
    private static final String KEY_VIDEO_ID = "video_id";
    private static final String KEY_VIDEO_IMAGE = "vide_image";
    private static final String KEY_VIDEO_URL = "phone_url";

    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String CREATE_VIDEOS_TABLE = "CREATE TABLE " + TABLE_VIDEOS + "("
                + KEY_ID + " INTEGER PRIMARY KEY," + KEY_VIDEO_ID + " TEXT,"
                + KEY_VIDEO_IMAGE + " TEXT," + KEY_VIDEO_URL + " TEXT" + ")";
        db.execSQL(CREATE_VIDEOS_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_VIDEOS);
        onCreate(db);
    }

    /**
     * video_id has no unique constraint, so adding the same id twice stores two rows; the primary
     * key is left for SQLite to fill in.
     */
    public void addVideo(Video video) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_VIDEO_ID, video.getId());
        values.put(KEY_VIDEO_IMAGE, video.getvThumb());
        values.put(KEY_VIDEO_URL, video.getvUrl());

        db.insert(TABLE_VIDEOS, null, values);
        db.close();
    }

    /**
     * Returns the first row matching the id, or null when none does; the cursor is closed on both
     * paths.
     */
    public Video getVideo(String id) {
        SQLiteDatabase db = this.getReadableDatabase();

        String selectQuery = "SELECT  * FROM " + TABLE_VIDEOS
                + " WHERE " + KEY_VIDEO_ID + " = ?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(id)});
        if (cursor != null && cursor.moveToFirst()) {
            Video video = new Video();
            video.setId(cursor.getString(cursor.getColumnIndex(KEY_VIDEO_ID)));
            video.setvThumb(cursor.getString(cursor.getColumnIndex(KEY_VIDEO_IMAGE)));
            video.setvUrl(cursor.getString(cursor.getColumnIndex(KEY_VIDEO_URL)));
            cursor.close();
            return video;
        } else {
            if (cursor != null) {
                cursor.close();
            }
            return null;
        }
    }

    /**
     * Returns an empty list when the table is empty. The query has no ORDER BY, so rows come back
     * in whatever order SQLite returns them.
     */
    public List<Video> getAllVideos() {
        List<Video> videoList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + TABLE_VIDEOS;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                Video video = new Video();
                video.setId(cursor.getString(cursor.getColumnIndex(KEY_VIDEO_ID)));
                video.setvThumb(cursor.getString(cursor.getColumnIndex(KEY_VIDEO_IMAGE)));
                video.setvUrl(cursor.getString(cursor.getColumnIndex(KEY_VIDEO_URL)));

                videoList.add(video);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return videoList;
    }

    /**
     * Returns the number of rows changed, which is 0 when no row has this video_id.
     */
    public int updateVideo(Video video) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_VIDEO_ID, video.getId());
        values.put(KEY_VIDEO_IMAGE, video.getvThumb());
        values.put(KEY_VIDEO_URL, video.getvUrl());

        return db.update(TABLE_VIDEOS, values, KEY_VIDEO_ID + " = ?",
                new String[]{String.valueOf(video.getId())});
    }

    /**
     * Removes every row that has this video_id.
     */
    public void deleteVideo(Video video) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_VIDEOS, KEY_VIDEO_ID + " = ?",
                new String[]{String.valueOf(video.getId())});
        db.close();
    }

    /**
     * Counts by fetching all rows and reading the size of the cursor.
     */
    public int getVideosCount() {
        String countQuery = "SELECT  * FROM " + TABLE_VIDEOS;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }
}
