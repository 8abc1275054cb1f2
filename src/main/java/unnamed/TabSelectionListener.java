/*
 * Reloads the list screen when a tab is chosen. Both branches clear the shared video list, refresh
 * the adapter, reset the page and draw a new random key. Tag Y then loads regular videos, and
 * every other tag loads trending ones.
 */
package unnamed;

import com.fentefen.tiktcok.video.Activity.ListActivity;
import com.fentefen.tiktcok.video.Activity.TabView;
import com.fentefen.tiktcok.video.App;

public final class TabSelectionListener implements TabView.OnItemSelectionListner {
    final ListActivity activity;
    public TabSelectionListener(ListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(String tag) {
        if (tag.equals("Y")) {
            ListActivity.getVideos(this.activity).clear();
            // The adapter is told right after clearing so the grid does not keep showing removed
            // items while the new page loads.
            ListActivity.getAdapter(this.activity).notifyDataSetChanged();
            ListActivity.resetPage(this.activity);
            ListActivity.setRandomKey(this.activity, App.randomString());
            ListActivity.loadVideos(this.activity);
            return;
        }
        ListActivity.getVideos(this.activity).clear();
        ListActivity.getAdapter(this.activity).notifyDataSetChanged();
        ListActivity.resetPage(this.activity);
        ListActivity.setRandomKey(this.activity, App.randomString());
        ListActivity.loadTrendVideos(this.activity);
    }
}
