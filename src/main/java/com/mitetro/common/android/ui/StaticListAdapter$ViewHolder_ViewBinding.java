/*
 * Binds a StaticListAdapter.ViewHolder's two TextView fields to views found by id under a given
 * view, and clears them on unbind. The title view at android.R.id.text1 is required, while the
 * badge view at text2 is optional and stays null when the layout lacks it.
 */
package com.mitetro.common.android.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class StaticListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StaticListAdapter.ViewHolder target;

  @UiThread
  public StaticListAdapter$ViewHolder_ViewBinding(StaticListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.myTitleTv = Utils.findRequiredViewAsType(source, android.R.id.text1, "field 'myTitleTv'", TextView.class);
    target.myBadgeTv = Utils.findOptionalViewAsType(source, android.R.id.text2, "field 'myBadgeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StaticListAdapter.ViewHolder target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleTv = null;
    target.myBadgeTv = null;
  }
}
