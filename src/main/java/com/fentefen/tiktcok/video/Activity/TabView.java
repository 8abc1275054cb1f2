/*
 * A LinearLayout that inflates view_tab into itself and keeps both indicators and both titles as
 * public fields. Each tab's click goes to its own listener object, which is given this view.
 * resetTabs gives both tabs the unselected look, and getListener exposes the selection listener,
 * which stays null until setOnItemSelectionListener is called.
 */
package com.fentefen.tiktcok.video.Activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fentefen.funny.musically.R;

import unnamed.TabViewFirstClickListener;
import unnamed.TabViewSecondClickListener;

/**
 * Two tabs, "Y" (selected at start) and "T"; the selected tab shows its indicator and a white,
 * larger title.
 */
public class TabView extends LinearLayout {

    public View firstIndicator;
    public TextView firstTitle;
    public View secondIndicator;
    public TextView secondTitle;
    private OnItemSelectionListner listener;

    public interface OnItemSelectionListner {
        void onItemSelected(String tag);
    }

    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot set to true, the layout's views become children of this view, so the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_tab, this, true);
        firstIndicator = findViewById(R.id.first_indicator);
        firstTitle = findViewById(R.id.first_title);
        secondIndicator = findViewById(R.id.second_indicator);
        secondTitle = findViewById(R.id.second_title);
        findViewById(R.id.first_tab).setOnClickListener(new TabViewFirstClickListener(this));
        findViewById(R.id.second_tab).setOnClickListener(new TabViewSecondClickListener(this));
    }

    public void setOnItemSelectionListener(OnItemSelectionListner listener) {
        this.listener = listener;
    }

    public static OnItemSelectionListner getListener(TabView tabView) {
        return tabView.listener;
    }

    /**
     * Leaves both tabs unselected: indicators hidden, titles dimmed and smaller.
     */
    public static void resetTabs(TabView tabView) {
        // Both titles get the same dimmed color and size 15, in sp, the unit that
        // setTextSize(float) uses.
        int dimmed = ContextCompat.getColor(tabView.getContext(), R.color.colorTabDimmed);
        tabView.firstIndicator.setVisibility(View.INVISIBLE);
        tabView.firstTitle.setTextColor(dimmed);
        tabView.firstTitle.setTextSize(15f);
        tabView.secondIndicator.setVisibility(View.INVISIBLE);
        tabView.secondTitle.setTextColor(dimmed);
        tabView.secondTitle.setTextSize(15f);
    }
}
