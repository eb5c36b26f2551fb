/*
 * Holds typed references to six views of the message_input_view layout: attachment, send and
 * chevron image buttons, the message EditText, and two left-side containers. Instances come from
 * the static inflate overloads, which inflate that layout, or from the bind overloads, which wrap
 * a view already inflated from it. ViewDataBinding picks and builds the concrete subclass and
 * passes the views into the protected constructor. Calls without a component use DataBindingUtil's
 * default component, which may be null.
 */
package com.mitetro.common.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitetro.common.android.R;

public abstract class MessageInputViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton messageInputBtnAttachment;

  @NonNull
  public final ImageButton messageInputBtnSend;

  @NonNull
  public final ImageButton messageInputImgChevron;

  @NonNull
  public final EditText messageInputTxbMessage;

  @NonNull
  public final LinearLayout messageInputVgLeft;

  @NonNull
  public final ConstraintLayout messageInputVgLeftContainer;

  /**
   * Each view is assigned once, and callers reach the views only through these final fields. The
   * order of arguments must therefore match the subclass that calls this constructor.
   */
  protected MessageInputViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton messageInputBtnAttachment, ImageButton messageInputBtnSend,
      ImageButton messageInputImgChevron, EditText messageInputTxbMessage,
      LinearLayout messageInputVgLeft, ConstraintLayout messageInputVgLeftContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageInputBtnAttachment = messageInputBtnAttachment;
    this.messageInputBtnSend = messageInputBtnSend;
    this.messageInputImgChevron = messageInputImgChevron;
    this.messageInputTxbMessage = messageInputTxbMessage;
    this.messageInputVgLeft = messageInputVgLeft;
    this.messageInputVgLeftContainer = messageInputVgLeftContainer;
  }

  @NonNull
  public static MessageInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, parent only supplies layout parameters and the caller adds the
    // returned root itself.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<MessageInputViewBinding>inflateInternal(inflater, R.layout.message_input_view, parent, attachToParent, component);
  }

  @NonNull
  public static MessageInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root carries no layout parameters from a container until
    // it is added somewhere.
    return ViewDataBinding.<MessageInputViewBinding>inflateInternal(inflater, R.layout.message_input_view, null, false, component);
  }

  public static MessageInputViewBinding bind(@NonNull View view) {
    // Uses the default component. The view should be the root of an inflated message_input_view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageInputViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (MessageInputViewBinding)bind(component, view, R.layout.message_input_view);
  }
}
