package com.mitetro.common.android.ui;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A {@link RecyclerView.LayoutManager} whose default child layout params match the parent
 * in both dimensions.
 */
public class ViewPagerManager extends RecyclerView.LayoutManager {

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // Children added without their own layout params fill the RecyclerView in both dimensions.
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
    }


}
