/*
 * A category button whose background, set when it is constructed, is the btn_default_category
 * ripple drawable, and whose colour bar can be recoloured afterwards.
 */
package com.mitetro.consumer.android.ui.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;

import com.mitetro.common.android.widgets.FontableButton;
import com.mitetro.consumer.android.R;

public class ButtonCategory extends FontableButton {

	public ButtonCategory(Context context) {
		this(context, null);
	}

	public ButtonCategory(Context context, AttributeSet attrs) {
		this(context, attrs, R.attr.fontableButtonStyle);
	}

	public ButtonCategory(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	/**
	 * Walks the background's layer ids down to the colour-bar shape and sets its fill; it relies
	 * on the drawable set by init staying in place, since the casts fail on any other background.
	 */
	public void setHightlightColour(int colour) {
		LayerDrawable btnLayer = (LayerDrawable) ((RippleDrawable) getBackground()).findDrawableByLayerId(R.id.categoryDrawable_shape);

		GradientDrawable colourBar = (GradientDrawable) btnLayer.findDrawableByLayerId(R.id.btn_color_line);

		colourBar.setColor(colour);
	}

	private void init(Context context) {
		setBackground(context.getDrawable(R.drawable.btn_default_category));
	}
}
