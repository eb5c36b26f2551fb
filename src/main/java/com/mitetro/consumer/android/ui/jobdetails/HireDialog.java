/*
 * Shows a confirmation dialog for hiring the business on one job assignment, passes the user's
 * choice to the host listener and records a tracking event for it. The assignment travels in the
 * fragment arguments: newInstance or applyJobAssignment writes it, onCreate reads it back, and
 * updateJobAssignment keeps the field and the arguments in step, so the value survives the
 * fragment being recreated. If the views are filled before the fragment is added, the work is
 * deferred with a pending flag and onResume applies it. The Yes, Not Now and cancel paths each
 * record their own button label.
 */
package com.mitetro.consumer.android.ui.jobdetails;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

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

public class HireDialog extends HipDialog {

    @BindView(R.id.dialogHire_profileView)
    ProfileView myProfileView;
    @BindView(R.id.dialogHire_lblContact)
    TextView myLblContact;
    @BindView(R.id.dialogHire_lblBusinessName)
    TextView myLblBusinessName;
    @BindView(R.id.dialogHire_lblRecommendations)
    TextView myRecommedationCount;
    @BindView(R.id.dialogHire_lblNotifyTradie)
    TextView myLblNotifyTradie;

    private ConsumerJobAssignment myJobAssignment;

    /**
     * Bundle key under which the assignment is stored in, and read back from, the arguments.
     */
    private static final String ARG_JOB_ASSIGNMENT = "ARG_JOB_ASSIGNMENT";

    /**
     * Set when updateViewWithAssignment ran before the fragment was added; cleared once the views
     * have been filled.
     */
    private boolean myViewUpdatePending;

    /**
     * Hands the assignment to the listener before dismissing, then records the event;
     * myJobAssignment is still held after dismiss, so the tracking context can use it.
     */
    @OnClick(R.id.hireDialog_btnPositive)
    void onHireNowClick() {
        myListener.onPositiveClick(getTag(), myJobAssignment);
        dismiss();
        trackPressButton(ConsumerEventCategory.HIRE,
                ConsumerEventAction.CONFIRM_HIRE_DIALOGUE,
                "Yes Hire this Business",
                new JobContext(myJobAssignment),
                new PlatformFeatureContext().addValue(1, EventPlatformContext.HIRE.toString()));
    }

    @OnClick(R.id.hiDialog_btnNegative)
    void onNotNowClick() {
        myListener.onNegativeClick(getTag(), myJobAssignment);
        dismiss();
        trackPressButton(ConsumerEventCategory.HIRE,
                ConsumerEventAction.CONFIRM_HIRE_DIALOGUE,
                "Not Now",
                new JobContext(myJobAssignment),
                new PlatformFeatureContext().addValue(1, EventPlatformContext.HIRE.toString()));
    }

    /**
     * Preferred way to build the dialog, because onCreate reads the assignment from the arguments
     * without a null check, so they must be set first.
     */
    public static HireDialog newInstance(ConsumerJobAssignment aJobAssignment) {
        HireDialog dialog = new HireDialog();
        dialog.applyJobAssignment(aJobAssignment);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int style = DialogFragment.STYLE_NORMAL;
        setStyle(style, R.style.noBoarderDialog);

        // Restores the assignment from the arguments, so a recreated dialog shows the same
        // assignment it was built with.
        myJobAssignment = getArguments().getParcelable(ARG_JOB_ASSIGNMENT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_hire, container, false);
        // Views must be bound before the update below, which writes straight into the bound
        // fields.
        ButterKnife.bind(this, root);

        // The fragment counts as added while its view is being created, so this fills the views at
        // once and also writes the value back into the arguments.
        updateJobAssignment(myJobAssignment);

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Applies an updateJobAssignment call that arrived before the fragment was added.
        if (myViewUpdatePending) {
            updateViewWithAssignment(myJobAssignment);
        }
    }

    /**
     * Replaces the whole arguments bundle with one holding only this assignment.
     */
    public void applyJobAssignment(ConsumerJobAssignment aJobAssignment) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_JOB_ASSIGNMENT, aJobAssignment);
        setArguments(bundle);
    }

    /**
     * Runs when the dialog is cancelled, for example by back press or an outside tap, and not for
     * the dismiss calls in the button handlers, so "Close" is never recorded alongside a button
     * event.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        trackPressButton(ConsumerEventCategory.HIRE,
                ConsumerEventAction.CONFIRM_HIRE_DIALOGUE,
                "Close",
                new JobContext(myJobAssignment),
                new PlatformFeatureContext().addValue(1, EventPlatformContext.HIRE.toString()));
    }

    public void updateJobAssignment(ConsumerJobAssignment aJobAssignment) {
        myJobAssignment = aJobAssignment;

        // Needs existing arguments; writing here keeps the restored value current if the dialog is
        // recreated after an update.
        getArguments().putParcelable(ARG_JOB_ASSIGNMENT, aJobAssignment);

        updateViewWithAssignment(aJobAssignment);
    }

    private void updateViewWithAssignment(ConsumerJobAssignment aJobAssignment) {
        // Before the fragment is added, resources and bound views are not usable, so only the
        // pending flag is set.
        if (isAdded()) {
            myViewUpdatePending = false;

            myProfileView.setImage(aJobAssignment.getSiteThumbnail());
            myLblContact.setText(aJobAssignment.getSiteContactName());
            myLblBusinessName.setText(aJobAssignment.getSiteName());

            int recommendations = aJobAssignment.getRecommendationCount();
            // Example: a count of 3 picks the plural form for 3 and formats it with 3; a count of
            // zero or less hides the label instead.
            if (myRecommedationCount != null && recommendations > 0) {
                myRecommedationCount.setText(getResources()
                        .getQuantityString(R.plurals.connected_recommedation_count,
                                recommendations,
                                recommendations));
                myRecommedationCount.setVisibility(View.VISIBLE);

            } else if (myRecommedationCount != null) {
                // INVISIBLE rather than GONE keeps the label's space, so the layout does not
                // shift.
                myRecommedationCount.setVisibility(View.INVISIBLE);
            }

            // Puts the business name into the notify message's format string.
            myLblNotifyTradie.setText(String.format(getString(R.string.connected_notify_tradie_of_hire),
                    aJobAssignment.getSiteName()));
        } else {
            myViewUpdatePending = true;
        }
    }

    public ConsumerJobAssignment getJobAssignment() {
        return myJobAssignment;
    }
}
