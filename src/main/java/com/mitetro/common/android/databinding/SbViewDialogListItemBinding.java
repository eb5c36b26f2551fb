/*
 * Declares the binding for the sb_view_dialog_list_item layout: a ConstraintLayout root with two
 * ImageViews and a TextView, held in final fields that the constructor sets. The inflate and bind
 * overloads all call inflateInternal or bind with that layout id, falling back to
 * DataBindingUtil's default component when none is given.
 */
package com.mitetro.common.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitetro.common.android.R;

public abstract class SbViewDialogListItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final TextView name;

  /**
   * Two parameters share the ImageView type, so an implementation that passes them in the wrong
   * order compiles but swaps iconLeft and iconRight.
   */
  protected SbViewDialogListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clItem, ImageView iconLeft, ImageView iconRight, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clItem = clItem;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.name = name;
  }

  @NonNull
  public static SbViewDialogListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the item view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SbViewDialogListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SbViewDialogListItemBinding>inflateInternal(inflater, R.layout.sb_view_dialog_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static SbViewDialogListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SbViewDialogListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false returns a view not attached to any parent.
    return ViewDataBinding.<SbViewDialogListItemBinding>inflateInternal(inflater, R.layout.sb_view_dialog_list_item, null, false, component);
  }

  @NonNull
  public static SbViewDialogListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SbViewDialogListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of an sb_view_dialog_list_item layout.
    return (SbViewDialogListItemBinding)bind(component, view, R.layout.sb_view_dialog_list_item);
  }
}
