/*
 * Connects a CaptureUserDetailsFragment to its inflated layout. The constructor looks up each
 * required view, assigns it to the fragment's fields, and routes focus changes, finished text
 * edits and clicks to fragment methods. The username, email and phone inputs each get a focus
 * listener and a text watcher whose only active callback is afterTextChanged. The terms label and
 * the complete button get debounced click listeners. Views and watchers are kept in this object so
 * unbind can detach exactly those listeners, and unbind may run only once per binding.
 */
package com.mitetro.consumer.android.ui.buildquote;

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

public class CaptureUserDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the binding as already released.
   */
  private CaptureUserDetailsFragment target;

  private View usernameView;

  /**
   * Kept so unbind can remove this exact watcher instance, since removal matches the object that
   * was added.
   */
  private TextWatcher usernameTextWatcher;

  private View emailView;

  private TextWatcher emailTextWatcher;

  private View phoneView;

  private TextWatcher phoneTextWatcher;

  private View tncView;

  private View completeView;

  public CaptureUserDetailsFragment_ViewBinding(final CaptureUserDetailsFragment target,
      View source) {
    this.target = target;

    View view;
    // Fails with an error naming the field and both methods when the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.capture_txbUsername, "field 'myTxbUsername', method 'onUsernameFocusChange', and method 'onNameTextChanged'");
    target.myTxbUsername = Utils.castView(view, R.id.capture_txbUsername, "field 'myTxbUsername'", EditText.class);
    usernameView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        // Only the new focus state is forwarded; the view argument is dropped.
        target.onUsernameFocusChange(p1);
      }
    });
    usernameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // Fires after each edit with the whole Editable, so the fragment sees the current text
        // rather than the changed range.
        target.onNameTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(usernameTextWatcher);
    view = Utils.findRequiredView(source, R.id.capture_txbEmail, "field 'myTxbEmail', method 'onEmailFocusChange', and method 'onEmailTextChanged'");
    target.myTxbEmail = Utils.castView(view, R.id.capture_txbEmail, "field 'myTxbEmail'", EditText.class);
    emailView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onEmailFocusChange(p1);
      }
    });
    emailTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(emailTextWatcher);
    view = Utils.findRequiredView(source, R.id.capture_txbPhone, "field 'myTxbPhone', method 'onPhoneFocusChange', and method 'onPhoneTextChanged'");
    target.myTxbPhone = Utils.castView(view, R.id.capture_txbPhone, "field 'myTxbPhone'", EditText.class);
    phoneView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onPhoneFocusChange(p1);
      }
    });
    phoneTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onPhoneTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(phoneTextWatcher);
    view = Utils.findRequiredView(source, R.id.capture_txbTnC, "field 'myLblTnc' and method 'onTncClick'");
    target.myLblTnc = Utils.castView(view, R.id.capture_txbTnC, "field 'myLblTnc'", TextView.class);
    tncView = view;
    // The debouncing listener ignores extra clicks that arrive in quick succession, so a double
    // tap calls onTncClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTncClick();
      }
    });
    // These layouts are only assigned to fields and get no listeners, so unbind just nulls them.
    target.myEmailTil = Utils.findRequiredViewAsType(source, R.id.email_til, "field 'myEmailTil'", TextInputLayout.class);
    target.myNameTil = Utils.findRequiredViewAsType(source, R.id.name_til, "field 'myNameTil'", TextInputLayout.class);
    target.myPhoneTil = Utils.findRequiredViewAsType(source, R.id.phone_til, "field 'myPhoneTil'", TextInputLayout.class);
    // The complete button has no fragment field; it is kept here only so unbind can clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.capture_btnComplete, "method 'onCompleteClick'");
    completeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompleteClick();
      }
    });
  }

  @Override
  public void unbind() {
    CaptureUserDetailsFragment target = this.target;
    // Guards against a second unbind, which would otherwise hit NullPointerExceptions on the
    // already cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest, so any later unbind call sees the released state.
    this.target = null;

    target.myTxbUsername = null;
    target.myTxbEmail = null;
    target.myTxbPhone = null;
    target.myLblTnc = null;
    target.myEmailTil = null;
    target.myNameTil = null;
    target.myPhoneTil = null;

    // Detaching listeners stops callbacks from reaching the fragment after its view fields have
    // been nulled.
    usernameView.setOnFocusChangeListener(null);
    ((TextView) usernameView).removeTextChangedListener(usernameTextWatcher);
    usernameTextWatcher = null;
    usernameView = null;
    emailView.setOnFocusChangeListener(null);
    ((TextView) emailView).removeTextChangedListener(emailTextWatcher);
    emailTextWatcher = null;
    emailView = null;
    phoneView.setOnFocusChangeListener(null);
    ((TextView) phoneView).removeTextChangedListener(phoneTextWatcher);
    phoneTextWatcher = null;
    phoneView = null;
    tncView.setOnClickListener(null);
    tncView = null;
    completeView.setOnClickListener(null);
    completeView = null;
  }
}
