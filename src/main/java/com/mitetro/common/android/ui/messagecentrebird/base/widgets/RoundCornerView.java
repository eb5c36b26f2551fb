/*
 * Clips the image to a rounded rectangle each time it draws. The path and bounds fields are reused
 * across draws and rebuilt from the current width and height, so a resized view still gets correct
 * corners.
 */
package com.mitetro.common.android.ui.messagecentrebird.base.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image drawn with rounded corners.
 */
public class RoundCornerView extends AppCompatImageView {
    private static final float CORNER_RADIUS_DP = 8f;
    private final Path myClipPath = new Path();
    private final RectF myBounds = new RectF();

    public RoundCornerView(Context context) {
        this(context, null);
    }

    public RoundCornerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Converts 8 dp to pixels; at density 2 this gives a radius of 16 px.
        float radius = CORNER_RADIUS_DP * getResources().getDisplayMetrics().density;
        myBounds.set(0, 0, getWidth(), getHeight());
        myClipPath.reset();
        myClipPath.addRoundRect(myBounds, radius, radius, Path.Direction.CW);
        // Saving and restoring around the clip limits it to this image's drawing, so later drawing
        // on the canvas is not clipped.
        canvas.save();
        canvas.clipPath(myClipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
