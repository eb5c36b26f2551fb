/*
 * Binds the message input layout to fixed view fields. The static table maps six view ids to slots
 * 1 to 6 of the array that mapBindings fills, with the root in slot 0, and the private constructor
 * hands those views to the base class. No binding variables exist, so the dirty flag only records
 * whether a rebind is pending.
 */
package com.mitetro.common.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mitetro.common.android.R;

public class MessageInputViewBindingImpl extends MessageInputViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // For example, R.id.messageInput_btnSend maps to slot 5, which the constructor casts to
        // ImageButton as the second view argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.messageInput_vgLeftContainer, 1);
        sViewsWithIds.put(R.id.messageInput_vgLeft, 2);
        sViewsWithIds.put(R.id.messageInput_imgChevron, 3);
        sViewsWithIds.put(R.id.messageInput_txbMessage, 4);
        sViewsWithIds.put(R.id.messageInput_btnSend, 5);
        sViewsWithIds.put(R.id.messageInput_btnAttachment, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public MessageInputViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: the root plus six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MessageInputViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields are observed, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[6]
            , (ImageButton) bindings[5]
            , (ImageButton) bindings[3]
            , (EditText) bindings[4]
            , (LinearLayout) bindings[2]
            , (ConstraintLayout) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so the library can find it from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with the single dirty bit before the rebind
                // is requested.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind has been requested but not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted and nothing is stored, as this binding holds no variables.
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
            // Clearing the flag is the whole binding pass; no view value is written.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
