/*
 * Base RecyclerView adapter that wires item clicks and long clicks to optional listeners, leaving
 * view creation, data binding and item count to subclasses. Holders must extend the nested
 * ViewHolder, which keeps the item view so the adapter can attach handlers to it. Subclasses that
 * override onBindViewHolder must call this version to keep the click wiring.
 */
package com.mitetro.common.android.widgets;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewAdapter<T extends RecyclerViewAdapter.ViewHolder> extends RecyclerView.Adapter<T> {

    public static class ViewHolder extends RecyclerView.ViewHolder {
        View holderView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.holderView = itemView;
        }

        public Context getContext() {
            return holderView.getContext();
        }

        @Override
        public String toString() {
            // Puts the concrete holder class name in front of RecyclerView's standard holder
            // description.
            return " " + getClass().getName() + ": " + super.toString();
        }
    }

    public interface OnItemClickListener<T>{
        void onItemClick(RecyclerViewAdapter adapter, T holder);
    }

    public interface OnItemPositionClickListener<T>{
        void onItemClick(RecyclerViewAdapter adapter, T holder, int position);
    }

    public interface OnLongItemClickListener<T>{
        void onLongClick(RecyclerViewAdapter adapter, T holder);
    }

    private OnItemClickListener myOnItemClickListener;
    private OnLongItemClickListener myOnLongClickListener;
    private OnItemPositionClickListener myOnItemPositionClickListener;

    @Override
    public void onBindViewHolder(final T holder, final int position) {

        // the click listener is set only once per holder, so the position is read when clicked
        if (!holder.holderView.hasOnClickListeners()) {
            holder.holderView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (myOnItemClickListener != null) {
                        // Both click listeners may be set; the plain one runs first.
                        myOnItemClickListener.onItemClick(RecyclerViewAdapter.this, holder);
                    }
                    if (myOnItemPositionClickListener != null) {
                        // The position is read at click time, so it reflects moves since binding,
                        // and it is RecyclerView.NO_POSITION while the holder's position is
                        // pending.
                        myOnItemPositionClickListener.onItemClick(RecyclerViewAdapter.this, holder, holder.getAdapterPosition());
                    }
                }
            });
        }
        // Replaced on every bind, unlike the click handler.
        holder.holderView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(myOnLongClickListener != null){
                    myOnLongClickListener.onLongClick(RecyclerViewAdapter.this, holder);
                    // The long click counts as handled only when a listener exists; returning
                    // false otherwise lets the view fall back to its default behaviour.
                    return true;
                }
                return false;
            }
        });

    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.myOnItemClickListener = onItemClickListener;
    }

    public void setOnLongClickListener(OnLongItemClickListener onLongClickListener) {
        this.myOnLongClickListener = onLongClickListener;
    }

    public void setOnItemPositionClickListener(OnItemPositionClickListener OnItemPositionClickListener) {
        this.myOnItemPositionClickListener = OnItemPositionClickListener;
    }
}
