/*
 * Fills the holder's label from the inflated row and clears it again on unbind.
 */
package com.mitetro.consumer.android.ui.jobdetails;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitetro.consumer.android.R;

public class ConnectedGroupedViewHolder_ViewBinding implements Unbinder {
    private ConnectedGroupedViewHolder target;

    public ConnectedGroupedViewHolder_ViewBinding(ConnectedGroupedViewHolder target, View source) {
        this.target = target;

        // Throws when the row has no view with this id or when that view is not a TextView, so the
        // layout must contain it.
        target.myTextView = Utils.findRequiredViewAsType(source, R.id.connected_lblGrouped, "field 'myTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        ConnectedGroupedViewHolder target = this.target;
        // A second unbind fails here because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myTextView = null;
    }
}
