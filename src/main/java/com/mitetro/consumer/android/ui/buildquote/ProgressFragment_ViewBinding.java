/*
 * Looks up the progress bar in the fragment's view and stores it in the fragment's myProgressBar
 * field. unbind clears that field so the fragment no longer holds the view.
 */
package com.mitetro.consumer.android.ui.buildquote;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitetro.consumer.android.R;

public class ProgressFragment_ViewBinding implements Unbinder {
  private ProgressFragment target;

  public ProgressFragment_ViewBinding(ProgressFragment target, View source) {
    this.target = target;

    target.myProgressBar = Utils.findRequiredViewAsType(source, R.id.progresss_progress, "field 'myProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ProgressFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myProgressBar = null;
  }
}
