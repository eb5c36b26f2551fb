/*
 * Gives typed access to the views of a layout that declares no bindable variables. The static
 * table maps twelve view ids to slots 1 to 12, the public constructor has mapBindings fill a
 * 13-slot array from the root, and the private constructor casts those slots into the superclass
 * fields while keeping slot 0, the root LinearLayout, for itself. invalidateAll sets the single
 * dirty flag and requests a rebind, and executeBindings only clears that flag.
 */
package com.mitetro.common.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitetro.common.android.R;
import com.mitetro.common.android.ui.messagecentrebird.base.widgets.ChannelCoverView;

public class SbViewAppBarBindingImpl extends SbViewAppBarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each number is a slot in the bindings array; for example R.id.btnLeft maps to 8, and
        // bindings[8] is cast to AppCompatTextView as the first view argument below, so
        // renumbering an id means changing the matching cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ccvProfileView, 1);
        sViewsWithIds.put(R.id.titlePanel, 2);
        sViewsWithIds.put(R.id.tvAppBarTitle, 3);
        sViewsWithIds.put(R.id.tvAppBarDesc, 4);
        sViewsWithIds.put(R.id.emptyLeft, 5);
        sViewsWithIds.put(R.id.flLeftPanel, 6);
        sViewsWithIds.put(R.id.ibtnLeft, 7);
        sViewsWithIds.put(R.id.btnLeft, 8);
        sViewsWithIds.put(R.id.flRightPanel, 9);
        sViewsWithIds.put(R.id.ibtnRight, 10);
        sViewsWithIds.put(R.id.btnRight, 11);
        sViewsWithIds.put(R.id.elevationView, 12);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public SbViewAppBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 slots hold the root at 0 plus ids 1 to 12, so the count must stay above the
        // highest slot number in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private SbViewAppBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, and a cast that doesn't
        // match the inflated view's type throws ClassCastException; the 0 means no observable
        // fields are tracked.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[11]
            , (ChannelCoverView) bindings[1]
            , (View) bindings[12]
            , (View) bindings[5]
            , (FrameLayout) bindings[6]
            , (FrameLayout) bindings[9]
            , (AppCompatImageButton) bindings[7]
            , (AppCompatImageButton) bindings[10]
            , (LinearLayout) bindings[2]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // No views are bound, so a pass only resets the flags, after which hasPendingBindings
        // returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
