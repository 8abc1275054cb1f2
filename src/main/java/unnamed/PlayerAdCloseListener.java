/*
 * Runs when the full-screen ad from the permission flow closes. It opens the player with the list
 * screen's videos, the tapped index from the parent listener, and the current page under the key
 * counter. It then asks the ad manager to show a full-screen ad, reaching the activity through the
 * parent's owner.
 */
package unnamed;

import android.content.Intent;

import com.fentefen.tiktcok.video.Activity.ListActivity;
import com.fentefen.tiktcok.video.admanage.AdManager;
import com.fentefen.tiktcok.video.player.PlayerActivity;

final class PlayerAdCloseListener implements AdManager.OnAdListner {
    final PermissionsResultListener parent;

    PlayerAdCloseListener(PermissionsResultListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onAdClose() {
        Intent intent = new Intent(this.parent.owner.activity.getApplicationContext(), PlayerActivity.class);
        intent.putParcelableArrayListExtra("list", ListActivity.getVideos(this.parent.owner.activity));
        intent.putExtra("index", this.parent.index);
        intent.putExtra("counter", ListActivity.getPage(this.parent.owner.activity));
        this.parent.owner.activity.startActivity(intent);
        AdManager.showFullScreenAd(this.parent.owner.activity.getApplicationContext());
    }
}
