/*
 * Exposes the two views of the sb_fragment_channel_list layout: a PagerRecyclerView for the
 * channel list and a StatusFrameView. Inflate overloads build that layout and bind overloads wrap
 * an existing root of it. All of them go through ViewDataBinding, which creates the concrete
 * subclass and passes both views to the protected constructor. Overloads without a component use
 * DataBindingUtil's default component.
 */
package com.mitetro.common.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitetro.common.android.R;
import com.mitetro.common.android.ui.messagecentrebird.base.widgets.PagerRecyclerView;
import com.mitetro.common.android.ui.messagecentrebird.base.widgets.StatusFrameView;

public abstract class SbFragmentChannelListBinding extends ViewDataBinding {
  @NonNull
  public final PagerRecyclerView rvGroupChannelList;

  @NonNull
  public final StatusFrameView statusFrame;

  /**
   * Both views come from the subclass's lookup of the inflated tree. The fields are final and set
   * only here.
   */
  protected SbFragmentChannelListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PagerRecyclerView rvGroupChannelList, StatusFrameView statusFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvGroupChannelList = rvGroupChannelList;
    this.statusFrame = statusFrame;
  }

  @NonNull
  public static SbFragmentChannelListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SbFragmentChannelListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, the returned root has layout parameters from parent but has not
    // been added to it.
    return ViewDataBinding.<SbFragmentChannelListBinding>inflateInternal(inflater, R.layout.sb_fragment_channel_list, parent, attachToParent, component);
  }

  @NonNull
  public static SbFragmentChannelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SbFragmentChannelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the caller must attach the root.
    return ViewDataBinding.<SbFragmentChannelListBinding>inflateInternal(inflater, R.layout.sb_fragment_channel_list, null, false, component);
  }

  public static SbFragmentChannelListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SbFragmentChannelListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create for the given view.
    return (SbFragmentChannelListBinding)bind(component, view, R.layout.sb_fragment_channel_list);
  }
}
