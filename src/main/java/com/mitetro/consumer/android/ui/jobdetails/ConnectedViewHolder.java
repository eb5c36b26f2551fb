/*
 * Binds one row for a connected assignment. update copies the wrapper's assignment into the
 * picture, name, rating, recommendation, message icon and payment chip views, and stores that
 * assignment for the click handlers. Taps on the message, hire, more and card views, and on the
 * more button's popup items, are all forwarded to the AssignmentClickListener given through
 * setAssignmentClickListener. The popup is rebuilt on every update, so its items always act on the
 * assignment bound most recently. Payment chips come from createTransactionElement.
 */
package com.mitetro.consumer.android.ui.jobdetails;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.mitetro.common.android.pojo.Transaction;
import com.mitetro.common.android.utils.StringUtils;
import com.mitetro.common.android.utils.UpdateableViewHolder;
import com.mitetro.common.android.widgets.ProfileView;
import com.mitetro.consumer.android.R;
import com.mitetro.consumer.android.pojo.ConsumerJobAssignment;
import com.mitetro.consumer.android.pojo.ConsumerJobAssignmentWrapper;
import com.mitetro.consumer.android.utils.RatingsCopyGenerator;

public class ConnectedViewHolder extends UpdateableViewHolder<ConsumerJobAssignmentWrapper> {

    @BindView(R.id.connected_profilePic)
    ProfileView myProfileView;
    @BindView(R.id.connected_lblBusinessName)
    TextView myLblBusinessName;
    @BindView(R.id.connected_lblRecommendationCount)
    TextView myLblRecommedationCount;
    @BindView(R.id.connected_vgTransactions)
    ViewGroup myVgTransactions;
    /**
     * Optional: layouts without a more button leave this null, and in that case update builds no
     * popup.
     */
    @BindView(R.id.connected_btnMore)
    @Nullable
    View myBtnMore;
    /**
     * Rebuilt on every update for the assignment just bound; it stays null until an update runs
     * with a more button present.
     */
    private PopupMenu myPopup;

    /**
     * Each click handler forwards myAssignment, so a tap before the first update passes null to
     * the listener.
     */
    @OnClick(R.id.connected_btnMessage)
    void onMessageClick() {
        myAssignmentClickListener.onMessageClick(myAssignment);
    }

    @OnClick(R.id.connected_btnHire)
    @Optional
    void onHireClick() {
        myAssignmentClickListener.onHireClick(myAssignment);
    }

    @OnClick(R.id.connected_btnMore)
    @Optional
    void onMoreClick() {
        // Relies on update having built the popup first; this handler is bound only when the more
        // button exists, which is also the only case in which update creates the popup. The
        // listener is told after the menu is shown.
        myPopup.show();
        myAssignmentClickListener.onMoreClick(myAssignment);
    }

    /**
     * Optional: updateMsgIcon skips the icon when this is null.
     */
    @BindView(R.id.connected_lblMessage)
    @Nullable
    TextView myLblMessage;

    @BindView(R.id.connected_lblStarRating)
    TextView mylblStarRating;
    @BindView(R.id.connected_vgCovidSafeBadge)
    View myCovidSafeBadge;

    /**
     * Set by update and read by the click handlers, so a tap reports the assignment last bound to
     * this row.
     */
    protected ConsumerJobAssignment myAssignment;

    /**
     * Must be set before any tap, because every handler calls it without a null check.
     */
    protected AssignmentClickListener myAssignmentClickListener;

    protected ConnectedViewHolder(View view) {
        super(view);
    }

    public static int PROFILE_PIC_WIDTH = 80;
    public static int PROFILE_PIC_HEIGHT = 50;

    public static ConnectedViewHolder newInstance(ViewGroup container) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_connected_not_hired, container, false);
        return new ConnectedViewHolder(view);
    }

    @Override
    public void update(ConsumerJobAssignmentWrapper wrapper) {
        ConsumerJobAssignment assignment = wrapper.getAssignment();
        myAssignment = assignment;
        myProfileView.setImage(assignment.getSiteThumbnail());
        myLblBusinessName.setText(assignment.getSiteName());
        setRatings(assignment);
        setRecommendationCount(assignment);
        // The unread flag comes from the wrapper, not from the assignment; a value of true swaps
        // in the unread icon.
        updateMsgIcon(wrapper.hasUnreadMessages());
        setCovidSafeBadge(wrapper.getAssignment());
        if (myBtnMore !=null){
           // Creating a new popup on each bind keeps the captured assignment in the menu listener
           // matched to this row after it is recycled.
           myPopup = new PopupMenu(getContext(), myBtnMore);
            myPopup.getMenuInflater().inflate(R.menu.menu_connected_more, myPopup.getMenu());
            Menu menu = myPopup.getMenu();
            // These two items are hidden in this holder on every bind, so the popup offers only
            // the items left visible.
            menu.findItem(R.id.action_make_a_payment).setVisible(false);
            menu.findItem(R.id.action_request_receipt).setVisible(false);
            myPopup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    // Returns true for a handled item id and false for any other id, which lets
                    // the popup treat that item as unhandled.
                    switch (item.getItemId()) {
                        case R.id.action_view_profile:
                            myAssignmentClickListener.onViewProfileClick(assignment);
                            return true;
                        case R.id.action_leave_feedback:
                            myAssignmentClickListener.onLeaveFeedbackClick(assignment);
                            return true;
                        case R.id.action_make_a_payment:
                            myAssignmentClickListener.onMakePaymentClick(assignment);
                            return true;
                        case R.id.action_request_receipt:
                            myAssignmentClickListener.onRequestReceiptClick(assignment);
                            return true;
                        default:
                            return false;
                    }
                }
            });

            //enable view profile menu if the site has valid name and contact person.
            myPopup.getMenu().findItem(R.id.action_view_profile).setVisible(isProfileAvailable(assignment));


        }
        // Clears the chips from the previous bind so that a recycled row does not show them twice.
        myVgTransactions.removeAllViews();
        // A null transaction list adds no chips.
        if (assignment.getTransactions() != null)
            for (Transaction transaction : assignment.getTransactions()) {
                // Because && binds tighter than ||, this test reads as a paid invoice or a
                // confirmed receipt, and either gets a teal chip. The next branch gives open
                // invoices and open receipts an orange chip, and any other type or status adds
                // nothing. For example, an invoice whose status equals STATUS_OPEN's id fails this
                // test and lands in the orange branch.
                if (Transaction.TransactionType.INVOICE == transaction.getTransactionType() && Transaction.InvoiceStatusType.STATUS_PAID.getId() == transaction.getStatus() || Transaction.TransactionType.RECEIPT == transaction.getTransactionType() && Transaction.ReceiptStatusType.CONFIRMED.getId() == transaction.getStatus()) {
                    View view = createTransactionElement(transaction, android.R.color.white, R.drawable.rounded_tranparent_teal_bg);
                    myVgTransactions.addView(view);
                    myVgTransactions.setVisibility(View.VISIBLE);
                } else if (Transaction.TransactionType.INVOICE == transaction.getTransactionType() && Transaction.InvoiceStatusType.STATUS_OPEN.getId() == transaction.getStatus() || Transaction.TransactionType.RECEIPT == transaction.getTransactionType() && Transaction.ReceiptStatusType.OPEN.getId() == transaction.getStatus()) {
                    View view = createTransactionElement(transaction, android.R.color.white, R.drawable.rounded_tranparent_orange_bg);
                    myVgTransactions.addView(view);
                    myVgTransactions.setVisibility(View.VISIBLE);
                }
            }
    }


    /**
     * Replaces only the start drawable of the message label. The top, end and bottom drawables are
     * kept; getCompoundDrawablesRelative returns them in that order at indexes 1 to 3.
     */
    public void updateMsgIcon(boolean hasNewMsg) {
        Drawable drawable = getDrawableForMessage(hasNewMsg);
        TextView textView = getViewWithMessageIcon();
        if (textView != null) {
            Drawable[] drawables = textView.getCompoundDrawablesRelative();
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, drawables[1], drawables[2], drawables[3]);
        }

    }

    /**
     * Protected, so a subclass can place the message icon on another label; a null return makes
     * updateMsgIcon do nothing.
     */
    protected TextView getViewWithMessageIcon() {
        return myLblMessage;
    }

    Drawable getDrawableForMessage(boolean hasNewMsg) {
        return hasNewMsg ?
                ContextCompat.getDrawable(getContext(), R.drawable.ic_messages_unread)
                : ContextCompat.getDrawable(getContext(), R.drawable.ic_business_message)
                ;
    }

    /**
     * TextUtils.isEmpty treats null and the empty string alike, so both the site name and the
     * contact name must be present and non-empty for the view-profile item to show.
     */
    protected boolean isProfileAvailable(ConsumerJobAssignment assignment) {
        return !TextUtils.isEmpty(assignment.getSiteName()) && !TextUtils.isEmpty(assignment.getSiteContactName());
    }


    private void setRecommendationCount(ConsumerJobAssignment assignment) {
        // The count is a nullable Integer, so null is checked before the comparison to avoid
        // unboxing it. For a count of 3, the plural resource picks the form for 3 and formats 3
        // into it; a count of null or 0 hides the label.
        if (myLblRecommedationCount != null && assignment.getRecommendationCount() != null && assignment.getRecommendationCount() > 0) {
            int count = assignment.getRecommendationCount();
            myLblRecommedationCount.setVisibility(View.VISIBLE);

            myLblRecommedationCount
                    .setText(getContext().getResources().
                            getQuantityString(R.plurals.connected_recommedation_count, count, count));
        } else {
            if (myLblRecommedationCount != null)
                myLblRecommedationCount.setVisibility(View.GONE);
        }
    }

    private void setRatings(ConsumerJobAssignment assignment) {
        // Shows the rating only when there is at least one rating and a non-empty star rating
        // string; otherwise the label is hidden.
        if (assignment.getRatings()>0 && !StringUtils.isEmpty(assignment.getStarRating())){
            SpannableStringBuilder  ratingsSpannable = RatingsCopyGenerator.createRatingsCopyWithOrangeStar(assignment.getStarRating(),assignment.getRatings());
            mylblStarRating.setText(ratingsSpannable);
            mylblStarRating.setVisibility(View.VISIBLE);
        }else{
            mylblStarRating.setVisibility(View.GONE);
        }
    }

    private void setCovidSafeBadge(ConsumerJobAssignment assignment) {
        // The badge is always hidden.
        myCovidSafeBadge.setVisibility(View.GONE);
    }

    private View createTransactionElement(Transaction transaction, int textColorId, int backgroundDrawable) {
        // Inflated against myVgTransactions for its layout params but not attached; update adds
        // it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.job_payment, myVgTransactions, false);
        TextView lblAmount = view.findViewById(R.id.job_lblAmount);
        TextView lblPaymentDesc = view.findViewById(R.id.job_lblPaymentDesc);
        // Both labels get the same text color, and the background resource passed in by update
        // decides whether the chip is teal or orange.
        lblAmount.setText(getContext().getString(R.string.amount_text, transaction.getAmount()));
        lblPaymentDesc.setText(transaction.getMessageText());
        lblAmount.setTextColor(getContext().getResources().getColor(textColorId));
        lblPaymentDesc.setTextColor(getContext().getResources().getColor(textColorId));
        view.setBackgroundResource(backgroundDrawable);
        return view;
    }

    public AssignmentClickListener getAssignmentClickListener() {
        return myAssignmentClickListener;
    }

    public void setAssignmentClickListener(AssignmentClickListener assignmentClickListener) {
        this.myAssignmentClickListener = assignmentClickListener;
    }


    @OnClick(R.id.connected_recDetails)
    void onCardClick() {
        myAssignmentClickListener.onConnectedCardClick(myAssignment);
    }

}
