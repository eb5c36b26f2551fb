/*
 * Shows a dialog naming the assignment's site, with its thumbnail and the site name inside the
 * connected_hired string, and asks whether to notify others. Yes and No forward the assignment and
 * the dialog's tag to the HipDialog listener, log a HIRE tracking event, then dismiss. Cancelling
 * logs a "Close" event. The assignment travels in the arguments bundle so it survives recreation:
 * newInstance or applyJobAssignment stores it, onCreate reads it back, and onCreateView binds the
 * views and renders it.
 */
package com.mitetro.consumer.android.ui.jobdetails;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitetro.common.android.track.EventPlatformContext;
import com.mitetro.common.android.track.context.JobContext;
import com.mitetro.common.android.track.context.PlatformFeatureContext;
import com.mitetro.common.android.ui.HipDialog;
import com.mitetro.common.android.widgets.ProfileView;
import com.mitetro.consumer.android.R;
import com.mitetro.consumer.android.pojo.ConsumerJobAssignment;
import com.mitetro.consumer.android.track.ConsumerEventAction;
import com.mitetro.consumer.android.track.ConsumerEventCategory;

public class NotifyOthersDialog extends HipDialog {
    private static final String ARG_JOB_ASSIGNMENT = "ARG_JOB_ASSIGNMENT";

    @BindView(R.id.dialogNotifyOthers_lblHiredBusiness)
    TextView myLblBusinessName;
    @BindView(R.id.dialogNotifyOthers_profilePic)
    ProfileView myProfileView;

    private ConsumerJobAssignment myJobAssignment;

    @OnClick(R.id.hiDialog_btnPositive)
    void onYesClick() {
        // The listener receives the assignment before tracking and dismissal, so its handler runs
        // while the dialog is still showing.
        getListener().onPositiveClick(getTag(), myJobAssignment);
        trackPressButton(ConsumerEventCategory.HIRE, ConsumerEventAction.NOTIFY_OTHER_BUSINESSES, "Yes Please", new JobContext(myJobAssignment), new PlatformFeatureContext().addValue(1, EventPlatformContext.HIRE.toString()));
        dismiss();
    }

    @OnClick(R.id.hiDialog_btnNegative)
    void onNoClick() {
        getListener().onNegativeClick(getTag(), myJobAssignment);
        trackPressButton(ConsumerEventCategory.HIRE, ConsumerEventAction.NOTIFY_OTHER_BUSINESSES, "No Thanks", new JobContext(myJobAssignment), new PlatformFeatureContext().addValue(1, EventPlatformContext.HIRE.toString()));
        dismiss();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // Only a cancel, such as a back press or an outside touch, reaches here.
        // DialogFragment.dismiss does not call onCancel, so each way out logs exactly one of "Yes
        // Please", "No Thanks" or "Close".
        trackPressButton(ConsumerEventCategory.HIRE, ConsumerEventAction.NOTIFY_OTHER_BUSINESSES, "Close", new JobContext(myJobAssignment), new PlatformFeatureContext().addValue(1, EventPlatformContext.HIRE.toString()));
    }

    public static NotifyOthersDialog newInstance(ConsumerJobAssignment assignment) {
        NotifyOthersDialog dialog = new NotifyOthersDialog();
        dialog.applyJobAssignment(assignment);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.noBoarderDialog);
        // getArguments is non-null only if newInstance or applyJobAssignment ran before the dialog
        // was created.
        myJobAssignment = getArguments().getParcelable(ARG_JOB_ASSIGNMENT);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_notify_others, container, false);
        // Binding must come before updateJobAssignment, which writes into the bound views.
        ButterKnife.bind(NotifyOthersDialog.this, view);
        updateJobAssignment(myJobAssignment);
        return view;
    }

    public void applyJobAssignment(ConsumerJobAssignment assignment) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_JOB_ASSIGNMENT, assignment);
        // The whole arguments bundle is replaced. Fragment.setArguments rejects calls once the
        // fragment's state is saved, so this belongs before the dialog is shown, as in
        // newInstance.
        setArguments(bundle);
    }

    public void updateJobAssignment(ConsumerJobAssignment assignment) {
        myJobAssignment = assignment;
        // Writing into the existing bundle keeps the new assignment across recreation. This
        // requires that arguments were already set.
        getArguments().putParcelable(ARG_JOB_ASSIGNMENT, assignment);

        // in case we are only able to apply assignment before view are inflated.
        if (!isAdded()) {
            return;
        }

        myProfileView.setImage(myJobAssignment.getSiteThumbnail());
        // A null site name becomes "", so the formatted label never shows the word null.
        String businessName = myJobAssignment.getSiteName() == null ? "" : myJobAssignment.getSiteName();
        myLblBusinessName.setText(getString(R.string.connected_hired, businessName));
    }

    public ConsumerJobAssignment getJobAssignment() {
        return myJobAssignment;
    }
}
