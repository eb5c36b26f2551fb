/*
 * Divider layout with a FontableTextView added in code at its centre as the label. The label is
 * built from the same attrs and default style as the divider, so text, text appearance and
 * typeFace attributes set on the divider reach the label. Its background is a rounded light grey
 * drawable unless fontBackground supplies one. The text and background setters forward to the
 * label.
 */
package com.mitetro.common.android.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mitetro.common.android.R;

/**
 * A divider, with a text in the middle of it.
 *
 *
 * Relies on one attribute <code>android:text</code> which is the actual text shown in the view.
 * The divider uses any provided text format attributes and typeface attributes.
 */
public class NamedDivider extends FrameLayout {

    /**
     * Created in init after the divider layout is inflated, so it is the last child and is drawn
     * above the divider.
     */
    FontableTextView myTxbName;

    public NamedDivider(Context context) {
        this(context, null);
    }

    public NamedDivider(Context context, AttributeSet attrs) {
        // Uses the text view style as the default, since the label reads its attributes through
        // the same defStyleAttr.
        this(context, attrs, R.attr.fontableTextViewStyle);
    }

    public NamedDivider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Fontable, defStyleAttr, 0);
        init(context, attrs, defStyleAttr, 0);
        typedArray.recycle();


    }

    @TargetApi(21)
    public NamedDivider(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Fontable, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
        typedArray.recycle();
    }

    public final void setText(int resId){
        myTxbName.setText(resId);
    }

    public final void setText(CharSequence text){
        myTxbName.setText(text);
    }

    public final void setTextBackGround(Drawable background){ myTxbName.setBackground(background);}

    /**
     * Overrides View's method so that background resources set on the divider go to the label
     * instead of the frame.
     */
    public void setBackgroundResource(int textBackground){ myTxbName.setBackgroundResource(textBackground);}

    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes){
        LayoutInflater.from(context).inflate(R.layout.widget_divider_named, this, true);
        // The label gets no defStyleRes, even when the four-argument constructor is used.
        myTxbName = new FontableTextView(context, attrs, defStyleAttr);
        // Padding sits inside the label's background, so the rounded shape extends past the text
        // by padding_half vertically and padding_double horizontally.
        int expectedPadVertical = context.getResources().getDimensionPixelSize(R.dimen.padding_half);
        int expectedPadHorizontal = context.getResources().getDimensionPixelSize(R.dimen.padding_double);
        myTxbName.setPadding(expectedPadHorizontal,expectedPadVertical,expectedPadHorizontal, expectedPadVertical);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NamedDivider, defStyleAttr, defStyleRes);
        Drawable textBackground = typedArray.getDrawable(R.styleable.NamedDivider_fontBackground);
        typedArray.recycle();
        // Default background, replaced below when fontBackground is set.
        myTxbName.setBackgroundResource(R.drawable.rounded_light_grey_bg);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        myTxbName.setLayoutParams(layoutParams);
        if(textBackground != null){
            setTextBackGround(textBackground);
        }
        addView(myTxbName);
    }
}
