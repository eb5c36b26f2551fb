/*
 * Binds the message status layout, which has a status image and a sending animation in its own
 * container. The static table gives three ids slots 1 to 3 of the mapBindings array, with the root
 * FrameLayout in slot 0. The dirty flag only tracks whether a rebind is pending, because
 * executeBindings updates no views.
 */
package com.mitetro.common.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.mitetro.common.android.R;

public class MessageStatusViewBindingImpl extends MessageStatusViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // For example, messageStatus_ivStatus maps to slot 1, which the constructor passes to the
        // base as an AppCompatImageView.
        sViewsWithIds.put(R.id.messageStatus_ivStatus, 1);
        sViewsWithIds.put(R.id.messageStatus_layoutSending, 2);
        sViewsWithIds.put(R.id.messageStatus_avSending, 3);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public MessageStatusViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots are needed: the root plus three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MessageStatusViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields are observed, so onFieldChange never has work to do.
        super(bindingComponent, root, 0
            , (LottieAnimationView) bindings[3]
            , (AppCompatImageView) bindings[1]
            , (ConstraintLayout) bindings[2]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so the library can look it up later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A rebind is always requested after setting the bit, so a new binding gets one
                // pass even with nothing to bind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted and nothing is stored, as there are no variables here.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass only resets the flag.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
