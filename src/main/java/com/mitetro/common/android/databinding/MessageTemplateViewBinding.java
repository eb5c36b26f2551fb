/*
 * Wraps the message_template_view layout as four typed fields: left and right icon images plus
 * title and description labels. Static inflate overloads build that layout, and bind overloads
 * adopt one already inflated. In both cases ViewDataBinding creates the concrete subclass, which
 * finds the views and passes them to the protected constructor. Methods without a component
 * argument supply DataBindingUtil's default component before delegating.
 */
package com.mitetro.common.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitetro.common.android.R;

public abstract class MessageTemplateViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView messageTemplateImgLeftIcon;

  @NonNull
  public final ImageView messageTemplateImgRightIcon;

  @NonNull
  public final TextView messageTemplateLblDescription;

  @NonNull
  public final TextView messageTemplateLblTitle;

  /**
   * The subclass must pass the views in this parameter order, which is not the order they appear
   * in the layout.
   */
  protected MessageTemplateViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView messageTemplateImgLeftIcon, ImageView messageTemplateImgRightIcon,
      TextView messageTemplateLblDescription, TextView messageTemplateLblTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageTemplateImgLeftIcon = messageTemplateImgLeftIcon;
    this.messageTemplateImgRightIcon = messageTemplateImgRightIcon;
    this.messageTemplateLblDescription = messageTemplateLblDescription;
    this.messageTemplateLblTitle = messageTemplateLblTitle;
  }

  @NonNull
  public static MessageTemplateViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component. Parent shapes the layout parameters, and
    // attachToParent decides whether the root is added to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageTemplateViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<MessageTemplateViewBinding>inflateInternal(inflater, R.layout.message_template_view, parent, attachToParent, component);
  }

  @NonNull
  public static MessageTemplateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageTemplateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the root has no layout parameters until the caller adds it to a
    // container.
    return ViewDataBinding.<MessageTemplateViewBinding>inflateInternal(inflater, R.layout.message_template_view, null, false, component);
  }

  public static MessageTemplateViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageTemplateViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for message_template_view and casts it; the view should be that layout's
    // root.
    return (MessageTemplateViewBinding)bind(component, view, R.layout.message_template_view);
  }
}
