/*
 * Declares the binding for the sb_view_dialog layout, exposing twelve views as final fields set
 * once in the constructor: panels, a title and message text, an input field, a RecyclerView and
 * three buttons. The static inflate and bind overloads all route to inflateInternal or bind with
 * R.layout.sb_view_dialog, supplying DataBindingUtil's default component when none is passed. The
 * implementing class maps the inflated views to these fields.
 */
package com.mitetro.common.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitetro.common.android.R;

public abstract class SbViewDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView btNegative;

  @NonNull
  public final TextView btNeutral;

  @NonNull
  public final TextView btPositive;

  @NonNull
  public final AppCompatEditText etInputText;

  @NonNull
  public final RecyclerView rvSelectView;

  @NonNull
  public final LinearLayout sbButtonPanel;

  @NonNull
  public final FrameLayout sbContentPanel;

  @NonNull
  public final FrameLayout sbContentViewPanel;

  /**
   * The root of the layout; the implementing class fills it from slot 0 of the bindings array
   * rather than from an id entry.
   */
  @NonNull
  public final LinearLayout sbParentPanel;

  @NonNull
  public final FrameLayout sbTopPanel;

  @NonNull
  public final TextView tvDialogMessage;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * Parameters run alphabetically by field name, not in layout order. Five share the TextView type
   * and three share FrameLayout, so an implementation passing two of them in swapped order
   * compiles and silently binds the wrong view.
   */
  protected SbViewDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btNegative, TextView btNeutral, TextView btPositive, AppCompatEditText etInputText,
      RecyclerView rvSelectView, LinearLayout sbButtonPanel, FrameLayout sbContentPanel,
      FrameLayout sbContentViewPanel, LinearLayout sbParentPanel, FrameLayout sbTopPanel,
      TextView tvDialogMessage, TextView tvDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btNegative = btNegative;
    this.btNeutral = btNeutral;
    this.btPositive = btPositive;
    this.etInputText = etInputText;
    this.rvSelectView = rvSelectView;
    this.sbButtonPanel = sbButtonPanel;
    this.sbContentPanel = sbContentPanel;
    this.sbContentViewPanel = sbContentViewPanel;
    this.sbParentPanel = sbParentPanel;
    this.sbTopPanel = sbTopPanel;
    this.tvDialogMessage = tvDialogMessage;
    this.tvDialogTitle = tvDialogTitle;
  }

  @NonNull
  public static SbViewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated dialog view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SbViewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SbViewDialogBinding>inflateInternal(inflater, R.layout.sb_view_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static SbViewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SbViewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result is a detached view.
    return ViewDataBinding.<SbViewDialogBinding>inflateInternal(inflater, R.layout.sb_view_dialog, null, false, component);
  }

  @NonNull
  public static SbViewDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SbViewDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of an sb_view_dialog layout.
    return (SbViewDialogBinding)bind(component, view, R.layout.sb_view_dialog);
  }
}
