/*
 * Inflates or binds the channel-type layout. Its binding exposes no views, so callers get at the
 * content through getRoot(). Each overload without a component passes DataBindingUtil's default
 * component to the overload that takes one. Those overloads hand the layout id to ViewDataBinding,
 * which builds the concrete subclass.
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

/**
 * Binding for R.layout.sb_view_select_channel_type, a panel without views of its own.
 */
public abstract class SbViewSelectChannelTypeBinding extends ViewDataBinding {
    /**
     * This type passes no views to its superclass; the subclass passes 0 for the field count.
     */
    protected SbViewSelectChannelTypeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static SbViewSelectChannelTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link SbViewSelectChannelTypeBinding#inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @NonNull
    @Deprecated
    public static SbViewSelectChannelTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The parent supplies layout params even when attachToRoot is false.
        return ViewDataBinding.<SbViewSelectChannelTypeBinding>inflateInternal(inflater, R.layout.sb_view_select_channel_type, root, attachToRoot, component);
    }

    @NonNull
    public static SbViewSelectChannelTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // The view is built without a parent; the caller must add it to a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link SbViewSelectChannelTypeBinding#inflate(LayoutInflater)}
     */
    @NonNull
    @Deprecated
    public static SbViewSelectChannelTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // attachToRoot must be false here because there is no parent to attach to.
        return ViewDataBinding.<SbViewSelectChannelTypeBinding>inflateInternal(inflater, R.layout.sb_view_select_channel_type, null, false, component);
    }

    @NonNull
    public static SbViewSelectChannelTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link SbViewSelectChannelTypeBinding#bind(View)}
     */
    @NonNull
    @Deprecated
    public static SbViewSelectChannelTypeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view's tag marks it as the root of this layout.
        return (SbViewSelectChannelTypeBinding) bind(component, view, R.layout.sb_view_select_channel_type);
    }
}
