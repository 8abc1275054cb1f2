/*
 * Parses a Volley string response into videos for the list screen. After hiding the progress bar,
 * a success status turns each video_data element into a Video appended to the shared list. It then
 * refreshes the adapter and clears the loading flag. Another status displays the server message,
 * and malformed JSON is printed and handled below.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.fentefen.tiktcok.video.Activity.ListActivity;
import com.fentefen.tiktcok.video.App;
import com.fentefen.tiktcok.video.Model.Video;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class VideoResponseListener implements Response.Listener {
    final ListActivity activity;
    public VideoResponseListener(ListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object obj) {
        // The raw listener type hands the body over as Object, so this cast requires the request
        // to produce a String.
        String response = (String) obj;
        ListActivity.getProgressBar(this.activity).setVisibility(View.GONE);
        try {
            Log.v("response", response);
            JSONObject responseObject = new JSONObject(response);
            if (responseObject.optString("status").equals("success")) {
                JSONArray jsonArray = responseObject.optJSONArray("video_data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonData = jsonArray.getJSONObject(i);
                    Video video = new Video();
                    // Each field uses optString, which yields an empty string when the key is
                    // missing, so one incomplete entry does not stop the loop.
                    video.setId(jsonData.optString("id"));
                    video.setTitle(jsonData.optString("title"));
                    video.setLikes(jsonData.optString("likes"));
                    video.setView(jsonData.optString("view"));
                    // The thumbnail address is the App base URL, then thumb/, the image name and
                    // .jpeg; for image abc that is baseUrl + "thumb/abc.jpeg". The video address
                    // on the next line follows the same pattern with video/ and .mp4.
                    video.setvThumb(((App) this.activity.getApplication()).baseUrl + "thumb/" + jsonData.optString("image") + ".jpeg");
                    video.setvUrl(((App) this.activity.getApplication()).baseUrl + "video/" + jsonData.optString("video") + ".mp4");
                    // New videos extend the existing list rather than replacing it, so later pages
                    // grow the feed until a reset clears it.
                    ListActivity.getVideos(this.activity).add(video);
                }
                ListActivity.getAdapter(this.activity).notifyDataSetChanged();
                // Resetting the flag re-enables the scroll listener's next-page request.
                this.activity.isLoading = false;
                ListActivity.showError(this.activity, "Data can't found!");
                return;
            }
            // For a non-success status the response's message field is shown, which is an empty
            // string when the key is absent.
            ListActivity.showError(this.activity, responseObject.optString("message"));
        } catch (JSONException e) {
            e.printStackTrace();
            // A malformed page clears the loading flag too, and shows the error on an empty list.
            this.activity.isLoading = false;
            ListActivity.showError(this.activity, "Data can't found!");
        }
    }
}
