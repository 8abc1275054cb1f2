/*
 * Volley error handler for the splash request. It shows a retry toast and, for a ServerError that
 * carries a response, logs the response body.
 */
package unnamed;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.fentefen.tiktcok.video.Activity.SplashScreen;

import java.io.UnsupportedEncodingException;

public final class SplashErrorListener implements Response.ErrorListener {
    final SplashScreen screen;

    public SplashErrorListener(SplashScreen splashScreen) {
        this.screen = splashScreen;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {

        Toast.makeText(screen.getApplicationContext(), "Try again after sometime!", Toast.LENGTH_SHORT).show();
        NetworkResponse networkResponse = volleyError.networkResponse;
        if (volleyError instanceof ServerError && networkResponse != null) {
            try {
                // Decodes the body with the charset named in the response headers, or utf-8 when
                // none is given. Both catch blocks only print the stack trace, so a decoding
                // failure leaves just the toast.
                String body = new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers, "utf-8"));
                Log.v("res", body);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }
}
