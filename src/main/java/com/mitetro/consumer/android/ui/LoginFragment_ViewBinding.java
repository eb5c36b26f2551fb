/*
 * Binds a LoginFragment's view fields to views found by ID under a source view, and sends focus
 * and click events from five of them to fragment methods; unbind() undoes all of it. Each lookup
 * uses a Utils "required" helper that throws, naming the quoted field or method, if the view is
 * missing or has the wrong type. The five views with listeners are also kept in this object's own
 * fields so that unbind() can detach those listeners later. unbind() may run only once, because a
 * second call throws IllegalStateException.
 */
package com.mitetro.consumer.android.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.login.widget.LoginButton;
import com.mitetro.consumer.android.R;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(), so a null here means the bindings were already
   * cleared.
   */
  private LoginFragment target;

  /**
   * These five fields hold only the views that got listeners; unbind() needs them to remove those
   * listeners again.
   */
  private View emailView;

  private View passwordView;

  private View signinButtonView;

  private View forgottenPasswordView;

  private View newToHipagesView;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    target.myTxtTitle = Utils.findRequiredViewAsType(source, R.id.login_txtTitle, "field 'myTxtTitle'", TextView.class);
    target.myTilPassword = Utils.findRequiredView(source, R.id.login_tilPassword, "field 'myTilPassword'");
    target.myVgMain = Utils.findRequiredViewAsType(source, R.id.login_vgMain, "field 'myVgMain'", ViewGroup.class);
    // Each listener-bearing view is looked up once as a plain View and then cast, so the same
    // reference is stored on the fragment and receives the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.login_txbEmail, "field 'myTxbEmail' and method 'OnFocusChange'");
    target.myTxbEmail = Utils.castView(view, R.id.login_txbEmail, "field 'myTxbEmail'", EditText.class);
    emailView = view;
    // Only the hasFocus flag is passed on; the view argument is dropped because each listener is
    // bound to one fixed field.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.OnFocusChange(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_txbPassword, "field 'myTxbPassword' and method 'onFocusChangePassword'");
    target.myTxbPassword = Utils.castView(view, R.id.login_txbPassword, "field 'myTxbPassword'", EditText.class);
    passwordView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChangePassword(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btnSignin, "field 'myLoginButton' and method 'onSigninClick'");
    target.myLoginButton = Utils.castView(view, R.id.login_btnSignin, "field 'myLoginButton'", Button.class);
    signinButtonView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so rapid taps call onSigninClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other click handlers, sign-in receives the clicked view.
        target.onSigninClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_txtForgottenPassword, "field 'myTxtForgottenPassword' and method 'onForgottenLoginClick'");
    target.myTxtForgottenPassword = Utils.castView(view, R.id.login_txtForgottenPassword, "field 'myTxtForgottenPassword'", TextView.class);
    forgottenPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgottenLoginClick();
      }
    });
    // The Facebook button and the two forgot-password labels get no listeners, so unbind() only
    // nulls them.
    target.myFbLoginButton = Utils.findRequiredViewAsType(source, R.id.fb_login_button, "field 'myFbLoginButton'", LoginButton.class);
    target.mylblForgotPasswordDesc = Utils.findRequiredViewAsType(source, R.id.login_lblForgotPasswordDesc, "field 'mylblForgotPasswordDesc'", TextView.class);
    target.myLblForgotPasswordStep = Utils.findRequiredViewAsType(source, R.id.login_lblForgotPasswordStep, "field 'myLblForgotPasswordStep'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_txtNewToHipages, "field 'myTextNewToHipages' and method 'onCreateLoginClick'");
    target.myTextNewToHipages = Utils.castView(view, R.id.login_txtNewToHipages, "field 'myTextNewToHipages'", TextView.class);
    newToHipagesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateLoginClick();
      }
    });
  }

  @Override
  public void unbind() {
    // this.target is read into a local and then nulled before any other clearing, so a repeated
    // call hits the exception instead of nulling fields twice.
    LoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTxtTitle = null;
    target.myTilPassword = null;
    target.myVgMain = null;
    target.myTxbEmail = null;
    target.myTxbPassword = null;
    target.myLoginButton = null;
    target.myTxtForgottenPassword = null;
    target.myFbLoginButton = null;
    target.mylblForgotPasswordDesc = null;
    target.myLblForgotPasswordStep = null;
    target.myTextNewToHipages = null;

    // The anonymous listeners capture the fragment, so they are detached here to stop the views
    // from keeping it reachable after unbinding.
    emailView.setOnFocusChangeListener(null);
    emailView = null;
    passwordView.setOnFocusChangeListener(null);
    passwordView = null;
    signinButtonView.setOnClickListener(null);
    signinButtonView = null;
    forgottenPasswordView.setOnClickListener(null);
    forgottenPasswordView = null;
    newToHipagesView.setOnClickListener(null);
    newToHipagesView = null;
  }
}
