/*
 * Inflates or binds the message list layout and exposes its pager list. Each inflate and bind
 * overload without a component passes DataBindingUtil's default component to the overload that
 * takes one. Those overloads hand the layout id to ViewDataBinding, which builds the concrete
 * subclass for that layout. The one-argument inflate creates the view with no parent, so the
 * caller must add it to a container.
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

/**
 * Binding for R.layout.sb_view_message_recycler_view: the pager list of a channel's messages.
 */
public abstract class SbViewMessageRecyclerViewBinding extends ViewDataBinding {
    /**
     * The only view the binding exposes. It is set once, in the constructor, from the view the
     * subclass finds in the layout.
     */
    @NonNull
    public final PagerRecyclerView rvMessageList;

    /**
     * _localFieldCount is how many observable fields the binding watches; the subclass passes 0.
     */
    protected SbViewMessageRecyclerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            PagerRecyclerView rvMessageList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvMessageList = rvMessageList;
    }

    @NonNull
    public static SbViewMessageRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is whatever was last given to DataBindingUtil.setDefaultComponent,
        // and it may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link SbViewMessageRecyclerViewBinding#inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @NonNull
    @Deprecated
    public static SbViewMessageRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The parent is used for the new view's layout params even when attachToRoot is false.
        return ViewDataBinding.<SbViewMessageRecyclerViewBinding>inflateInternal(inflater, R.layout.sb_view_message_recycler_view, root, attachToRoot, component);
    }

    @NonNull
    public static SbViewMessageRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link SbViewMessageRecyclerViewBinding#inflate(LayoutInflater)}
     */
    @NonNull
    @Deprecated
    public static SbViewMessageRecyclerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root gets no layout params from a container until it is added to
        // one.
        return ViewDataBinding.<SbViewMessageRecyclerViewBinding>inflateInternal(inflater, R.layout.sb_view_message_recycler_view, null, false, component);
    }

    @NonNull
    public static SbViewMessageRecyclerViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link SbViewMessageRecyclerViewBinding#bind(View)}
     */
    @NonNull
    @Deprecated
    public static SbViewMessageRecyclerViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view's tag marks it as this layout's root.
        return (SbViewMessageRecyclerViewBinding) bind(component, view, R.layout.sb_view_message_recycler_view);
    }
}
