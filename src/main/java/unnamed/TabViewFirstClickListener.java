/*
 * Selects TabView's first tab. After the tabs are reset it shows the first indicator, makes the
 * title white at 17sp, and reports "Y" to the listener if one is set.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

import com.fentefen.tiktcok.video.Activity.TabView;

public final class TabViewFirstClickListener implements View.OnClickListener {
    final TabView tabView;

    public TabViewFirstClickListener(TabView tabView) {
        this.tabView = tabView;
    }

    @Override
    public final void onClick(View view) {
        // A visible indicator means this tab is already selected, so a repeat tap neither restyles
        // the tab nor notifies the listener.
        if (tabView.firstIndicator.getVisibility() == View.VISIBLE) {
            return;
        }
        TabView.resetTabs(tabView);
        tabView.firstIndicator.setVisibility(View.VISIBLE);
        tabView.firstTitle.setTextColor(Color.parseColor("#FFFFFF"));
        tabView.firstTitle.setTextSize(17f);
        if (TabView.getListener(tabView) != null) {
            TabView.getListener(tabView).onItemSelected("Y");
        }
    }
}
