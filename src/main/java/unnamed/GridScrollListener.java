/*
 * Implements endless scrolling for the list screen's grid. On a downward scroll it compares counts
 * from the grid layout manager, and when the end is reached and no load is running it advances the
 * page and starts a fetch. The response handlers later clear the loading flag.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentefen.tiktcok.video.Activity.ListActivity;

public final class GridScrollListener extends RecyclerView.OnScrollListener {
    final ListActivity activity;
    public GridScrollListener(ListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public final void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        Log.v("response", dy + " dy");
        GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        // Only downward movement (positive dy) can start a load; upward scrolls and
        // horizontal-only movement skip the check.
        if (dy > 0) {
            int totalItemCount = layoutManager.getItemCount();
            int visibleItemCount = layoutManager.getChildCount();
            int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();
            Log.v("response", String.valueOf(totalItemCount));
            Log.v("response", "" + visibleItemCount + pastVisibleItems);
            // Load the next page once the end of the grid is reached
            if (!this.activity.isLoading && totalItemCount - visibleItemCount <= pastVisibleItems) {
                // Example: 20 items with 6 visible and the first visible at 14 gives 20 - 6 <= 14,
                // so the next page is requested.
                ListActivity.nextPage(this.activity);
                ListActivity.loadVideos(this.activity);
                // Setting the flag stops later scroll events from firing duplicate requests until
                // a response handler resets it.
                this.activity.isLoading = true;
            }
        }
    }
}
