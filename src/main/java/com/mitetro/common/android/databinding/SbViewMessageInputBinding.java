/*
 * Declares the binding for the sb_view_message_input layout, exposing fifteen views as final
 * fields assigned once by the constructor. These include a text input, add and send image buttons,
 * save and cancel buttons, and a group of quote-reply views. The static inflate and bind overloads
 * route to inflateInternal or bind with R.layout.sb_view_message_input, using DataBindingUtil's
 * default component when none is given. The implementing class supplies the inflated views to the
 * constructor.
 */
package com.mitetro.common.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitetro.common.android.R;
import com.mitetro.common.android.ui.messagecentrebird.base.widgets.RoundCornerView;

public abstract class SbViewMessageInputBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final FrameLayout editPanel;

  @NonNull
  public final AppCompatEditText etInputText;

  @NonNull
  public final AppCompatImageButton ibtnAdd;

  @NonNull
  public final AppCompatImageButton ibtnSend;

  @NonNull
  public final ConstraintLayout inputPanel;

  @NonNull
  public final AppCompatImageView ivQuoteReplyClose;

  @NonNull
  public final AppCompatImageView ivQuoteReplyMessageIcon;

  /**
   * Typed as the project's RoundCornerView rather than an AppCompat image view, so the layout must
   * inflate that widget at this position.
   */
  @NonNull
  public final RoundCornerView ivQuoteReplyMessageImage;

  @NonNull
  public final AppCompatImageView ivReplyDivider;

  @NonNull
  public final LinearLayout messageInputParent;

  @NonNull
  public final ConstraintLayout quoteReplyPanel;

  @NonNull
  public final AppCompatTextView tvQuoteReplyMessage;

  @NonNull
  public final AppCompatTextView tvQuoteReplyTitle;

  /**
   * Parameters run alphabetically by field name, and several share a type: two AppCompatButton,
   * two AppCompatImageButton, three AppCompatImageView, two ConstraintLayout and two
   * AppCompatTextView. Swapped arguments within a group compile and silently bind the wrong view.
   */
  protected SbViewMessageInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnCancel, AppCompatButton btnSave, FrameLayout editPanel,
      AppCompatEditText etInputText, AppCompatImageButton ibtnAdd, AppCompatImageButton ibtnSend,
      ConstraintLayout inputPanel, AppCompatImageView ivQuoteReplyClose,
      AppCompatImageView ivQuoteReplyMessageIcon, RoundCornerView ivQuoteReplyMessageImage,
      AppCompatImageView ivReplyDivider, LinearLayout messageInputParent,
      ConstraintLayout quoteReplyPanel, AppCompatTextView tvQuoteReplyMessage,
      AppCompatTextView tvQuoteReplyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.editPanel = editPanel;
    this.etInputText = etInputText;
    this.ibtnAdd = ibtnAdd;
    this.ibtnSend = ibtnSend;
    this.inputPanel = inputPanel;
    this.ivQuoteReplyClose = ivQuoteReplyClose;
    this.ivQuoteReplyMessageIcon = ivQuoteReplyMessageIcon;
    this.ivQuoteReplyMessageImage = ivQuoteReplyMessageImage;
    this.ivReplyDivider = ivReplyDivider;
    this.messageInputParent = messageInputParent;
    this.quoteReplyPanel = quoteReplyPanel;
    this.tvQuoteReplyMessage = tvQuoteReplyMessage;
    this.tvQuoteReplyTitle = tvQuoteReplyTitle;
  }

  @NonNull
  public static SbViewMessageInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated input view is added to root, and the binding is still
    // returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SbViewMessageInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This is the deprecated overload; the non-deprecated ones reach it by passing
    // DataBindingUtil.getDefaultComponent().
    return ViewDataBinding.<SbViewMessageInputBinding>inflateInternal(inflater, R.layout.sb_view_message_input, root, attachToRoot, component);
  }

  @NonNull
  public static SbViewMessageInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SbViewMessageInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false returns a detached view.
    return ViewDataBinding.<SbViewMessageInputBinding>inflateInternal(inflater, R.layout.sb_view_message_input, null, false, component);
  }

  @NonNull
  public static SbViewMessageInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SbViewMessageInputBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of an sb_view_message_input layout.
    return (SbViewMessageInputBinding)bind(component, view, R.layout.sb_view_message_input);
  }
}
