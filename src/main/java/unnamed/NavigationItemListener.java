/*
 * Routes navigation-rail menu selections on the list screen. Download, favourites and privacy
 * policy each start their own screen, and home reloads the feed in place. Rate-us opens the store
 * listing and share-app sends the listing link through a chooser. Every handled item then hides
 * the rail and returns true, while unknown ids return false and leave the rail as it is.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;

import com.fentefen.funny.musically.R;
import com.fentefen.tiktcok.video.Activity.FavActivity;
import com.fentefen.tiktcok.video.Activity.ListActivity;
import com.fentefen.tiktcok.video.Activity.PPActivity;
import com.fentefen.tiktcok.video.Activity.SaveActivity;
import com.fentefen.tiktcok.video.App;
import com.google.android.material.navigation.NavigationBarView;

public final class NavigationItemListener implements NavigationBarView.OnItemSelectedListener {
    final ListActivity activity;
    public NavigationItemListener(ListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onNavigationItemSelected(@NonNull MenuItem item) {
        Intent rateIntent;
        switch (item.getItemId()) {
            case R.id.download:
                this.activity.startActivity(new Intent(this.activity.getApplicationContext(), SaveActivity.class));
                break;
            case R.id.favourite:
                this.activity.startActivity(new Intent(this.activity.getApplicationContext(), FavActivity.class));
                break;
            // Home clears the list, resets the page and draws a new random key before loading.
            case R.id.home:
                ListActivity.getVideos(this.activity).clear();
                ListActivity.resetPage(this.activity);
                ListActivity.setRandomKey(this.activity, App.randomString());
                ListActivity.loadVideos(this.activity);
                break;
            case R.id.privacy_policy:
                this.activity.startActivity(new Intent(this.activity.getApplicationContext(), PPActivity.class));
                break;
            case R.id.rate_us:
                // Targets the store app's market scheme first. The flags keep the store page out
                // of this app's history and open it as a separate task.
                Uri uri = Uri.parse("market://details?id=" + this.activity.getPackageName());
                rateIntent = new Intent(Intent.ACTION_VIEW, uri);
                rateIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                // The break inside both try and catch leaves the switch either way, so the rail is
                // still hidden after rating.
                try {
                    this.activity.startActivity(rateIntent);
                    break;
                } catch (ActivityNotFoundException e) {
                    // Reached when no app handles the market scheme: the web listing for this
                    // package opens in whatever app handles http links.
                    this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + this.activity.getPackageName())));
                    break;
                }
            case R.id.share_app:
                // The shared text is the web store address built from this app's package name,
                // sent as plain text.
                String message = "http://play.google.com/store/apps/details?id=" + this.activity.getPackageName();
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, message);
                this.activity.startActivity(Intent.createChooser(intent, "Share"));
                break;
            default:
                // Returning false tells the navigation view the item was not handled and skips
                // hiding the rail below.
                return false;
        }
        ListActivity.getNavigationRail(this.activity).setVisibility(View.GONE);
        return true;
    }
}
