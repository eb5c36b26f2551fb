/*
 * Abstract data-binding class for the sb_view_toast layout. It exposes the toast panel, the icon
 * panel with its success and error images, and the toast text as final fields. Static inflate and
 * bind factories create or attach the binding. The overloads without a component fill in
 * DataBindingUtil's default one and forward to the deprecated overloads, which pass
 * R.layout.sb_view_toast to ViewDataBinding. SbViewToastBindingImpl supplies the actual views.
 */
package com.mitetro.common.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitetro.common.android.R;

public abstract class SbViewToastBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout iconPanel;

    @NonNull
    public final AppCompatImageView ivError;

    @NonNull
    public final AppCompatImageView ivSuccess;

    @NonNull
    public final LinearLayout toastPanel;

    @NonNull
    public final AppCompatTextView tvToastText;

    /**
     * Called by the subclass with views already found in the inflated layout. Each field is set
     * once here.
     */
    protected SbViewToastBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 FrameLayout iconPanel, AppCompatImageView ivError,
                                 AppCompatImageView ivSuccess, LinearLayout toastPanel,
                                 AppCompatTextView tvToastText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconPanel = iconPanel;
        this.ivError = ivError;
        this.ivSuccess = ivSuccess;
        this.toastPanel = toastPanel;
        this.tvToastText = tvToastText;
    }

    /**
     * Adds the default component and forwards to the four-argument overload.
     */
    @NonNull
    public static SbViewToastBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use
     * {@link SbViewToastBinding#inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @NonNull
    @Deprecated
    public static SbViewToastBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the toast layout under root, attaching it only when attachToRoot is true, and
        // returns the binding for the new root.
        return ViewDataBinding.<SbViewToastBinding>inflateInternal(inflater, R.layout.sb_view_toast, root, attachToRoot, component);
    }

    @NonNull
    public static SbViewToastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link SbViewToastBinding#inflate(LayoutInflater)}
     */
    @NonNull
    @Deprecated
    public static SbViewToastBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable Object component) {
        // A null root with attachToRoot false leaves the inflated view detached.
        return ViewDataBinding.<SbViewToastBinding>inflateInternal(inflater, R.layout.sb_view_toast, null, false, component);
    }

    @NonNull
    public static SbViewToastBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link SbViewToastBinding#bind(View)}
     */
    @NonNull
    @Deprecated
    public static SbViewToastBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding to build, so view should be the root
        // of an sb_view_toast layout.
        return (SbViewToastBinding) bind(component, view, R.layout.sb_view_toast);
    }
}
