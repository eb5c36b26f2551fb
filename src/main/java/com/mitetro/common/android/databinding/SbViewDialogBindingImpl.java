/*
 * Implements the dialog binding with no variables. The static table gives eleven ids slots 1 to
 * 11, mapBindings fills a 12-slot array from the root, and the private constructor casts each slot
 * into the superclass fields, with slot 0, the root, becoming sbParentPanel. invalidateAll sets
 * the single dirty flag and schedules a rebind, and executeBindings only clears it.
 */
package com.mitetro.common.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitetro.common.android.R;

public class SbViewDialogBindingImpl extends SbViewDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // For example, R.id.btNegative maps to 9, and bindings[9] is the first view argument
        // below; changing a number requires changing the matching cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sbTopPanel, 1);
        sViewsWithIds.put(R.id.tvDialogTitle, 2);
        sViewsWithIds.put(R.id.sbContentViewPanel, 3);
        sViewsWithIds.put(R.id.sbContentPanel, 4);
        sViewsWithIds.put(R.id.tvDialogMessage, 5);
        sViewsWithIds.put(R.id.etInputText, 6);
        sViewsWithIds.put(R.id.rvSelectView, 7);
        sViewsWithIds.put(R.id.sbButtonPanel, 8);
        sViewsWithIds.put(R.id.btNegative, 9);
        sViewsWithIds.put(R.id.btNeutral, 10);
        sViewsWithIds.put(R.id.btPositive, 11);
    }

    public SbViewDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 slots are the root at 0 plus ids 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SbViewDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the superclass's alphabetical parameter list: the buttons at
        // 9, 10 and 11 come first, then 6, 7, 8, 4, 3, 0, 1, 5 and 2.
        super(bindingComponent, root, 0
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (AppCompatEditText) bindings[6]
            , (RecyclerView) bindings[7]
            , (LinearLayout) bindings[8]
            , (FrameLayout) bindings[4]
            , (FrameLayout) bindings[3]
            , (LinearLayout) bindings[0]
            , (FrameLayout) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            );
        // Slot 0 has no id entry; its tag is cleared before setRootTag attaches this binding to
        // root.
        this.sbParentPanel.setTag(null);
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
        // With nothing to bind, clearing the flags is the whole pass.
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
