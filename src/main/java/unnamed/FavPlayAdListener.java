/*
 * Runs after a full-screen ad closes on the favourites screen. It opens the favourites player with
 * the activity's video list under the key list and the tapped position under the key index. It
 * then asks the ad manager to show another full-screen ad, reaching the activity through the
 * holder's activity field.
 */
package unnamed;

import android.content.Intent;

import com.fentefen.tiktcok.video.Activity.FavActivity;
import com.fentefen.tiktcok.video.admanage.AdManager;
import com.fentefen.tiktcok.video.player.FavPlayerActivity;

final class FavPlayAdListener implements AdManager.OnAdListner {
    final ActivityHolder activityHolder;
    final int index;

    FavPlayAdListener(ActivityHolder activityHolder, int index) {
        this.activityHolder = activityHolder;
        this.index = index;
    }

    @Override
    public final void onAdClose() {
        Intent intent = new Intent(activityHolder.activity.getApplicationContext(), FavPlayerActivity.class);
        intent.putParcelableArrayListExtra("list", FavActivity.getVideos(activityHolder.activity));
        intent.putExtra("index", this.index);
        activityHolder.activity.startActivity(intent);
        AdManager.showFullScreenAd(activityHolder.activity.getApplicationContext());
    }
}
