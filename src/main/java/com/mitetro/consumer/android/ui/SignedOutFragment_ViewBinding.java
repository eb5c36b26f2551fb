/*
 * Wires the signed-out screen's sign-in and get-quotes buttons to the fragment's click handlers
 * when constructed, and undoes that wiring in unbind. The constructor and unbind share the target
 * and the two stored view references.
 */
package com.mitetro.consumer.android.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitetro.consumer.android.R;

public final class SignedOutFragment_ViewBinding implements Unbinder {
  private SignedOutFragment target;

  private View viewSignin;

  private View viewGetQuotes;

  public SignedOutFragment_ViewBinding(final SignedOutFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.jobSelect_loggedOut_btnSignin, "method 'onSigninClick'");
    viewSignin = view;
    // DebouncingOnClickListener filters rapid repeated taps, so a quick double tap does not run
    // onSigninClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSigninClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.jobSelect_loggedOut_btnGetQuotes, "method 'onGetQuotesClick'");
    viewGetQuotes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetQuotesClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind finds target already null and throws, so each binding can be cleared once
    // only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewSignin.setOnClickListener(null);
    viewSignin = null;
    viewGetQuotes.setOnClickListener(null);
    viewGetQuotes = null;
  }
}
