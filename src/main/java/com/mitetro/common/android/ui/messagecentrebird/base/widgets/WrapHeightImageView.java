/*
 * Measures an image view from a fixed size set through setSize or, failing that, from the
 * drawable's intrinsic size. It then clamps that size to the view's minimum and maximum width and
 * height, keeping the aspect ratio where the bounds allow it. setSize stores the target and
 * requests a layout, so the next onMeasure picks it up.
 */
package com.mitetro.common.android.ui.messagecentrebird.base.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An implementation of {@link AppCompatImageView} that wraps its height to the height
 * of the image it is trying to display while taking into account {@link AppCompatImageView#getMinimumWidth()},
 * {@link AppCompatImageView#getMinimumHeight()}, {@link AppCompatImageView#getMaxWidth()} and {@link AppCompatImageView#getMaxHeight()}.
 */
class WrapHeightImageView extends AppCompatImageView
{

    /**
     * A fixed size from setSize. Zero, the initial value, or any non-positive value in either
     * field means no target size is set.
     */
    private int targetWidth = 0;
    private int targetHeight = 0;

    public WrapHeightImageView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    public WrapHeightImageView(Context context)
    {
        this(context, null);
    }

    public WrapHeightImageView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    /**
     * Both values must be positive to take effect. They are still clamped to the minimum and
     * maximum bounds when the view is measured.
     */
    public void setSize(int width, int height)
    {
        this.targetWidth = width;
        this.targetHeight = height;

        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        if ((targetWidth > 0) && (targetHeight > 0))
        {
            applyMeasuredDimension(targetWidth, targetHeight);
            return;
        }

        // Without a target size, the drawable's intrinsic size is the starting point, and the
        // parent's measure specs are not consulted.
        Drawable drawable = getDrawable();
        if (drawable != null)
        {
            int originalWidth = drawable.getIntrinsicWidth();
            int originalHeight = drawable.getIntrinsicHeight();

            applyMeasuredDimension(originalWidth, originalHeight);
        }
        else if ((targetWidth > 0) && (targetHeight > 0))
        {
            applyMeasuredDimension(targetWidth, targetHeight);
        }
        else
        {
            // The standard ImageView measurement is used only when there is no positive target
            // size and no drawable.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private void applyMeasuredDimension(int originalWidth, int originalHeight)
    {
        float minimumWidth = getMinimumWidth();
        float minimumHeight = getMinimumHeight();
        float maximumWidth = getMaxWidth();
        float maximumHeight = getMaxHeight();

        float measuredHeight = originalHeight;
        float measuredWidth = originalWidth;

        // The original width is less than the minimum width
        if (originalWidth < minimumWidth)
        {
            // Width is raised to the minimum and height is scaled by the same factor. For example,
            // a 50x40 image with minimum width 100 gives scale 2 and height 80, which is then
            // capped at the maximum height.
            measuredWidth = minimumWidth;
            float scale = minimumWidth / originalWidth;
            measuredHeight = originalHeight * scale;

            // If the scaled height still does not exceed the minimum height, the size is rescaled
            // from the minimum height instead, and the width is capped at the maximum width.
            if (measuredHeight > minimumHeight)
            {
                measuredHeight = Math.min(measuredHeight, maximumHeight);
            }
            else
            {
                measuredWidth = Math.min(originalWidth * (minimumHeight / originalHeight), maximumWidth);
                measuredHeight = minimumHeight;
            }
        }
        // The original width is greater than the maximum width
        else if (originalWidth > maximumWidth)
        {
            // Width is cut to the maximum and height is scaled to match, so 400x300 with maximum
            // width 200 gives 200x150. With minimum height 200, the else branch gives width
            // min(400*200/300, 200) = 200 and height 200.
            measuredWidth = maximumWidth;
            measuredHeight = maximumWidth * originalHeight / originalWidth;

            if (measuredHeight > minimumHeight)
            {
                measuredHeight = Math.min(measuredHeight, maximumHeight);
            }
            else
            {
                measuredWidth = Math.min(originalWidth * (minimumHeight / originalHeight), maximumWidth);
                measuredHeight = minimumHeight;
            }
        }
        // The original width lies between the minimum and the maximum width
        else if (originalHeight > minimumHeight)
        {
            measuredHeight = Math.min(originalHeight, maximumHeight);
        }
        else
        {
            measuredWidth = Math.min(originalWidth * (minimumHeight / originalHeight), maximumWidth);
            measuredHeight = minimumHeight;
        }

        // Fractional sizes are rounded up, so a scaled height of 80.2 becomes 81 pixels rather
        // than 80.
        setMeasuredDimension((int) Math.ceil(measuredWidth), (int) Math.ceil(measuredHeight));
    }
}
