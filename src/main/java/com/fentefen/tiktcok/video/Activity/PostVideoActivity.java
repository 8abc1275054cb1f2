/*
 * Previews a local video and uploads it together with a title. showUploadDialog builds an
 * UploadTask, shows a non-cancelable dialog whose Cancel button holds that task, and runs the task
 * with the path and the typed title. In the background the task writes a multipart body through
 * AndroidMultiPartEntity over an HttpURLConnection, storing the body size in contentLength first.
 * Values published through publishUpdate fill the dialog's bar and label, and the reply's message,
 * or a failure text, is toasted after the dialog is dismissed.
 */
package com.fentefen.tiktcok.video.Activity;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.fentefen.funny.musically.R;
import com.fentefen.tiktcok.video.App;

import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import unnamed.CancelUploadClickListener;
import unnamed.FinishClickListener;
import unnamed.PostVideoClickListener;
import unnamed.UploadProgressListener;

/**
 * Shows the chosen video ("path") with a title field; Post uploads both to the backend.
 */
public class PostVideoActivity extends AppCompatActivity {

    /**
     * Size of the upload's body, for the percentage.
     */
    public long contentLength;
    private String path;
    private EditText titleView;
    private Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_video);
        // The same path later becomes the upload task's first parameter.
        path = getIntent().getStringExtra("path");
        titleView = findViewById(R.id.et_title);
        VideoView videoView = findViewById(R.id.video_view);
        videoView.setVideoPath(path);
        videoView.start();
        findViewById(R.id.btn_post).setOnClickListener(new PostVideoClickListener(this));
        findViewById(R.id.iv_back).setOnClickListener(new FinishClickListener(this));
    }

    /**
     * Shows the upload dialog (progress and Cancel) and starts the upload.
     */
    public static void showUploadDialog(PostVideoActivity activity) {
        // The task is created first so the Cancel listener holds the same instance that is
        // executed below.
        UploadTask task = new UploadTask(activity);
        activity.progressDialog = new Dialog(activity);
        activity.progressDialog.setContentView(R.layout.dialog_upload);
        // Back presses and outside taps leave the dialog up, so it closes only through code such
        // as the dismiss in onPostExecute.
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.findViewById(R.id.btn_cancel).setOnClickListener(new CancelUploadClickListener(activity, task));
        activity.progressDialog.show();
        // params[0] is the file path and params[1] the title, the order in which doInBackground
        // reads them.
        task.execute(activity.path, activity.titleView.getText().toString());
    }

    public static Dialog getProgressDialog(PostVideoActivity activity) {
        return activity.progressDialog;
    }

    /**
     * Posts the file as part "video" and the title as part "title" to the backend's upload, with
     * the progress in percent; the reply's message is shown at the end.
     */
    public static class UploadTask extends AsyncTask<String, Integer, String> {
        public final PostVideoActivity activity;

        UploadTask(PostVideoActivity activity) {
            this.activity = activity;
        }

        /**
         * publishProgress is protected; this static bridge lets code outside the task post values,
         * which AsyncTask then delivers to onProgressUpdate on the main thread.
         */
        public static void publishUpdate(UploadTask task, Integer[] values) {
            task.publishProgress(values);
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                AndroidMultiPartEntity entity = new AndroidMultiPartEntity(new UploadProgressListener(this));
                entity.addPart("video", new FileBody(new File(params[0])));
                entity.addPart("title", new StringBody(params[1], ContentType.TEXT_PLAIN));
                // Stored before any byte is written, so the size is already there when the first
                // transferred call arrives; it is written on the background thread.
                activity.contentLength = entity.getContentLength();
                HttpURLConnection connection = (HttpURLConnection) new URL(((App) activity.getApplication()).baseUrl + "upload").openConnection();
                connection.setDoOutput(true);
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", entity.getContentType().getValue());
                // Fixed-length mode streams the body as it is written instead of buffering all of
                // it, and it requires exactly contentLength bytes to be written.
                connection.setFixedLengthStreamingMode(activity.contentLength);
                try (OutputStream out = connection.getOutputStream()) {
                    entity.writeTo(out);
                }
                ByteArrayOutputStream reply = new ByteArrayOutputStream();
                // getInputStream throws for HTTP error statuses, which ends in the catch block and
                // the failure text.
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[4096];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        reply.write(buffer, 0, n);
                    }
                }
                // optString returns an empty string when the reply has no "message", which would
                // give a blank toast; a reply that is not JSON throws and is reported as a
                // failure.
                return new JSONObject(reply.toString("UTF-8")).optString("message");
            } catch (Exception e) {
                e.printStackTrace();
                return "Upload failed";
            }
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            ((ProgressBar) activity.progressDialog.findViewById(R.id.progress_bar)).setProgress(values[0]);
            ((TextView) activity.progressDialog.findViewById(R.id.tv_percent)).setText(values[0] + "%");
        }

        @Override
        protected void onPostExecute(String message) {
            // Runs on the main thread once doInBackground has returned its message.
            activity.progressDialog.dismiss();
            Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_LONG).show();
        }
    }
}
