/*
 * Gives typed access to the six views of the item_conversation layout: a profile image, title,
 * description and timestamp labels, and an unread count label inside its own frame. The static
 * inflate overloads build the view tree from that layout, and the bind overloads attach to a view
 * already inflated from it. Both paths end in ViewDataBinding, which creates the concrete subclass
 * and fills the final view fields through the protected constructor. Overloads without a component
 * argument pass DataBindingUtil's default component.
 */
package com.mitetro.common.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitetro.common.android.R;
import com.mitetro.common.android.widgets.FontableTextView;
import com.mitetro.common.android.widgets.ProfileView;

public abstract class ItemConversationBinding extends ViewDataBinding {
  @NonNull
  public final ProfileView itemConversationImgProfile;

  @NonNull
  public final TextView itemConversationLblDescription;

  @NonNull
  public final TextView itemConversationLblTimestamp;

  @NonNull
  public final TextView itemConversationLblTitle;

  @NonNull
  public final FontableTextView itemConversationLblUnreadCount;

  @NonNull
  public final FrameLayout itemConversationVgUnreadCount;

  /**
   * Views arrive in this parameter order, so a subclass that passes them in another order would
   * put a view into the wrong field. _localFieldCount is the number of observed fields the
   * subclass tracks.
   */
  protected ItemConversationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProfileView itemConversationImgProfile, TextView itemConversationLblDescription,
      TextView itemConversationLblTimestamp, TextView itemConversationLblTitle,
      FontableTextView itemConversationLblUnreadCount,
      FrameLayout itemConversationVgUnreadCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemConversationImgProfile = itemConversationImgProfile;
    this.itemConversationLblDescription = itemConversationLblDescription;
    this.itemConversationLblTimestamp = itemConversationLblTimestamp;
    this.itemConversationLblTitle = itemConversationLblTitle;
    this.itemConversationLblUnreadCount = itemConversationLblUnreadCount;
    this.itemConversationVgUnreadCount = itemConversationVgUnreadCount;
  }

  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Parent supplies the layout parameters. With attachToParent true, the new root is also added
    // to parent, as LayoutInflater does.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemConversationBinding>inflateInternal(inflater, R.layout.item_conversation, parent, attachToParent, component);
  }

  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no layout parameters from a container and is never attached,
    // so the caller must add it.
    return ViewDataBinding.<ItemConversationBinding>inflateInternal(inflater, R.layout.item_conversation, null, false, component);
  }

  public static ItemConversationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemConversationBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for the given view.
    return (ItemConversationBinding)bind(component, view, R.layout.item_conversation);
  }
}
