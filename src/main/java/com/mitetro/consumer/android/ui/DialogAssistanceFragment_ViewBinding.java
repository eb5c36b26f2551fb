/*
 * Butterknife binding that wires the dialog's close button to the fragment's onDialogClose and
 * undoes that wiring in unbind.
 */
package com.mitetro.consumer.android.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitetro.consumer.android.R;

public class DialogAssistanceFragment_ViewBinding implements Unbinder {
  private DialogAssistanceFragment target;

  private View view7f0901e0;

  public DialogAssistanceFragment_ViewBinding(final DialogAssistanceFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the button; the description names the bound method in that error.
    view = Utils.findRequiredView(source, R.id.dialogAssistance_btnClose, "method 'onDialogClose'");
    view7f0901e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDialogClose();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws; clearing the listener drops the view's reference to the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0901e0.setOnClickListener(null);
    view7f0901e0 = null;
  }
}
