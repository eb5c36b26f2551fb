/*
 * Abstract data-binding class for the sb_view_status_frame layout. It holds final references to
 * the layout's alert panel, action panel, progress panel and their icons, texts and ProgressView,
 * plus static factories that inflate the layout or bind an already inflated view. The
 * non-deprecated inflate and bind overloads supply DataBindingUtil's default component and forward
 * to the deprecated overloads. Those overloads hand the layout id to ViewDataBinding, which
 * creates the concrete binding. SbViewStatusFrameBindingImpl is the subclass that fills the fields
 * from the views it locates.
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
import com.mitetro.common.android.ui.messagecentrebird.base.widgets.ProgressView;

public abstract class SbViewStatusFrameBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout actionPanel;

    @NonNull
    public final LinearLayout alertPanel;

    @NonNull
    public final FrameLayout frameParentPanel;

    @NonNull
    public final AppCompatImageView ivAction;

    @NonNull
    public final AppCompatImageView ivAlertIcon;

    @NonNull
    public final AppCompatTextView ivAlertText;

    @NonNull
    public final ProgressView progress;

    @NonNull
    public final FrameLayout progressPanel;

    @NonNull
    public final AppCompatTextView tvAction;

    /**
     * Subclasses pass in the views they found in the inflated layout, and each field is assigned
     * exactly once here. _localFieldCount is passed to ViewDataBinding unchanged.
     */
    protected SbViewStatusFrameBinding(Object _bindingComponent, View _root,
                                       int _localFieldCount, LinearLayout actionPanel, LinearLayout alertPanel,
                                       FrameLayout frameParentPanel, AppCompatImageView ivAction,
                                       AppCompatImageView ivAlertIcon, AppCompatTextView ivAlertText,
                                       ProgressView progress, FrameLayout progressPanel,
                                       AppCompatTextView tvAction) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionPanel = actionPanel;
        this.alertPanel = alertPanel;
        this.frameParentPanel = frameParentPanel;
        this.ivAction = ivAction;
        this.ivAlertIcon = ivAlertIcon;
        this.ivAlertText = ivAlertText;
        this.progress = progress;
        this.progressPanel = progressPanel;
        this.tvAction = tvAction;
    }

    /**
     * Supplies DataBindingUtil's default component and delegates to the four-argument overload, so
     * both entry points inflate the same layout.
     */
    @NonNull
    public static SbViewStatusFrameBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use
     * {@link SbViewStatusFrameBinding#inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @NonNull
    @Deprecated
    public static SbViewStatusFrameBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.sb_view_status_frame with root as the parent and
        // attaches the result only when attachToRoot is true. It returns the binding for the new
        // view's root.
        return ViewDataBinding.<SbViewStatusFrameBinding>inflateInternal(inflater, R.layout.sb_view_status_frame, root, attachToRoot, component);
    }

    @NonNull
    public static SbViewStatusFrameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link SbViewStatusFrameBinding#inflate(LayoutInflater)}
     */
    @NonNull
    @Deprecated
    public static SbViewStatusFrameBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable Object component) {
        // Passes a null root and attachToRoot false, so the inflated view is left detached with no
        // parent to take layout parameters from.
        return ViewDataBinding.<SbViewStatusFrameBinding>inflateInternal(inflater, R.layout.sb_view_status_frame, null, false, component);
    }

    @NonNull
    public static SbViewStatusFrameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link SbViewStatusFrameBinding#bind(View)}
     */
    @NonNull
    @Deprecated
    public static SbViewStatusFrameBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind is given this layout's id, so view is expected to be the root of an
        // sb_view_status_frame layout for the cast to hold.
        return (SbViewStatusFrameBinding) bind(component, view, R.layout.sb_view_status_frame);
    }
}
