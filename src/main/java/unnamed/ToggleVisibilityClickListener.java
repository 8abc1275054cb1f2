/*
 * Click handler that flips the list screen's navigation rail; only the visible state hides it, and
 * any other state, including invisible, makes it visible.
 */
package unnamed;

import android.view.View;

import com.fentefen.tiktcok.video.Activity.ListActivity;

public final class ToggleVisibilityClickListener implements View.OnClickListener {
    final ListActivity activity;
    public ToggleVisibilityClickListener(ListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (ListActivity.getNavigationRail(this.activity).getVisibility() == View.VISIBLE) {
            ListActivity.getNavigationRail(this.activity).setVisibility(View.GONE);
        } else {
            ListActivity.getNavigationRail(this.activity).setVisibility(View.VISIBLE);
        }
    }
}
