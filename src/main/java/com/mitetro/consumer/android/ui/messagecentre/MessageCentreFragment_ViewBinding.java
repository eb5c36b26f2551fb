/*
 * Binds the layout of MessageCentreFragment. It fills the two @BindView fields with the content
 * container and the logged-out panel. It routes the Get Quotes and Sign In buttons to their
 * handlers through debouncing listeners. The fragment receives this object from ButterKnife.bind
 * in onCreateView and calls unbind in onDestroyView.
 */
package com.mitetro.consumer.android.ui.messagecentre;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitetro.consumer.android.R;

public class MessageCentreFragment_ViewBinding implements Unbinder {
  private MessageCentreFragment target;

  private View getQuotesButtonView;

  private View signinButtonView;

  public MessageCentreFragment_ViewBinding(final MessageCentreFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if an id is missing from the layout, naming the field or method in
    // its message. A layout lacking any of these four views therefore fails at bind time.
    target.myViewContainer = Utils.findRequiredView(source, R.id.container, "field 'myViewContainer'");
    target.myViewLoggedOut = Utils.findRequiredView(source, R.id.jobSelect_loggedOut, "field 'myViewLoggedOut'");
    view = Utils.findRequiredView(source, R.id.jobSelect_loggedOut_btnGetQuotes, "method 'onGetQuotesClick'");
    getQuotesButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetQuotesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.jobSelect_loggedOut_btnSignin, "method 'onSigninClick'");
    signinButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSigninClick();
      }
    });
  }

  @Override
  public void unbind() {
    MessageCentreFragment target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets its view-dependent checks see that no layout is bound.
    target.myViewContainer = null;
    target.myViewLoggedOut = null;

    getQuotesButtonView.setOnClickListener(null);
    getQuotesButtonView = null;
    signinButtonView.setOnClickListener(null);
    signinButtonView = null;
  }
}
