package com.mitetro.common.android.widgets;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.mitetro.common.android.R;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * The custom view of a tab: its icon and text (android:id/icon, android:id/text1) and a "new"
 * dot, which sits on the icon when the tab shows one and beside the text otherwise.
 */
public class TabWithNewIndicator extends FrameLayout {

    @BindView(android.R.id.icon)
    ImageView myIcon;

    @BindView(R.id.new_indicator_with_icon)
    ImageView myNewIndicatorWithIcon;

    @BindView(R.id.new_indicator_without_icon)
    ImageView myNewIndicatorWithoutIcon;

    public TabWithNewIndicator(Context context) {
        super(context);
        inflate(context, R.layout.tab_with_new_indicator, this);
        ButterKnife.bind(this);
        setNewIndicatorVisibility(false);
    }

    public void setNewIndicatorVisibility(boolean visible) {
        boolean hasIcon = myIcon.getVisibility() == View.VISIBLE && myIcon.getDrawable() != null;
        myNewIndicatorWithIcon.setVisibility(visible && hasIcon ? View.VISIBLE : View.GONE);
        myNewIndicatorWithoutIcon.setVisibility(visible && !hasIcon ? View.VISIBLE : View.GONE);
    }
}
