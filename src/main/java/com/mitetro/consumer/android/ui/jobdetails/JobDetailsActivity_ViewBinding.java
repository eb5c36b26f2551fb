/*
 * Connects the activity's view pager and loader fields to views looked up by id, searching the
 * window's decor view unless a root view is supplied. A missing view fails at lookup time. unbind
 * nulls both fields and forgets the target.
 */
package com.mitetro.consumer.android.ui.jobdetails;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitetro.consumer.android.R;

public class JobDetailsActivity_ViewBinding implements Unbinder {
  private JobDetailsActivity target;

  public JobDetailsActivity_ViewBinding(JobDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JobDetailsActivity_ViewBinding(JobDetailsActivity target, View source) {
    this.target = target;

    target.myViewPager = Utils.findRequiredViewAsType(source, R.id.jobDetails_vpagerMain, "field 'myViewPager'", ViewPager.class);
    target.myProgressBar = Utils.findRequiredView(source, R.id.loader_loading, "field 'myProgressBar'");
  }

  @Override
  public void unbind() {
    JobDetailsActivity target = this.target;
    // A second unbind throws because the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myViewPager = null;
    target.myProgressBar = null;
  }
}
