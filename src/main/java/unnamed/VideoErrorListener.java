/*
 * Error callback for a Volley video request on the list screen. It logs the error, hides the
 * progress bar and shows a generic network message. When the error is a server error with a
 * response attached, it also logs the response body, decoded using the header charset with UTF-8
 * as the default.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.fentefen.tiktcok.video.Activity.ListActivity;

import java.io.UnsupportedEncodingException;

public final class VideoErrorListener implements Response.ErrorListener {
    final ListActivity activity;
    public VideoErrorListener(ListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        Log.v("error", volleyError.toString());
        ListActivity.getProgressBar(this.activity).setVisibility(View.GONE);
        ListActivity.showError(this.activity, "Some network error!");
        NetworkResponse errResponse = volleyError.networkResponse;
        // Non-server errors, or server errors lacking a network response, have no body to decode,
        // so handling ends after the message.
        if ((volleyError instanceof ServerError) && errResponse != null) {
            // Both catch blocks only print the stack trace, keeping any decoding exception inside
            // this callback.
            try {
                Log.v("res", new String(errResponse.data, HttpHeaderParser.parseCharset(errResponse.headers, "utf-8")));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }
}
