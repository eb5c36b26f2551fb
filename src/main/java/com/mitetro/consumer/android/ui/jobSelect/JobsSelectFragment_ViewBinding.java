/*
 * Binds JobsSelectFragment's views and click handlers from its layout: the job list, the
 * logged-in, empty and logged-out layouts, and three buttons. Both get-quotes buttons call
 * onGetQuotesClick and the sign-in button calls onSigninClick, each through a debouncing listener.
 * unbind clears the fragment's fields and removes those listeners.
 */
package com.mitetro.consumer.android.ui.jobSelect;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitetro.consumer.android.R;

public class JobsSelectFragment_ViewBinding implements Unbinder {
  private JobsSelectFragment target;

  /**
   * The button views are kept so unbind can detach their listeners.
   */
  private View viewEmptyJobsGetQuotes;

  private View viewLoggedOutSignin;

  private View viewLoggedOutGetQuotes;

  @UiThread
  public JobsSelectFragment_ViewBinding(final JobsSelectFragment target, View source) {
    this.target = target;

    View view;
    // This view is optional and the field is null when the layout has no jobSelect_recJobs; the
    // required views below throw if missing.
    target.myRecyclerView = Utils.findOptionalViewAsType(source, R.id.jobSelect_recJobs, "field 'myRecyclerView'", RecyclerView.class);
    target.myJobsLayoutLoggedIn = Utils.findRequiredView(source, R.id.jobSelect_loggedIn, "field 'myJobsLayoutLoggedIn'");
    target.myEmptyJobsLayout = Utils.findRequiredView(source, R.id.jobSelect_empty, "field 'myEmptyJobsLayout'");
    target.myJobsLayoutLoggedOut = Utils.findRequiredView(source, R.id.jobSelect_loggedOut, "field 'myJobsLayoutLoggedOut'");
    view = Utils.findRequiredView(source, R.id.jobSelect_emptyJobs_btnGetQuotes, "method 'onGetQuotesClick'");
    viewEmptyJobsGetQuotes = view;
    // DebouncingOnClickListener ignores clicks until its posted reset runs, so a quick double tap
    // triggers only one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGetQuotesClick();
      }
    });
    // The logged-out get-quotes button shares the handler of the empty-state button.
    view = Utils.findRequiredView(source, R.id.jobSelect_loggedOut_btnGetQuotes, "method 'onGetQuotesClick'");
    viewLoggedOutGetQuotes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGetQuotesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.jobSelect_loggedOut_btnSignin, "method 'onSigninClick'");
    viewLoggedOutSignin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSigninClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JobsSelectFragment target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myRecyclerView = null;
    target.myJobsLayoutLoggedIn = null;
    target.myEmptyJobsLayout = null;
    target.myJobsLayoutLoggedOut = null;

    // Removing the listeners drops their references to the fragment.
    viewEmptyJobsGetQuotes.setOnClickListener(null);
    viewEmptyJobsGetQuotes = null;
    viewLoggedOutGetQuotes.setOnClickListener(null);
    viewLoggedOutGetQuotes = null;
    viewLoggedOutSignin.setOnClickListener(null);
    viewLoggedOutSignin = null;
  }
}
