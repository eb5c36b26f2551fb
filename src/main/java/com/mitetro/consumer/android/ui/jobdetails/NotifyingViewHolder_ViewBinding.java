/*
 * Binds the views of a notifying row to the fields of NotifyingViewHolder, and forwards focus
 * changes and button clicks to methods on that holder. The constructor looks up each view by id in
 * the source view and assigns it to its field. findRequiredView throws if an id is absent from the
 * layout. The two views that carry listeners are also kept here, so unbind can detach them later.
 * unbind can only succeed once: it clears every field and listener, and a second call throws.
 */
package com.mitetro.consumer.android.ui.jobdetails;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitetro.common.android.widgets.ProfileView;
import com.mitetro.consumer.android.R;

public class NotifyingViewHolder_ViewBinding implements Unbinder {
    private NotifyingViewHolder target;

    /**
     * Holds the message field view so that unbind can remove the focus listener set on it.
     */
    private View view7f090441;
    private View view7f09043a;

    public NotifyingViewHolder_ViewBinding(final NotifyingViewHolder target, View source) {
        this.target = target;

        View view;
        target.myImgProfilePic = Utils.findRequiredViewAsType(source, R.id.notifying_profilePic, "field 'myImgProfilePic'", ProfileView.class);
        target.myLblTradieName = Utils.findRequiredViewAsType(source, R.id.notifying_lblTradieName, "field 'myLblTradieName'", TextView.class);
        target.myLblBusinessName = Utils.findRequiredViewAsType(source, R.id.notifying_lblBusinessName, "field 'myLblBusinessName'", TextView.class);
        // Uses findRequiredView followed by castView, so the same view object fills the field and
        // also receives the listener.
        view = Utils.findRequiredView(source, R.id.notifying_txbMessage, "field 'mytxbMessage' and method 'onMessageFocusChange'");
        target.mytxbMessage = Utils.castView(view, R.id.notifying_txbMessage, "field 'mytxbMessage'", EditText.class);
        view7f090441 = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                // Forwards only the new focus flag; the view argument is dropped.
                target.onMessageFocusChange(p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.notifying_btnNotify, "field 'myBtnSend' and method 'onSendClick'");
        target.myBtnSend = Utils.castView(view, R.id.notifying_btnNotify, "field 'myBtnSend'", Button.class);
        view7f09043a = view;
        // The debouncing listener suppresses rapid repeat clicks, so a double tap sends once
        // instead of twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSendClick();
            }
        });
        target.myImgSent = Utils.findRequiredViewAsType(source, R.id.notifying_imgSent, "field 'myImgSent'", ImageView.class);
        target.myImgSentMore = Utils.findRequiredViewAsType(source, R.id.notifying_imgSentMore, "field 'myImgSentMore'", ImageView.class);
        target.myProgress = Utils.findRequiredViewAsType(source, R.id.notifying_progress, "field 'myProgress'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        NotifyingViewHolder target = this.target;
        // Checking the target and then nulling it makes a second unbind fail at this point, before
        // it can touch fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myImgProfilePic = null;
        target.myLblTradieName = null;
        target.myLblBusinessName = null;
        target.mytxbMessage = null;
        target.myBtnSend = null;
        target.myImgSent = null;
        target.myImgSentMore = null;
        target.myProgress = null;

        // Detaching the listeners drops the anonymous classes' references to the holder, so the
        // views no longer keep it alive.
        view7f090441.setOnFocusChangeListener(null);
        view7f090441 = null;
        view7f09043a.setOnClickListener(null);
        view7f09043a = null;
    }
}
