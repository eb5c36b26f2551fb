/*
 * Concrete binding for the banner_tradie_profile layout: it finds six views under the root, passes
 * five to the parent's fields and keeps a Space for itself. No variables or observable fields are
 * bound, so a rebind only clears a single dirty flag and never changes a view.
 */
package com.mitetro.consumer.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class BannerTradieProfileBindingImpl extends BannerTradieProfileBinding  {

    /**
     * Both tables are null because there are no included layouts and no views located by id alone,
     * so every view comes from its binding index.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.Space mboundView4;

    public BannerTradieProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // 6 is the size of the bindings array. Indices 0 to 2 are the rating, recommendations and
        // verified texts, 3 is the chevron, 4 is the Space and 5 is the hired-status text.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 6, sIncludes, sViewsWithIds));
    }
    private BannerTradieProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.mitetro.common.android.widgets.FontableTextView) bindings[0]
            , (com.mitetro.common.android.widgets.FontableTextView) bindings[1]
            , (com.mitetro.common.android.widgets.FontableTextView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate each view.
        this.bannerTradieProfileImgChevron.setTag(null);
        this.bannerTradieProfileTvHiredStatus.setTag(null);
        this.bannerTradieProfileTvRating.setTag(null);
        this.bannerTradieProfileTvRecommendations.setTag(null);
        this.bannerTradieProfileTvVerified.setTag(null);
        this.mboundView4 = (android.widget.Space) bindings[4];
        this.mboundView4.setTag(null);
        // Attaches this binding to the root, so later lookups on that view find this instance.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to apply: clearing the flag is all a rebind does, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
