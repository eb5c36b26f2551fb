/*
 * Binds a HiredViewHolder's own views after the base connected-row binding has bound the inherited
 * ones. The payment and profile buttons are both stored in fields and wired to click handlers, the
 * message button is only stored, and the feedback button is only wired. unbind clears this class's
 * fields and listeners, then hands over to the base unbind.
 */
package com.mitetro.consumer.android.ui.jobdetails;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitetro.consumer.android.R;

public class HiredViewHolder_ViewBinding extends ConnectedViewHolder_ViewBinding {
    private HiredViewHolder target;

    private View makePaymentView;
    private View viewProfileView;
    private View leaveFeedbackView;

    @UiThread
    public HiredViewHolder_ViewBinding(HiredViewHolder target, View source) {
        // The base binding runs first, so the inherited fields are set before these.
        super(target, source);
        this.target = target;

        View view;

        // One lookup serves both the field and the click handler; castView checks the type and
        // fails with the field description if it does not match.
        view = Utils.findRequiredView(source, R.id.connected_btnMakePayment, "field 'myBtnMakePayment' and method 'onMakePaymentClick'");
        target.myBtnMakePayment = Utils.castView(view, R.id.connected_btnMakePayment, "field 'myBtnMakePayment'", Button.class);
        makePaymentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View aClickedView) {
                target.onMakePaymentClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.connected_btnViewProfile, "field 'myBtnViewProfile' and method 'onViewProfileClick'");
        target.myBtnViewProfile = Utils.castView(view, R.id.connected_btnViewProfile, "field 'myBtnViewProfile'", Button.class);
        viewProfileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View aClickedView) {
                target.onViewProfileClick();
            }
        });

        target.connected_btnMessage = Utils.findRequiredViewAsType(source, R.id.connected_btnMessage, "field 'connected_btnMessage'", Button.class);

        // No field is kept for the feedback button; leaveFeedbackView exists only so unbind can
        // remove its listener.
        view = Utils.findRequiredView(source, R.id.connected_btnLeaveFeedback, "method 'onLeaveFeebackClick'");
        leaveFeedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View aClickedView) {
                target.onLeaveFeebackClick();
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        HiredViewHolder targetLocalRef = target;
        // A second unbind fails here instead of clearing the views twice.
        if (targetLocalRef == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        targetLocalRef.myBtnMakePayment = null;
        targetLocalRef.myBtnViewProfile = null;
        targetLocalRef.connected_btnMessage = null;

        makePaymentView.setOnClickListener(null);
        makePaymentView = null;

        viewProfileView.setOnClickListener(null);
        viewProfileView = null;

        leaveFeedbackView.setOnClickListener(null);
        leaveFeedbackView = null;

        // The base unbind runs last, after this class has released its own views.
        super.unbind();
    }
}
