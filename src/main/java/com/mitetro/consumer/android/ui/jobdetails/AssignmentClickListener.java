/*
 * Callbacks that a connected-assignment row raises for its buttons, card tap and popup menu items,
 * each passing the tapped assignment; only onMoreClick takes the common JobAssignment type rather
 * than the consumer subtype.
 */
package com.mitetro.consumer.android.ui.jobdetails;

import com.mitetro.common.android.pojo.JobAssignment;
import com.mitetro.consumer.android.pojo.ConsumerJobAssignment;

public interface AssignmentClickListener {

    void onViewProfileClick(ConsumerJobAssignment assignment);

    void onConnectedCardClick(ConsumerJobAssignment assignment);

    void onMoreClick(JobAssignment assignment);

    void onMessageClick(ConsumerJobAssignment assignment);

    void onHireClick(ConsumerJobAssignment assignment);

    void onLeaveFeedbackClick(ConsumerJobAssignment assignment);

    void onRequestReceiptClick(ConsumerJobAssignment assignment);

    void onMakePaymentClick(ConsumerJobAssignment assignment);

}
