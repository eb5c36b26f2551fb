/*
 * Holds one grouped entry in the connected-assignments list and exposes a single label that its
 * view binding class fills in. Its constructor is protected, so callers create rows through
 * newInstance.
 */
package com.mitetro.consumer.android.ui.jobdetails;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.mitetro.common.android.utils.UpdateableViewHolder;
import com.mitetro.consumer.android.R;
import com.mitetro.consumer.android.pojo.ConsumerJobAssignmentWrapper;

public class ConnectedGroupedViewHolder extends UpdateableViewHolder<ConsumerJobAssignmentWrapper> {

    @BindView(R.id.connected_lblGrouped)
    TextView myTextView;

    protected ConnectedGroupedViewHolder(View view) {
        super(view);
    }

    /**
     * Inflates with the container so that its layout params apply, but leaves attaching the view
     * to the caller.
     */
    public static ConnectedGroupedViewHolder newInstance(ViewGroup container) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_connected_grouped, container, false);
        return new ConnectedGroupedViewHolder(view);
    }

    @Override
    public void update(ConsumerJobAssignmentWrapper wrapper) {

    }

}
