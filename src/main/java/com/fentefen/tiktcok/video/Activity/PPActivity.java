/*
 * Shows the privacy policy page in a WebView under an action bar with an Up arrow, and closes the
 * screen when that arrow is tapped.
 */
package com.fentefen.tiktcok.video.Activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.fentefen.funny.musically.R;

/**
 * Shows the privacy policy page, the same one that the start screen's link opens.
 */
public class PPActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pp);
        getSupportActionBar().setTitle(R.string.privacy_policy);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        WebView webView = findViewById(R.id.webview);
        webView.loadUrl("http://publisher.example/privacy-policy.html");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // android.R.id.home is the Up arrow; finishing returns to the screen that started this
        // one, and every other item goes to the default handling.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
