/*
 * Connects a HireDialog to its inflated layout. The constructor looks up each required view by id,
 * stores it in the dialog's fields and routes the two button clicks to the dialog's handlers.
 * unbind reverses all of it.
 */
package com.mitetro.consumer.android.ui.jobdetails;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitetro.common.android.widgets.ProfileView;
import com.mitetro.consumer.android.R;

public class HireDialog_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private HireDialog target;

    /**
     * Button views kept only so that unbind can remove their click listeners.
     */
    private View hireNowView;
    private View notNowView;

    @UiThread
    public HireDialog_ViewBinding(HireDialog target, View source) {
        this.target = target;

        // A missing view or a wrong type raises an exception whose message names the field
        // description passed here.
        target.myProfileView = Utils.findRequiredViewAsType(source, R.id.dialogHire_profileView, "field 'myProfileView'", ProfileView.class);
        target.myLblContact = Utils.findRequiredViewAsType(source, R.id.dialogHire_lblContact, "field 'myLblContact'", TextView.class);
        target.myLblBusinessName = Utils.findRequiredViewAsType(source, R.id.dialogHire_lblBusinessName, "field 'myLblBusinessName'", TextView.class);
        target.myRecommedationCount = Utils.findRequiredViewAsType(source, R.id.dialogHire_lblRecommendations, "field 'myRecommedationCount'", TextView.class);
        target.myLblNotifyTradie = Utils.findRequiredViewAsType(source, R.id.dialogHire_lblNotifyTradie, "field 'myLblNotifyTradie'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.hireDialog_btnPositive, "method 'onHireNowClick'");
        hireNowView = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession, so a fast
        // double tap does not call the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View aClickedView) {
                target.onHireNowClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.hiDialog_btnNegative, "method 'onNotNowClick'");
        notNowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View aClickedView) {
                target.onNotNowClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HireDialog targetLocalRef = target;
        // A second unbind fails here with an exception.
        if (targetLocalRef == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        targetLocalRef.myProfileView = null;
        targetLocalRef.myLblContact = null;
        targetLocalRef.myLblBusinessName = null;
        targetLocalRef.myRecommedationCount = null;
        targetLocalRef.myLblNotifyTradie = null;

        // Removing the listeners drops their references to the dialog, so the released buttons no
        // longer reach it.
        hireNowView.setOnClickListener(null);
        hireNowView = null;

        notNowView.setOnClickListener(null);
        notNowView = null;
    }
}
