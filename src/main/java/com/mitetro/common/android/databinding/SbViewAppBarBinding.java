/*
 * Gives typed access to twelve views of the sb_view_app_bar layout. These are left and right text
 * buttons and image buttons with their frame panels, a channel cover view, a title panel with
 * title and description text, and two plain Views named elevationView and emptyLeft. Instances
 * come from the inflate overloads, which build that layout, or from the bind overloads, which wrap
 * an existing root. ViewDataBinding creates the concrete subclass, which finds the views and
 * passes them to the protected constructor. Overloads without a component use DataBindingUtil's
 * default component.
 */
package com.mitetro.common.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitetro.common.android.R;
import com.mitetro.common.android.ui.messagecentrebird.base.widgets.ChannelCoverView;

public abstract class SbViewAppBarBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnLeft;

  @NonNull
  public final AppCompatTextView btnRight;

  @NonNull
  public final ChannelCoverView ccvProfileView;

  @NonNull
  public final View elevationView;

  @NonNull
  public final View emptyLeft;

  @NonNull
  public final FrameLayout flLeftPanel;

  @NonNull
  public final FrameLayout flRightPanel;

  @NonNull
  public final AppCompatImageButton ibtnLeft;

  @NonNull
  public final AppCompatImageButton ibtnRight;

  @NonNull
  public final LinearLayout titlePanel;

  @NonNull
  public final AppCompatTextView tvAppBarDesc;

  @NonNull
  public final AppCompatTextView tvAppBarTitle;

  /**
   * The twelve views are taken in this parameter order. A subclass that passes them in another
   * order would swap fields of the same type, such as btnLeft and btnRight, with no cast error.
   */
  protected SbViewAppBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnLeft, AppCompatTextView btnRight, ChannelCoverView ccvProfileView,
      View elevationView, View emptyLeft, FrameLayout flLeftPanel, FrameLayout flRightPanel,
      AppCompatImageButton ibtnLeft, AppCompatImageButton ibtnRight, LinearLayout titlePanel,
      AppCompatTextView tvAppBarDesc, AppCompatTextView tvAppBarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.ccvProfileView = ccvProfileView;
    this.elevationView = elevationView;
    this.emptyLeft = emptyLeft;
    this.flLeftPanel = flLeftPanel;
    this.flRightPanel = flRightPanel;
    this.ibtnLeft = ibtnLeft;
    this.ibtnRight = ibtnRight;
    this.titlePanel = titlePanel;
    this.tvAppBarDesc = tvAppBarDesc;
    this.tvAppBarTitle = tvAppBarTitle;
  }

  @NonNull
  public static SbViewAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Parent provides the layout parameters, and attachToParent true also adds the root to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SbViewAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<SbViewAppBarBinding>inflateInternal(inflater, R.layout.sb_view_app_bar, parent, attachToParent, component);
  }

  @NonNull
  public static SbViewAppBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SbViewAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the root stays detached and has no layout parameters from a
    // container.
    return ViewDataBinding.<SbViewAppBarBinding>inflateInternal(inflater, R.layout.sb_view_app_bar, null, false, component);
  }

  public static SbViewAppBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SbViewAppBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding ViewDataBinding builds for this view.
    return (SbViewAppBarBinding)bind(component, view, R.layout.sb_view_app_bar);
  }
}
