/*
 * Spaces RecyclerView items vertically. Every item gets the space below it, and the item shown at
 * the top of the list also gets it above, so the gap at the top edge matches the gaps between
 * items.
 */
package com.mitetro.common.android.widgets;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VerticalSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int myVerticalSpaceHeight;
    private final boolean myReverseLayout;

    public VerticalSpaceItemDecoration(int verticalSpaceHeight)
    {
        this(verticalSpaceHeight, false);
    }
    public VerticalSpaceItemDecoration(int verticalSpaceHeight, boolean reverseLayout)
    {
        this.myVerticalSpaceHeight = verticalSpaceHeight;
        this.myReverseLayout = reverseLayout;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final int index = parent.getChildAdapterPosition(view);
        // In a normal layout adapter position 0 is on top; in a reversed layout the last position
        // is on top. With 5 items reversed, only index 4 gets the top space, and all five get the
        // bottom space.
        if (!myReverseLayout && index == 0
            || myReverseLayout && index == state.getItemCount() - 1)
            outRect.top = myVerticalSpaceHeight;
        outRect.bottom = myVerticalSpaceHeight;
    }
}
