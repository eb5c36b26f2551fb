/*
 * A TabLayout whose newTab gives each tab a custom Button, inflated from
 * R.layout.tab_hipages_button, in place of the default tab content.
 */
package com.mitetro.common.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;

import com.google.android.material.tabs.TabLayout;
import com.mitetro.common.android.R;

/**
 * A {@link TabLayout} which uses its own custom view in each tab, namely the same style Hipages button.
 */
public class TabLayoutHipagesButton extends TabLayout {
    public TabLayoutHipagesButton(Context context) {
        super(context);
    }

    public TabLayoutHipagesButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabLayoutHipagesButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public TabLayout.Tab newTab() {
        TabLayout.Tab tab = super.newTab();
        // This layout is passed as parent only to supply layout params and is not attached,
        // because setCustomView adds the button to the tab.
        Button tabItem = (Button) LayoutInflater.from(getContext()).inflate(R.layout.tab_hipages_button,
                this, false);
        // The button is made non-clickable, so it does not consume touches and tab selection stays
        // with the TabLayout.
        tabItem.setClickable(false);
        tab.setCustomView(tabItem);
        tabItem.setSelected(false);
        return tab;
    }
}
