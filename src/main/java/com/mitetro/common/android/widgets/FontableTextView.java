/*
 * Text view with the same font selection as FontableButton: the typeFace attribute through the
 * shared FontMgr first, else the app-wide typeface. It also re-applies its enabled state each time
 * it is attached to a window.
 */
package com.mitetro.common.android.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.mitetro.common.android.R;
import com.mitetro.common.android.utils.ViewUtils;

/**
 * A text view whose typeface can be set through the typeFace attribute,
 * falling back to the app-wide typeface.
 */
public class FontableTextView extends AppCompatTextView {
    public FontableTextView(Context context) {
        this(context, null);
    }

    public FontableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.fontableTextViewStyle);
    }

    public FontableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only attributes from the XML tag are read here, because defStyleAttr is not passed. A
        // typeFace set in the fontableTextViewStyle theme style is therefore not picked up, unlike
        // in FontableButton.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Fontable);
        init(context, typedArray);
        typedArray.recycle();
    }

    private void init(Context context, TypedArray typedArray) {
        // In the layout editor no fonts are loaded and the default typeface stays.
        if (isInEditMode()) {
            return;
        }
        String typeFace = typedArray.getString(R.styleable.Fontable_typeFace);
        if (!TextUtils.isEmpty(typeFace)) {
            // get the shared FontMgr
            FontMgr mgr = FontMgr.getInstance(context.getAssets());
            // An unknown key that is also not an asset path makes getTypeFace throw, so a bad
            // typeFace value fails inflation.
            Typeface typeface = mgr.getTypeFace(typeFace);
            if (typeface != null) {
                setTypeface(typeface, getTypeface() != null ? getTypeface().getStyle() : Typeface.NORMAL);
            }
        } else {
            Typeface applicationWideTypeface = ViewUtils.getAppWideTypeface(getContext());
            if (applicationWideTypeface != null) {
                setTypeface(applicationWideTypeface, getTypeface() != null ? getTypeface().getStyle() : Typeface.NORMAL);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // toggle the enabled state so the drawable state is refreshed
        final boolean enabled = isEnabled();
        // Setting false and then the saved value forces a real state change even when the view is
        // already enabled. State-dependent drawables and colours are then recalculated after
        // attachment.
        super.setEnabled(false);
        super.setEnabled(enabled);

    }


}
