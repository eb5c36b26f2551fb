package com.mitetro.common.android.widgets;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Draws the spanned text in the given typeface (e.g. one of the app's fonts in a toolbar title).
 */
public class CustomTypefaceSpan extends MetricAffectingSpan {

    private final Typeface myTypeface;

    public CustomTypefaceSpan(Typeface typeface) {
        myTypeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setTypeface(myTypeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        paint.setTypeface(myTypeface);
    }
}
