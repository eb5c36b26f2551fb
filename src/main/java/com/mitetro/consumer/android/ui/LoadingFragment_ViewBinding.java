/*
 * Butterknife binding that fills the fragment's title and description TextView fields from the
 * layout and nulls them again on unbind.
 */
package com.mitetro.consumer.android.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitetro.consumer.android.R;

public class LoadingFragment_ViewBinding implements Unbinder {
  private LoadingFragment target;

  public LoadingFragment_ViewBinding(LoadingFragment target, View source) {
    this.target = target;

    // Throws if either view is missing or is not a TextView.
    target.myTextTitle = Utils.findRequiredViewAsType(source, R.id.loading_textTitle, "field 'myTextTitle'", TextView.class);
    target.myTextDescription = Utils.findRequiredViewAsType(source, R.id.loading_textDescription, "field 'myTextDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    // Kept in a local so the fields can still be cleared after this.target is nulled.
    LoadingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTextTitle = null;
    target.myTextDescription = null;
  }
}
