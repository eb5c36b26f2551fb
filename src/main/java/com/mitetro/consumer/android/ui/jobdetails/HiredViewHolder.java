/*
 * List row for an assignment whose business has been hired, built on the connected row holder.
 * update lets the base class fill the row, then shows the profile button only when a profile is
 * available and always hides the payment button. Each button click forwards the row's current
 * assignment to the shared click listener.
 */
package com.mitetro.consumer.android.ui.jobdetails;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mitetro.consumer.android.R;
import com.mitetro.consumer.android.pojo.ConsumerJobAssignment;
import com.mitetro.consumer.android.pojo.ConsumerJobAssignmentWrapper;

public class HiredViewHolder extends ConnectedViewHolder {

    private View myMainView;

    @OnClick(R.id.connected_btnMakePayment)
    void onMakePaymentClick() {
        // Uses the assignment from the last update, so the listener gets whatever row data is
        // bound at the time of the click.
        myAssignmentClickListener.onMakePaymentClick(myAssignment);
    }

    @OnClick(R.id.connected_btnLeaveFeedback)
    void onLeaveFeebackClick() {
        myAssignmentClickListener.onLeaveFeedbackClick(myAssignment);
    }

    @OnClick(R.id.connected_btnViewProfile)
    void onViewProfileClick() {
        myAssignmentClickListener.onViewProfileClick(myAssignment);
    }

    @Override
    public void update(ConsumerJobAssignmentWrapper aAssignmentWrapper) {
        // The base update runs first, so the visibility changes below take precedence over any it
        // made.
        super.update(aAssignmentWrapper);

        ConsumerJobAssignment assignment = aAssignmentWrapper.getAssignment();

        int visibility = isProfileAvailable(assignment) ? View.VISIBLE : View.GONE;
        myBtnViewProfile.setVisibility(visibility);

        myBtnMakePayment.setVisibility(View.GONE);
    }

    @Override
    protected TextView getViewWithMessageIcon() {
        return connected_btnMessage;
    }

    protected HiredViewHolder(View itemView) {
        super(itemView);
    }

    @BindView(R.id.connected_btnMakePayment)
    Button myBtnMakePayment;

    @BindView(R.id.connected_btnViewProfile)
    Button myBtnViewProfile;

    @BindView(R.id.connected_btnMessage)
    Button connected_btnMessage;

    public static HiredViewHolder newInstance(ViewGroup aParentView) {
        LayoutInflater inflater = LayoutInflater.from(aParentView.getContext());
        // Inflated against the parent for its layout parameters but not attached to it here.
        View root = inflater.inflate(R.layout.item_connected_hired, aParentView, false);
        return new HiredViewHolder(root);
    }
}
