/*
 * Row holder for the connected-job overview item: newInstance inflates its layout, and update
 * ignores the job it is given.
 */
package com.mitetro.consumer.android.ui.jobdetails;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitetro.common.android.utils.UpdateableViewHolder;
import com.mitetro.consumer.android.R;
import com.mitetro.consumer.android.pojo.HiPagesJob;

public class OverviewViewHolder extends UpdateableViewHolder<HiPagesJob> {

    protected OverviewViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Inflates without attaching to the parent, so the RecyclerView adds the row itself while the
     * parent's layout params still apply.
     */
    public static OverviewViewHolder newInstance(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_connected_overview, parent, false);
        return new OverviewViewHolder(view);
    }

    /**
     * Left empty, so rebinding the row with a different job does not change what it shows.
     */
    @Override
    public void update(HiPagesJob updatableData) {
    }
}
