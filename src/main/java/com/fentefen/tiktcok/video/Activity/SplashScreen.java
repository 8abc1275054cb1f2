/*
 * Shows the splash layout and sends one GET to the server_url string resource followed by config.
 * The reply goes to SplashResponseListener and any Volley error goes to SplashErrorListener.
 */
package com.fentefen.tiktcok.video.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.fentefen.funny.musically.R;

import unnamed.SplashErrorListener;
import unnamed.SplashResponseListener;

/**
 * Launcher screen: asks the backend for its config; the listeners route to the next screen.
 */
public class SplashScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // A new request queue is made here; Volley runs the request off the main thread and calls
        // both listeners back on it.
        Volley.newRequestQueue(this).add(new StringRequest(Request.Method.GET, getString(R.string.server_url) + "config",
                new SplashResponseListener(this), new SplashErrorListener(this)));
    }
}
