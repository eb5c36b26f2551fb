/*
 * Looks up the eleven row views of a job list item by resource id inside the given source view,
 * checks each against its expected type and stores it on the matching holder field; unbind later
 * sets those same fields back to null. The holder is kept in target between the two calls, and
 * unbind may run only once per binding.
 */
package com.mitetro.consumer.android.ui.jobSelect;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitetro.consumer.android.R;

public class JobsSelectFragment$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; it is null after unbind, and that null is what marks
   * the binding as released.
   */
  private JobsSelectFragment.ViewHolder target;

  public JobsSelectFragment$ViewHolder_ViewBinding(JobsSelectFragment.ViewHolder target, View source) {
    this.target = target;

    // The quoted field description is only used to name the field in the error raised when a
    // required view is missing or has the wrong type.
    target.lblCategory = Utils.findRequiredViewAsType(source, R.id.job_lblJobCategory, "field 'lblCategory'", TextView.class);
    target.lblDate = Utils.findRequiredViewAsType(source, R.id.job_lblDate, "field 'lblDate'", TextView.class);
    target.lblBusinessAssignedCount = Utils.findRequiredViewAsType(source, R.id.job_lblBusinessCount, "field 'lblBusinessAssignedCount'", TextView.class);
    target.lblDescription = Utils.findRequiredViewAsType(source, R.id.job_lblDesc, "field 'lblDescription'", TextView.class);
    target.imgOverflow = Utils.findRequiredViewAsType(source, R.id.job_imgOverflow, "field 'imgOverflow'", ImageView.class);
    target.vgBusinesses = Utils.findRequiredViewAsType(source, R.id.job_imgBusinesses, "field 'vgBusinesses'", ViewGroup.class);
    target.lblViewJobDetails = Utils.findRequiredViewAsType(source, R.id.job_lblViewDetails, "field 'lblViewJobDetails'", TextView.class);
    target.lblHiredStatus = Utils.findRequiredViewAsType(source, R.id.job_lblHiredStatus, "field 'lblHiredStatus'", TextView.class);
    target.lblInProgressStatus = Utils.findRequiredViewAsType(source, R.id.job_lblInProgressStatus, "field 'lblInProgressStatus'", TextView.class);
    target.lblClosedStatus = Utils.findRequiredViewAsType(source, R.id.job_lblClosedStatus, "field 'lblClosedStatus'", TextView.class);
    target.lblAwaitingBusiness = Utils.findRequiredViewAsType(source, R.id.job_lblAwaitingBusiness, "field 'lblAwaitingBusiness'", TextView.class);
  }

  @Override
  public void unbind() {
    JobsSelectFragment.ViewHolder target = this.target;
    // A second unbind fails loudly instead of quietly nulling fields on a holder that may since
    // have been bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding no longer refers to the holder once
    // unbind returns.
    this.target = null;

    target.lblCategory = null;
    target.lblDate = null;
    target.lblBusinessAssignedCount = null;
    target.lblDescription = null;
    target.imgOverflow = null;
    target.vgBusinesses = null;
    target.lblViewJobDetails = null;
    target.lblHiredStatus = null;
    target.lblInProgressStatus = null;
    target.lblClosedStatus = null;
    target.lblAwaitingBusiness = null;
  }
}
