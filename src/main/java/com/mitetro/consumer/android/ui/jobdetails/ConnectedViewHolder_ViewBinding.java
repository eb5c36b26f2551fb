/*
 * Wires a ConnectedViewHolder to its inflated row. The constructor looks up each view field and
 * attaches click listeners that call the holder's handlers, and unbind reverses both steps. A
 * required view that is absent makes the lookup throw. The more and hire buttons are looked up
 * with plain findViewById and get a listener only when present.
 */
package com.mitetro.consumer.android.ui.jobdetails;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitetro.common.android.widgets.ProfileView;
import com.mitetro.consumer.android.R;

public class ConnectedViewHolder_ViewBinding implements Unbinder {
    private ConnectedViewHolder target;

    /**
     * Kept only so that unbind can detach the listeners; the more and hire fields stay null when
     * their buttons are absent.
     */
    private View moreButtonView;
    private View messageButtonView;
    private View hireButtonView;
    private View cardView;

    public ConnectedViewHolder_ViewBinding(final ConnectedViewHolder target, View source) {
        this.target = target;

        target.myProfileView = Utils.findRequiredViewAsType(source, R.id.connected_profilePic, "field 'myProfileView'", ProfileView.class);
        target.myLblBusinessName = Utils.findRequiredViewAsType(source, R.id.connected_lblBusinessName, "field 'myLblBusinessName'", TextView.class);
        target.myLblRecommedationCount = Utils.findRequiredViewAsType(source, R.id.connected_lblRecommendationCount, "field 'myLblRecommedationCount'", TextView.class);
        target.myVgTransactions = Utils.findRequiredViewAsType(source, R.id.connected_vgTransactions, "field 'myVgTransactions'", ViewGroup.class);
        // Looked up plainly rather than as a required view, so a layout without this button binds
        // without error and gets no listener.
        View btnMore = source.findViewById(R.id.connected_btnMore);
        target.myBtnMore = btnMore;
        if (btnMore != null) {
            moreButtonView = btnMore;
            // Butterknife's debouncing listener, which drops rapid repeated clicks, calls the
            // holder's handler.
            btnMore.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onMoreClick();
                }
            });
        }
        // Optional lookup: null is stored when the row has no message label.
        target.myLblMessage = Utils.findOptionalViewAsType(source, R.id.connected_lblMessage, "field 'myLblMessage'", TextView.class);
        target.mylblStarRating = Utils.findRequiredViewAsType(source, R.id.connected_lblStarRating, "field 'mylblStarRating'", TextView.class);
        target.myCovidSafeBadge = Utils.findRequiredView(source, R.id.connected_vgCovidSafeBadge, "field 'myCovidSafeBadge'");

        messageButtonView = Utils.findRequiredView(source, R.id.connected_btnMessage, "method 'onMessageClick'");
        messageButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMessageClick();
            }
        });
        // Unlike the more button, the hire button is not stored on the holder; it only gets a
        // listener when it exists.
        View btnHire = source.findViewById(R.id.connected_btnHire);
        if (btnHire !=null){
            hireButtonView=btnHire;
            btnHire.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onHireClick();
                }
            });
        }
        cardView = Utils.findRequiredView(source, R.id.connected_recDetails, "method 'onCardClick'");
        cardView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCardClick();
            }
        });
    }

    @Override
    public void unbind() {
        ConnectedViewHolder target = this.target;
        // Unbinding twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myProfileView = null;
        target.myLblBusinessName = null;
        target.myLblRecommedationCount = null;
        target.myVgTransactions = null;
        target.myBtnMore = null;
        target.myLblMessage = null;
        target.mylblStarRating = null;
        target.myCovidSafeBadge = null;


        // These null checks match the optional lookups; the message and card views were required
        // lookups, so they are detached without checks.
        if (moreButtonView!=null){
            moreButtonView.setOnClickListener(null);
            moreButtonView = null;
        }
        messageButtonView.setOnClickListener(null);
        messageButtonView = null;
        if (hireButtonView!=null){
            hireButtonView.setOnClickListener(null);
            hireButtonView = null;
        }
        cardView.setOnClickListener(null);
        cardView = null;
    }
}
