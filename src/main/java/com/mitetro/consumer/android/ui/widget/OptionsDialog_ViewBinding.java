/*
 * Binds OptionsDialog's option container from the inflated layout and clears it on unbind, which
 * throws if called a second time.
 */
package com.mitetro.consumer.android.ui.widget;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitetro.consumer.android.R;

public class OptionsDialog_ViewBinding implements Unbinder {
  private OptionsDialog target;

  public OptionsDialog_ViewBinding(OptionsDialog target, View source) {
    this.target = target;

    // Fails if the layout lacks this id or the view found isn't a ViewGroup.
    target.myListView = Utils.findRequiredViewAsType(source, R.id.dialogOptions_lvsOptions, "field 'myListView'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    OptionsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myListView = null;
  }
}
