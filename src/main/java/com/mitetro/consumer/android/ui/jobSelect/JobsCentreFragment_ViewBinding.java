/*
 * Binds JobsCentreFragment's tab layout and tab background view from the inflated layout when
 * ButterKnife.bind runs in createView, and nulls both fields again on unbind.
 */
package com.mitetro.consumer.android.ui.jobSelect;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.mitetro.consumer.android.R;

public class JobsCentreFragment_ViewBinding implements Unbinder {
  private JobsCentreFragment target;

  @UiThread
  public JobsCentreFragment_ViewBinding(JobsCentreFragment target, View source) {
    this.target = target;

    // findRequiredView throws if the layout lacks this id.
    target.myTabLayout = Utils.findRequiredViewAsType(source, R.id.jobCentre_hsvFilters, "field 'myTabLayout'", TabLayout.class);
    target.myTabBg = Utils.findRequiredView(source, R.id.jobCentre_tabBg, "field 'myTabBg'");
  }

  @Override
  @CallSuper
  public void unbind() {
    JobsCentreFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTabLayout = null;
    target.myTabBg = null;
  }
}
