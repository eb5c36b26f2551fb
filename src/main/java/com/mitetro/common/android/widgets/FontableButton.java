/*
 * Button that takes its font from the typeFace attribute, resolved through the shared FontMgr, or
 * else from the app-wide typeface given by ViewUtils. Attributes are read with the
 * fontableButtonStyle theme attribute as the default style, so a theme can supply typeFace as well
 * as the XML tag.
 */
package com.mitetro.common.android.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.mitetro.common.android.R;
import com.mitetro.common.android.utils.ViewUtils;

/**
 * A button which has the font family variant associated with the typeface.
 */
public class FontableButton extends AppCompatButton {
    public FontableButton(Context context) {
        this(context, null);
    }

    public FontableButton(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.fontableButtonStyle);
    }

    public FontableButton(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
        // The typed array is recycled right after init, so init must read everything it needs
        // before returning.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Fontable, defaultStyle, 0);
        init(context, typedArray);
        typedArray.recycle();
    }

    private void init(Context context, TypedArray typedArray) {

        // Layout previews skip font loading, because FontMgr loads through the running
        // application's context.
        if (isInEditMode()) {
            return;
        }
        String typeFace = typedArray.getString(R.styleable.Fontable_typeFace);
        if (!TextUtils.isEmpty(typeFace)) {
            // get the shared FontMgr
            FontMgr mgr = FontMgr.getInstance(context.getAssets());
            Typeface typeface = mgr.getTypeFace(typeFace);
            if (typeface != null) {
                // Passing the current style keeps bold or italic set in XML; with no current
                // typeface, NORMAL is used.
                setTypeface(typeface, getTypeface() != null ? getTypeface().getStyle() : Typeface.NORMAL);
            }
        } else {
            Typeface applicationWideTypeface = ViewUtils.getAppWideTypeface(getContext());
            if (applicationWideTypeface != null) {
                setTypeface(applicationWideTypeface, getTypeface() != null ? getTypeface().getStyle() : Typeface.NORMAL);
            }
        }
    }
}
