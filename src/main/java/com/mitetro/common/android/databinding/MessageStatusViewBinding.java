/*
 * Exposes three views of the message_status_view layout: a Lottie animation view, an image view
 * for the status icon, and the ConstraintLayout that holds the sending state. The inflate
 * overloads create the view tree from that layout, and the bind overloads wrap an existing one.
 * Both go through ViewDataBinding, which builds the concrete subclass and passes the views to the
 * protected constructor. Overloads without a component fall back to DataBindingUtil's default
 * component.
 */
package com.mitetro.common.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.mitetro.common.android.R;

public abstract class MessageStatusViewBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView messageStatusAvSending;

  @NonNull
  public final AppCompatImageView messageStatusIvStatus;

  @NonNull
  public final ConstraintLayout messageStatusLayoutSending;

  /**
   * The three views arrive already found in the inflated tree. Each field is set once and never
   * reassigned.
   */
  protected MessageStatusViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView messageStatusAvSending, AppCompatImageView messageStatusIvStatus,
      ConstraintLayout messageStatusLayoutSending) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageStatusAvSending = messageStatusAvSending;
    this.messageStatusIvStatus = messageStatusIvStatus;
    this.messageStatusLayoutSending = messageStatusLayoutSending;
  }

  @NonNull
  public static MessageStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true, the root takes its layout parameters from parent and is also added
    // to it.
    return ViewDataBinding.<MessageStatusViewBinding>inflateInternal(inflater, R.layout.message_status_view, parent, attachToParent, component);
  }

  @NonNull
  public static MessageStatusViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is null and attach is false, so the caller must place the returned root in a
    // container.
    return ViewDataBinding.<MessageStatusViewBinding>inflateInternal(inflater, R.layout.message_status_view, null, false, component);
  }

  public static MessageStatusViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageStatusViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (MessageStatusViewBinding)bind(component, view, R.layout.message_status_view);
  }
}
