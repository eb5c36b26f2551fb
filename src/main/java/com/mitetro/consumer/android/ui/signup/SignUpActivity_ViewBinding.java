/*
 * Finds the sign-up toolbar under a source view, the window's decor view by default, and stores it
 * in SignUpActivity's loginToolbar; unbind clears it again.
 */
package com.mitetro.consumer.android.ui.signup;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitetro.consumer.android.R;

/**
 * Binds the sign-up screen's toolbar.
 */
public class SignUpActivity_ViewBinding implements Unbinder {
  private SignUpActivity target;

  public SignUpActivity_ViewBinding(SignUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignUpActivity_ViewBinding(SignUpActivity target, View source) {
    this.target = target;

    target.loginToolbar = Utils.findRequiredViewAsType(source, R.id.signup_toolbar, "field 'loginToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    SignUpActivity target = this.target;
    // Clearing target first makes any later unbind call throw instead of touching the activity
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginToolbar = null;
  }
}
