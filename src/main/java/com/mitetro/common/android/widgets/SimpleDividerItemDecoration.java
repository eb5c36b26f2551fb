/*
 * Reserves space under list rows and paints a divider in it. getItemOffsets adds the divider's
 * intrinsic height below each row except the last, and onDraw draws the divider into that gap.
 * Both do nothing when the theme has no divider drawable.
 */
package com.mitetro.common.android.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the theme's list divider (android:listDivider) under every list item but the last, across
 * the list's padded width.
 */
public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable myDivider;

    public SimpleDividerItemDecoration(Context context) {
        // The typed array is recycled as soon as the drawable is read, as obtainStyledAttributes
        // requires.
        TypedArray attributes = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        myDivider = attributes.getDrawable(0);
        attributes.recycle();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With 5 items, positions 0 to 3 get the offset and position 4 does not. A row being
        // removed reports NO_POSITION (-1), which is also below 4, so it keeps its gap.
        if (myDivider != null && parent.getChildAdapterPosition(view) < state.getItemCount() - 1) {
            outRect.bottom = myDivider.getIntrinsicHeight();
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (myDivider == null) {
            return;
        }
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) == state.getItemCount() - 1) {
                continue;
            }
            // The divider starts below the child's bottom margin, inside the space getItemOffsets
            // added.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            myDivider.setBounds(left, top, right, top + myDivider.getIntrinsicHeight());
            myDivider.draw(canvas);
        }
    }
}
