/*
 * Shows a fixed list of ListItem titles in a RecyclerView, with one inflated item layout per row,
 * an optional badge count and an optional click callback. Items come either from a caller's list,
 * which is stored as given, or from an array resource of string ids. onBindViewHolder resolves
 * each title from its literal string or its resource id and stores the item in the holder, whose
 * click handler passes that item to the listener. updateBadge changes an item's count and rebinds
 * that row.
 */
package com.mitetro.common.android.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ArrayRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitetro.common.android.widgets.RecyclerViewAdapter;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class StaticListAdapter extends RecyclerView.Adapter<StaticListAdapter.ViewHolder> {
    private final int myItemLayout;
    private final List<ListItem> myItems;
    private final OnItemClickListener myListener;

    /**
     * Returned by getListItemPosition when no item has the requested title resource.
     */
    public static final int POSITION_NOT_FOUND = -1;

    /**
     * One row holds a literal title or a title string resource, plus a mutable badge count that
     * equals and hashCode ignore.
     */
    public static class ListItem {
        public final int myId;
        public final String myTitle;
        public final int myTitleRes;
        public int myBadgeCount;

        public ListItem(int id, String title) {
            myId = id;
            myTitle = title;
            myTitleRes = 0;
            myBadgeCount = 0;
        }

        public ListItem(int id, int titleRes) {
            myId = id;
            myTitleRes = titleRes;
            myTitle = null;
            myBadgeCount = 0;
        }

        /**
         * The id also serves as the title resource, so an item built from a string id, as the
         * array constructor does, is found by getListItemPosition with that same id.
         */
        public ListItem(int id) {
            myTitleRes = id;
            myId = id;
            myTitle = null;
            myBadgeCount = 0;
        }

        public void setBadgeCount(int count) {
            myBadgeCount = count;
        }

        @Override
        public boolean equals(Object that) {
            if (this == that) return true;
            if (that == null || getClass() != that.getClass()) return false;
            ListItem listItem = (ListItem) that;
            if (myId != listItem.myId) return false;
            if (myTitleRes != listItem.myTitleRes) return false;
            return myTitle != null ? myTitle.equals(listItem.myTitle) : listItem.myTitle == null;
        }

        @Override
        public int hashCode() {
            int result = myId;
            result = 31 * result + (myTitle != null ? myTitle.hashCode() : 0);
            result = 31 * result + myTitleRes;
            return result;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(ListItem listItem);
    }

    /**
     * Construct a new {@link StaticListAdapter} with the specified {@code items} and item layout resource.
     *
     * @param items       Items to display in the list.
     * @param itemLayout  Layout resource of list items. Must contain a {@link TextView} {@code Id=android.R.id.text1}
     * @param clickLister Listener notified when an item is clicked, may be null.
     */
    public StaticListAdapter(List<ListItem> items, int itemLayout, OnItemClickListener clickLister) {
        myItems = items;
        myItemLayout = itemLayout;
        myListener = clickLister;
    }


    /**
     * Construct a new {@link StaticListAdapter} with the items specified in {@code arrayRes}.
     *
     * @param arrayRes   Array of title string resource ids.
     * @param itemLayout Layout resource of list items. Must contain a {@link TextView} {@code Id=android.R.id.text1}
     */
    public StaticListAdapter(Context context, @ArrayRes int arrayRes, int itemLayout, OnItemClickListener listener) {

        myItems = new LinkedList<>();
        myItemLayout = itemLayout;
        myListener = listener;

        // Each array entry must refer to a resource. getResourceId returns the -1 default for an
        // entry with no resource reference, and the constructor then throws and reports that
        // entry's index.
        TypedArray titles = context.getResources().obtainTypedArray(arrayRes);
        for (int i = 0; i < titles.length(); i++) {
            int titleId = titles.getResourceId(i, -1);
            if (titleId == -1) {
                throw new IllegalArgumentException("string id not found. Index: " + i + ", array res: " + arrayRes);
            }
            myItems.add(new ListItem(titleId));
        }
        titles.recycle();
    }

    @Override
    public StaticListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(myItemLayout, parent, false);
        return new StaticListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final StaticListAdapter.ViewHolder holder, int position) {

        holder.myListItem = myItems.get(position);
        // A literal title takes precedence over the title resource, which is resolved through the
        // row view's context.
        if (holder.myListItem.myTitle != null) {
            holder.myTitleTv.setText(holder.myListItem.myTitle);
        } else {
            holder.myTitleTv.setText(holder.myTitleTv.getContext().getString(holder.myListItem.myTitleRes));
        }

        // The badge view is optional in the item layout. When it is present, it is shown only for
        // a positive count: 3 shows "3", while 0 hides the view, though its text is still set.
        if (holder.myBadgeTv != null) {
            final int badgeCount = holder.myListItem.myBadgeCount;
            holder.myBadgeTv.setVisibility(badgeCount > 0? View.VISIBLE : View.GONE);
            holder.myBadgeTv.setText(String.format(Locale.getDefault(), "%d", badgeCount));
        }
    }

    @Override
    public int getItemCount() {
        return myItems.size();
    }

    /**
     * The class is not static, so each holder can reach the adapter's listener. Its myListItem is
     * replaced on every bind, so a click reports the item the row currently shows.
     */
    class ViewHolder extends RecyclerViewAdapter.ViewHolder implements View.OnClickListener {

        @BindView(android.R.id.text1)
        TextView myTitleTv;

        @Nullable
        @BindView(android.R.id.text2)
        TextView myBadgeTv;

        ListItem myListItem;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills myTitleTv and the optional myBadgeTv before any bind call
            // reads them.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (myListener != null) {
                myListener.onItemClick(myListItem);
            }
        }
    }

    /**
     * The position indexes the live item list, so the ListItem itself changes, and
     * notifyItemChanged rebinds only that row to show the new count.
     */
    public void updateBadge(int position, int value) {
        myItems.get(position).setBadgeCount(value);
        notifyItemChanged(position);
    }


    /**
     * Search the list for an item for the given string resource
     * @param titleId String resource
     * @return position in list or -1 if not found.
     */
    public int getListItemPosition(@StringRes int titleId) {
        // A linear scan returns the first match by title resource. Items built with a literal
        // title have myTitleRes 0.
        for (int i = 0; i < myItems.size(); i++) {
            if (myItems.get(i).myTitleRes == titleId) {
                return i;
            }
        }
        return POSITION_NOT_FOUND;
    }
}
