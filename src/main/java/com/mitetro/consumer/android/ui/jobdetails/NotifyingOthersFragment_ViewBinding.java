/*
 * Binds NotifyingOthersFragment's assignment container into myVgAssignments, failing if the view
 * is missing or not a ViewGroup. unbind clears that field once and throws if called again.
 */
package com.mitetro.consumer.android.ui.jobdetails;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitetro.consumer.android.R;

public class NotifyingOthersFragment_ViewBinding implements Unbinder {
  private NotifyingOthersFragment target;

  @UiThread
  public NotifyingOthersFragment_ViewBinding(NotifyingOthersFragment target, View source) {
    this.target = target;

    target.myVgAssignments = Utils.findRequiredViewAsType(source, R.id.notifying_vgBusinesses, "field 'myVgAssignments'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotifyingOthersFragment target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myVgAssignments = null;
  }
}
