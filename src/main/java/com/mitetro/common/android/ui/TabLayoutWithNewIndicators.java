/*
 * A TabLayout that gives each tab a TabWithNewIndicator custom view and listens to its own
 * selection changes. Every constructor registers the layout as its own OnTabSelectedListener.
 * Selecting a tab bolds the TextView with id android.R.id.text1 in its custom view, and
 * unselecting the tab returns that text to normal.
 */
package com.mitetro.common.android.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.mitetro.common.android.widgets.TabWithNewIndicator;

/**
 * A {@link TabLayout} which uses a {@link TabWithNewIndicator} in each tab.
 */
public class TabLayoutWithNewIndicators extends TabLayout implements TabLayout.OnTabSelectedListener {
    public TabLayoutWithNewIndicators(Context context) {
        super(context);
        addOnTabSelectedListener(this);
    }

    public TabLayoutWithNewIndicators(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnTabSelectedListener(this);
    }

    public TabLayoutWithNewIndicators(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addOnTabSelectedListener(this);
    }

    @Override
    public TabLayout.Tab newTab() {
        TabLayout.Tab tab = super.newTab();
        TabWithNewIndicator tabItem = new TabWithNewIndicator(getContext());
        tab.setCustomView(tabItem);
        tabItem.setSelected(false);
        return tab;
    }

    @Override
    public void onTabSelected(Tab tab) {
        setTextSelected(tab, true);
    }

    @Override
    public void onTabUnselected(Tab tab) {
        setTextSelected(tab, false);
    }

    private void setTextSelected(Tab tab, boolean isSelected) {
        // The cast expects the view set by newTab. A tab with no custom view, or a view without a
        // text1 TextView, is left unchanged.
        TabWithNewIndicator tabItem = (TabWithNewIndicator) tab.getCustomView();
        if (tabItem != null) {
            TextView tabText = tabItem.findViewById(android.R.id.text1);
            if (tabText != null) {
                // With a null typeface, setTypeface uses the default family in the requested bold
                // or normal style.
                tabText.setTypeface(null, isSelected ? Typeface.BOLD : Typeface.NORMAL);
            }
        }
    }

    @Override
    public void onTabReselected(Tab tab) {

    }
}
