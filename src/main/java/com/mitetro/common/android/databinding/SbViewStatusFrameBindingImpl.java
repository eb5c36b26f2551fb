/*
 * Concrete binding for the status frame that locates its nine views and tracks whether a rebind is
 * pending. The static sViewsWithIds table maps each view id to a slot in the array that
 * mapBindings fills. The root FrameLayout takes slot 0 and the eight listed ids take slots 1 to 8,
 * so the array size of 9 must change with the table. The private constructor casts each slot into
 * the superclass fields. executeBindings sets no view state; it only clears the dirty flag.
 */
package com.mitetro.common.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitetro.common.android.R;
import com.mitetro.common.android.ui.messagecentrebird.base.widgets.ProgressView;

public class SbViewStatusFrameBindingImpl extends SbViewStatusFrameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.alertPanel, 1);
        sViewsWithIds.put(R.id.ivAlertIcon, 2);
        sViewsWithIds.put(R.id.ivAlertText, 3);
        sViewsWithIds.put(R.id.actionPanel, 4);
        sViewsWithIds.put(R.id.ivAction, 5);
        sViewsWithIds.put(R.id.tvAction, 6);
        sViewsWithIds.put(R.id.progressPanel, 7);
        sViewsWithIds.put(R.id.progress, 8);
    }

    public SbViewStatusFrameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a nine-slot array from sViewsWithIds. A null sIncludes
        // means no included layouts are looked for.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SbViewStatusFrameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order. For example, actionPanel is slot 4 but the
        // first view argument, and frameParentPanel is the root in slot 0.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[1]
            , (FrameLayout) bindings[0]
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (ProgressView) bindings[8]
            , (FrameLayout) bindings[7]
            , (AppCompatTextView) bindings[6]
            );
        // The root's tag is cleared first, then setRootTag stores this binding on root so it can
        // later be found from that view.
        this.frameParentPanel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used. This replaces the field's all-ones start value during
                // construction, and requestRebind schedules executeBindings.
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
            // Returns true for every variableId and stores nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flag so hasPendingBindings reports false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
