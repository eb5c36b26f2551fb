/*
 * Wires the sign-up fragment's form views to its fields and handlers. The constructor looks up
 * each required view in source, casts it and stores it in the fragment. Each of the four text
 * inputs gets a TextWatcher that forwards edits, and the back and sign-up buttons get click
 * listeners. Every watched or clicked view is kept with its listener in this object so unbind can
 * detach those exact instances. unbind clears the fragment's fields and listeners and may run only
 * once per binding.
 */
package com.mitetro.consumer.android.ui.signup;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.mitetro.consumer.android.R;

public class SignUpFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as already cleared.
   */
  private SignUpFragment target;

  /**
   * The first-name view is held here, and its watcher below, because removeTextChangedListener
   * needs the same watcher instance that was added.
   */
  private View view7f0a00c2;

  private TextWatcher view7f0a00c2TextWatcher;

  private View view7f0a00c3;

  private TextWatcher view7f0a00c3TextWatcher;

  private View view7f0a00ca;

  private TextWatcher view7f0a00caTextWatcher;

  private View view7f0a00d2;

  private TextWatcher view7f0a00d2TextWatcher;

  private View view7f0a0089;

  private View view7f0a00c7;

  public SignUpFragment_ViewBinding(final SignUpFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method; it is used in the error raised when the
    // view is absent from source.
    view7f0a00c2 = Utils.findRequiredView(source, R.id.firstName_text, "field 'myFirstNameText' and method 'onFirstNameTextChanged'");
    target.myFirstNameText = Utils.castView(view7f0a00c2, R.id.firstName_text, "field 'myFirstNameText'", EditText.class);
    // Only afterTextChanged forwards to the fragment, so the fragment sees the text once per edit,
    // after the change is applied; the other two callbacks do nothing.
    view7f0a00c2TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onFirstNameTextChanged(p0);
      }
    };
    ((TextView) view7f0a00c2).addTextChangedListener(view7f0a00c2TextWatcher);
    // The layout wrapper is looked up by type in one step because no listener is attached to it
    // and it needs no kept reference.
    target.myFirstNameTil = Utils.findRequiredViewAsType(source, R.id.firstName_til, "field 'myFirstNameTil'", TextInputLayout.class);
    view7f0a00c3 = Utils.findRequiredView(source, R.id.lastName_text, "field 'myLastNameText' and method 'onLastNameChanged'");
    target.myLastNameText = Utils.castView(view7f0a00c3, R.id.lastName_text, "field 'myLastNameText'", EditText.class);
    view7f0a00c3TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onLastNameChanged(p0);
      }
    };
    ((TextView) view7f0a00c3).addTextChangedListener(view7f0a00c3TextWatcher);
    target.myLastNameTil = Utils.findRequiredViewAsType(source, R.id.lastName_til, "field 'myLastNameTil'", TextInputLayout.class);
    view7f0a00ca = Utils.findRequiredView(source, R.id.email_Text, "field 'myEmailText' and method 'onEmailTextChanged'");
    target.myEmailText = Utils.castView(view7f0a00ca, R.id.email_Text, "field 'myEmailText'", EditText.class);
    view7f0a00caTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onEmailTextChanged(p0);
      }
    };
    ((TextView) view7f0a00ca).addTextChangedListener(view7f0a00caTextWatcher);
    target.myEmailTil = Utils.findRequiredViewAsType(source, R.id.email_til, "field 'myEmailTil'", TextInputLayout.class);
    view7f0a00d2 = Utils.findRequiredView(source, R.id.password_text, "field 'myPasswordText' and method 'onPasswordTextChanged'");
    target.myPasswordText = Utils.castView(view7f0a00d2, R.id.password_text, "field 'myPasswordText'", EditText.class);
    view7f0a00d2TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onPasswordTextChanged(p0);
      }
    };
    ((TextView) view7f0a00d2).addTextChangedListener(view7f0a00d2TextWatcher);
    target.myPasswordTil = Utils.findRequiredViewAsType(source, R.id.password_til, "field 'myPasswordTil'", TextInputLayout.class);
    // The shared local view is reused for both buttons; each one is also copied to its own field
    // so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.passwordless_signup_back_btn, "method 'signupBackBtnClicked'");
    view7f0a0089 = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap does not call the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signupBackBtnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.signup_btn, "method 'onSignupClick'");
    view7f0a00c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignupClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignUpFragment target = this.target;
    // A second unbind fails here instead of detaching listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any other step, so a repeat call reaches the guard above even
    // if a later step throws.
    this.target = null;

    // Nulling the fragment's view fields lets the views be released once the fragment's view is
    // destroyed.
    target.myFirstNameText = null;
    target.myFirstNameTil = null;
    target.myLastNameText = null;
    target.myLastNameTil = null;
    target.myEmailText = null;
    target.myEmailTil = null;
    target.myPasswordText = null;
    target.myPasswordTil = null;

    ((TextView) view7f0a00c2).removeTextChangedListener(view7f0a00c2TextWatcher);
    // The watcher is dropped only after it has been removed, because removal needs this same
    // instance.
    view7f0a00c2TextWatcher = null;
    view7f0a00c2 = null;
    ((TextView) view7f0a00c3).removeTextChangedListener(view7f0a00c3TextWatcher);
    view7f0a00c3TextWatcher = null;
    view7f0a00c3 = null;
    ((TextView) view7f0a00ca).removeTextChangedListener(view7f0a00caTextWatcher);
    view7f0a00caTextWatcher = null;
    view7f0a00ca = null;
    ((TextView) view7f0a00d2).removeTextChangedListener(view7f0a00d2TextWatcher);
    view7f0a00d2TextWatcher = null;
    view7f0a00d2 = null;

    // The click listeners refer to the fragment, so clearing them keeps the buttons from holding
    // it.
    view7f0a0089.setOnClickListener(null);
    view7f0a0089 = null;
    view7f0a00c7.setOnClickListener(null);
    view7f0a00c7 = null;
  }
}
