/*
 * Declares the binding for the sb_view_channel_preview layout: one ChannelPreview view and a
 * GroupChannel variable. The static inflate and bind overloads all resolve to inflateInternal or
 * bind with that layout id, using DataBindingUtil's default component unless one is passed.
 * setChannel is left abstract; the implementing class stores the value that getChannel returns and
 * schedules a redraw.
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
import com.mitetro.common.android.ui.messagecentrebird.base.widgets.ChannelPreview;
import com.sendbird.android.channel.GroupChannel;

public abstract class SbViewChannelPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ChannelPreview channelPreview;

  /**
   * Holds null until a channel is assigned, and getChannel returns it unchanged.
   */
  protected GroupChannel mChannel;

  protected SbViewChannelPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChannelPreview channelPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelPreview = channelPreview;
  }

  public abstract void setChannel(@Nullable GroupChannel channel);

  @Nullable
  public GroupChannel getChannel() {
    return mChannel;
  }

  @NonNull
  public static SbViewChannelPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root; the binding is returned either
    // way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SbViewChannelPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SbViewChannelPreviewBinding>inflateInternal(inflater, R.layout.sb_view_channel_preview, root, attachToRoot, component);
  }

  @NonNull
  public static SbViewChannelPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SbViewChannelPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false returns a detached view whose XML layout params are not resolved
    // against any parent.
    return ViewDataBinding.<SbViewChannelPreviewBinding>inflateInternal(inflater, R.layout.sb_view_channel_preview, null, false, component);
  }

  @NonNull
  public static SbViewChannelPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SbViewChannelPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of an sb_view_channel_preview layout.
    return (SbViewChannelPreviewBinding)bind(component, view, R.layout.sb_view_channel_preview);
  }
}
