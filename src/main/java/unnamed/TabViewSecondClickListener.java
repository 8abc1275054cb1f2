/*
 * Selects TabView's second tab, mirroring TabViewFirstClickListener. It resets the tabs, shows the
 * second indicator, makes the title white at 17sp, and sends "T" to the listener if one is set.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

import com.fentefen.tiktcok.video.Activity.TabView;

public final class TabViewSecondClickListener implements View.OnClickListener {
    final TabView tabView;

    public TabViewSecondClickListener(TabView tabView) {
        this.tabView = tabView;
    }

    @Override
    public final void onClick(View view) {
        // Tapping the tab that is already selected returns early, so repeat taps are not reported
        // to the listener.
        if (tabView.secondIndicator.getVisibility() == View.VISIBLE) {
            return;
        }
        TabView.resetTabs(tabView);
        tabView.secondIndicator.setVisibility(View.VISIBLE);
        tabView.secondTitle.setTextColor(Color.parseColor("#FFFFFF"));
        tabView.secondTitle.setTextSize(17f);
        if (TabView.getListener(tabView) != null) {
            TabView.getListener(tabView).onItemSelected("T");
        }
    }
}
