/*
 * Binds the email-verification fragment's email label and its back and assistance controls when
 * constructed, then clears them in unbind. The findRequiredView calls fail when an id is absent,
 * so the layout must contain all three views; unbind throws on a repeat call.
 */
package com.mitetro.consumer.android.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitetro.consumer.android.R;

public class VerifyEmailFragment_ViewBinding implements Unbinder {
  private VerifyEmailFragment target;

  private View viewBack;

  private View viewAssistance;

  public VerifyEmailFragment_ViewBinding(final VerifyEmailFragment target, View source) {
    this.target = target;

    View view;
    // The label is written straight into the fragment's field, so that field cannot be private;
    // unbind nulls it again.
    target.myLblEmail = Utils.findRequiredViewAsType(source, R.id.verifyEmail_lblEmail, "field 'myLblEmail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.verifyEmail_btnBack, "method 'onBackButtonClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.verifyEmail_lblAssistance, "method 'onAssistanceClick'");
    viewAssistance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAssistanceClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Reading into a local first lets the method null the stored target and still clear the
    // fragment's label afterwards.
    VerifyEmailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myLblEmail = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAssistance.setOnClickListener(null);
    viewAssistance = null;
  }
}
