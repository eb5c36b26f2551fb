/*
 * Binds the message input row that has reply and edit panels, fourteen ids in all. mapBindings
 * fills a fifteen-slot array from the id table, and the private constructor passes every slot,
 * including the root in slot 0, to the base class in the order its parameters expect. No view
 * field is kept in this class. The dirty flag only records whether a rebind is pending, since
 * executeBindings writes nothing.
 */
package com.mitetro.common.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mitetro.common.android.R;
import com.mitetro.common.android.ui.messagecentrebird.base.widgets.RoundCornerView;

public class SbViewMessageInputBindingImpl extends SbViewMessageInputBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow this order, and the constructor refers to them by number, so a
        // reordering here must be matched there.
        sViewsWithIds.put(R.id.ivReplyDivider, 1);
        sViewsWithIds.put(R.id.quoteReplyPanel, 2);
        sViewsWithIds.put(R.id.ivQuoteReplyMessageIcon, 3);
        sViewsWithIds.put(R.id.ivQuoteReplyMessageImage, 4);
        sViewsWithIds.put(R.id.tvQuoteReplyTitle, 5);
        sViewsWithIds.put(R.id.tvQuoteReplyMessage, 6);
        sViewsWithIds.put(R.id.ivQuoteReplyClose, 7);
        sViewsWithIds.put(R.id.inputPanel, 8);
        sViewsWithIds.put(R.id.ibtnAdd, 9);
        sViewsWithIds.put(R.id.etInputText, 10);
        sViewsWithIds.put(R.id.ibtnSend, 11);
        sViewsWithIds.put(R.id.editPanel, 12);
        // For example, R.id.btnCancel gets slot 13, which the constructor casts to AppCompatButton
        // as the first view argument.
        sViewsWithIds.put(R.id.btnCancel, 13);
        sViewsWithIds.put(R.id.btnSave, 14);
    }
    // views

    public SbViewMessageInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the root plus the fourteen ids listed in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private SbViewMessageInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root sits in slot 0 and is handed to the base with the other views, cast to
        // LinearLayout, instead of being held in a field of its own. The leading 0 means no local
        // fields are observed.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[13]
            , (AppCompatButton) bindings[14]
            , (FrameLayout) bindings[12]
            , (AppCompatEditText) bindings[10]
            , (AppCompatImageButton) bindings[9]
            , (AppCompatImageButton) bindings[11]
            , (ConstraintLayout) bindings[8]
            , (AppCompatImageView) bindings[7]
            , (AppCompatImageView) bindings[3]
            , (RoundCornerView) bindings[4]
            , (AppCompatImageView) bindings[1]
            , (LinearLayout) bindings[0]
            , (ConstraintLayout) bindings[2]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[5]
            );
        // The root's tag is cleared through the base-class field, since this class holds no root
        // field.
        this.messageInputParent.setTag(null);
        // Records this binding on the root so the library can map the view back to it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones field initializer with the one bit that marks a pending
                // rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted and nothing is stored; no variables exist here.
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
            // Only the flag is reset; the views keep whatever the layout set.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
