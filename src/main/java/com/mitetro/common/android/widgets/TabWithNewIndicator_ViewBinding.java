/*
 * Binds three ImageView fields of a TabWithNewIndicator to views found by id under a source view,
 * and sets them back to null on unbind. The one-argument constructor uses the target itself as the
 * source view. The binding keeps the target only until unbind, so unbind can succeed once.
 */
package com.mitetro.common.android.widgets;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitetro.common.android.R;

public class TabWithNewIndicator_ViewBinding implements Unbinder {
  private TabWithNewIndicator target;

  public TabWithNewIndicator_ViewBinding(TabWithNewIndicator target) {
    this(target, target);
  }

  /**
   * Each lookup is required: findRequiredViewAsType fails if the id is absent under source or the
   * view is not an ImageView, naming the field in its message.
   */
  public TabWithNewIndicator_ViewBinding(TabWithNewIndicator target, View source) {
    this.target = target;

    target.myIcon = Utils.findRequiredViewAsType(source, android.R.id.icon, "field 'myIcon'", ImageView.class);
    target.myNewIndicatorWithIcon = Utils.findRequiredViewAsType(source, R.id.new_indicator_with_icon, "field 'myNewIndicatorWithIcon'", ImageView.class);
    target.myNewIndicatorWithoutIcon = Utils.findRequiredViewAsType(source, R.id.new_indicator_without_icon, "field 'myNewIndicatorWithoutIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    TabWithNewIndicator target = this.target;
    // Nulling the stored target first makes a second unbind throw instead of silently clearing an
    // already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myIcon = null;
    target.myNewIndicatorWithIcon = null;
    target.myNewIndicatorWithoutIcon = null;
  }
}
