/*
 * Holds the preview row's views in public final fields and offers static inflate and bind entry
 * points. Each entry point without a component passes DataBindingUtil's default component to its
 * deprecated counterpart, which calls into ViewDataBinding with R.layout.sb_view_message_preview.
 * The generated subclass fills the fields from the view array built by mapBindings.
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

/**
 * Binding for R.layout.sb_view_message_preview: the cover, name, last message, its time and the unread count of a channel.
 */
public abstract class SbViewMessagePreviewBinding extends ViewDataBinding {
    /**
     * Every view field is final and set once in the constructor, so the subclass must supply them
     * all at construction.
     */
    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final TextView tvLastMessage;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUnreadCount;

    @NonNull
    public final TextView tvUpdatedAt;

    /**
     * _localFieldCount is the number of observed local fields; the generated subclass passes 0.
     */
    protected SbViewMessagePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivCover,
            TextView tvLastMessage,
            TextView tvTitle,
            TextView tvUnreadCount,
            TextView tvUpdatedAt) {
        // The base class must be set up before the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.tvLastMessage = tvLastMessage;
        this.tvTitle = tvTitle;
        this.tvUnreadCount = tvUnreadCount;
        this.tvUpdatedAt = tvUpdatedAt;
    }

    @NonNull
    public static SbViewMessagePreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link SbViewMessagePreviewBinding#inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @NonNull
    @Deprecated
    public static SbViewMessagePreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout into root, attaching it only when attachToRoot is
        // true, and returns the binding built for it.
        return ViewDataBinding.<SbViewMessagePreviewBinding>inflateInternal(inflater, R.layout.sb_view_message_preview, root, attachToRoot, component);
    }

    @NonNull
    public static SbViewMessagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component; the resulting view has no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link SbViewMessagePreviewBinding#inflate(LayoutInflater)}
     */
    @NonNull
    @Deprecated
    public static SbViewMessagePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the view comes back unattached and no
        // parent's layout params are applied.
        return ViewDataBinding.<SbViewMessagePreviewBinding>inflateInternal(inflater, R.layout.sb_view_message_preview, null, false, component);
    }

    @NonNull
    public static SbViewMessagePreviewBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link SbViewMessagePreviewBinding#bind(View)}
     */
    @NonNull
    @Deprecated
    public static SbViewMessagePreviewBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind builds the binding for the view under this layout id, and the
        // result is cast to this type.
        return (SbViewMessagePreviewBinding) bind(component, view, R.layout.sb_view_message_preview);
    }
}
