/*
 * Plays one video from a list passed in the Intent, with index as the current position. play sets
 * the title and the video URI, starts playback and refreshes the like icon; move changes index
 * within the list's bounds and calls play again. showLike asks DatabaseHandler whether the current
 * id is stored. DownloadTask copies the current video's URL into SaveActivity's folder in the
 * background and toasts the outcome.
 */
package com.fentefen.tiktcok.video.player;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.fentefen.funny.musically.R;
import com.fentefen.tiktcok.video.Activity.SaveActivity;
import com.fentefen.tiktcok.video.Helper.DatabaseHandler;
import com.fentefen.tiktcok.video.Model.Video;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;

import unnamed.PlayerDownloadClickListener;
import unnamed.PlayerLikeClickListener;
import unnamed.PlayerMoveClickListener;

/**
 * Plays the video at "index" of "list", moves to the next or previous one, likes (favourites) and
 * downloads it into the folder that SaveActivity lists.
 */
public class PlayerActivity extends AppCompatActivity {

    private ArrayList<Video> videos;
    private int index;
    private VideoView videoView;
    private TextView titleView;
    private ImageView likeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        // The list arrives as Parcelables, so Video has to be Parcelable; index defaults to 0 when
        // the extra is absent.
        videos = getIntent().getParcelableArrayListExtra("list");
        index = getIntent().getIntExtra("index", 0);
        videoView = findViewById(R.id.video_view);
        titleView = findViewById(R.id.tv_title);
        likeView = findViewById(R.id.iv_like);
        likeView.setOnClickListener(new PlayerLikeClickListener(this));
        findViewById(R.id.btn_download).setOnClickListener(new PlayerDownloadClickListener(this));
        findViewById(R.id.btn_next).setOnClickListener(new PlayerMoveClickListener(this, 1));
        findViewById(R.id.btn_previous).setOnClickListener(new PlayerMoveClickListener(this, -1));
        play(this);
    }

    public static Video getVideo(PlayerActivity activity) {
        // After onCreate, index changes only in move, which keeps it inside the list.
        return activity.videos.get(activity.index);
    }

    /**
     * Moves by step within the list; a step past either end is ignored.
     */
    public static void move(PlayerActivity activity, int step) {
        // With index 0 in a list of 3, step -1 gives -1 and nothing happens, while step 1 gives 1
        // and that video plays.
        int next = activity.index + step;
        if (next >= 0 && next < activity.videos.size()) {
            activity.index = next;
            play(activity);
        }
    }

    private static void play(PlayerActivity activity) {
        Video video = getVideo(activity);
        activity.titleView.setText(video.getTitle());
        activity.videoView.setVideoURI(Uri.parse(video.getvUrl()));
        activity.videoView.start();
        // Runs on every play so the icon follows the current video rather than the first one.
        showLike(activity);
    }

    /**
     * The active like icon while the video is in the favourites.
     */
    public static void showLike(PlayerActivity activity) {
        // A new DatabaseHandler is made on each call; a non-null row for the id means the video is
        // a favourite.
        boolean liked = new DatabaseHandler(activity).getVideo(getVideo(activity).getId()) != null;
        activity.likeView.setImageResource(liked ? R.drawable.ic_likeactiveted : R.drawable.ic_like);
    }

    /**
     * Copies a video's file into the save folder off the main thread, then says how it went.
     */
    public static class DownloadTask extends AsyncTask<Video, Void, Boolean> {
        final PlayerActivity activity;

        public DownloadTask(PlayerActivity activity) {
            this.activity = activity;
        }

        @Override
        protected Boolean doInBackground(Video... videos) {
            Video video = videos[0];
            // Uses the title, or the id when the title is null, with slashes turned into
            // underscores so the name stays a single file in the folder. For example, My/Cat is
            // saved as My_Cat.mp4, and a later video with the same name overwrites it.
            String name = (video.getTitle() != null ? video.getTitle() : video.getId()).replace('/', '_');
            File file = new File(SaveActivity.getSaveFolder(activity), name + ".mp4");
            try (InputStream in = new URL(video.getvUrl()).openStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                // Removes any partly written file so the saved list does not show an incomplete
                // video.
                file.delete();
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean saved) {
            // Runs on the main thread and uses the application context for the toast.
            Toast.makeText(activity.getApplicationContext(), saved ? "Video saved" : "Download failed", Toast.LENGTH_SHORT).show();
        }
    }
}
