/*
 * Implements the channel preview binding, whose only view is the root ChannelPreview in slot 0.
 * setChannel stores the channel, sets dirty flag 0x1, notifies observers and requests a rebind.
 * executeBindings then snapshots and clears the flags under the lock and passes the stored channel
 * to ChannelPreview.drawChannel. invalidateAll sets flag 0x2 instead, which also leads to a draw.
 */
package com.mitetro.common.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitetro.common.android.BR;
import com.mitetro.common.android.ui.messagecentrebird.base.widgets.ChannelPreview;
import com.sendbird.android.channel.GroupChannel;

public class SbViewChannelPreviewBindingImpl extends SbViewChannelPreviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids are listed because the root is the only bound view.
        sViewsWithIds = null;
    }

    public SbViewChannelPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, holding the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SbViewChannelPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ChannelPreview) bindings[0]
            );
        this.channelPreview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L marks a full rebind with no variable changed.
                mDirtyFlags = 0x2L;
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
        // Only BR.channel is accepted, and a value that is not a GroupChannel throws
        // ClassCastException; any other id returns false.
        if (BR.channel == variableId) {
            setChannel((GroupChannel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChannel(@Nullable GroupChannel Channel) {
        this.mChannel = Channel;
        synchronized(this) {
            // OR keeps any flag already pending, such as 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.channel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside the lock means a setChannel arriving during the draw
            // sets a fresh flag for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GroupChannel channel = mChannel;

        // The 0x3 mask covers both flags: after setChannel alone dirtyFlags is 0x1, after
        // invalidateAll it is 0x2, and either redraws; a null channel is passed through as is.
        if ((dirtyFlags & 0x3L) != 0) {
                ChannelPreview.drawChannel(this.channelPreview, channel);
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): channel
        flag 1 (0x2L): null
    flag mapping end*/
}
