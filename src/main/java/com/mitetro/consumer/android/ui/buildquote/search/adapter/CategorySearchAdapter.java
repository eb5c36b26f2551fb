/*
 * Shows a sorted, grouped list of categories in a RecyclerView, mixing header rows with category
 * rows. updateCategories and addCategories can be called from any thread. Each sorts a new list,
 * records it in myLatestCategories and posts it in a Bundle to myUpdateHandler. The handler runs
 * on the main looper, stores the list in myCategories, regroups it into myAdapterList and
 * refreshes the view. The view type, bind and count methods all read myAdapterList, so it is only
 * replaced on the main thread.
 */
package com.mitetro.consumer.android.ui.buildquote.search.adapter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitetro.common.android.pojo.CategoryUnionSubCategory;
import com.mitetro.common.android.widgets.RecyclerViewAdapter;
import com.mitetro.consumer.android.R;
import com.mitetro.consumer.android.ui.buildquote.CategoryComparator;
import com.mitetro.consumer.android.ui.buildquote.search.CategoryHeaderItem;
import com.mitetro.consumer.android.ui.buildquote.search.CategorySearchList;
import com.mitetro.consumer.android.ui.buildquote.search.viewholder.CategoryHeaderViewHolder;
import com.mitetro.consumer.android.ui.buildquote.search.viewholder.CategoryViewHolder;

import java.util.ArrayList;
import java.util.Collections;

public class CategorySearchAdapter extends RecyclerViewAdapter<RecyclerViewAdapter.ViewHolder> {
    private static final String ARG_CATEGORIES = "ARG_CATEGORIES";
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    /**
     * Bound to the main looper, so myAdapterList and notifyDataSetChanged only change on the UI
     * thread, where RecyclerView reads them.
     */
    private Handler myUpdateHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message inputMessage) {
            // addCategories copies from myLatestCategories, which already includes any list still
            // waiting in the queue.
            myCategories = inputMessage.getData().getParcelableArrayList(ARG_CATEGORIES);
            // A missing bundle entry gives null; the previous lists then stay on screen unchanged.
            if (myCategories != null) {
                // The grouped list interleaves CategoryHeaderItem headers with
                // CategoryUnionSubCategory rows, which is what getItemViewType and
                // onBindViewHolder depend on.
                myAdapterList = CategorySearchList.getGroupedList(myCategories);
                CategorySearchAdapter.this.notifyDataSetChanged();
            }
       }
    };

    private ArrayList<CategoryUnionSubCategory> myCategories = new ArrayList<>();
    /**
     * Written under the adapter lock by both update methods. It can be ahead of myCategories until
     * the queued message is handled.
     */
    private ArrayList<CategoryUnionSubCategory> myLatestCategories = new ArrayList<>();
    private ArrayList<Object> myAdapterList = new ArrayList<>();

    @Override
    public RecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_ITEM) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.lsv_item_category, viewGroup, false);
            return new CategoryViewHolder(v);
        } else if (viewType == TYPE_HEADER) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.lsv_item_category_title, viewGroup, false);
            return new CategoryHeaderViewHolder(v);
        }
        // Not reached through getItemViewType, which returns only TYPE_ITEM or TYPE_HEADER.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerViewAdapter.ViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);

        // The holder class was chosen in onCreateViewHolder from getItemViewType, so the cast
        // matches the element at the same position; a mismatch would throw ClassCastException.
        if (viewHolder instanceof CategoryViewHolder) {
            ((CategoryViewHolder) viewHolder).update((CategoryUnionSubCategory) myAdapterList.get(position));
        } else if (viewHolder instanceof CategoryHeaderViewHolder) {
            ((CategoryHeaderViewHolder) viewHolder).update((CategoryHeaderItem) myAdapterList.get(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Any element that is not a CategoryUnionSubCategory, including null, is treated as a
        // header.
        if (myAdapterList.get(position) instanceof CategoryUnionSubCategory) {
            return TYPE_ITEM;
        }
        return TYPE_HEADER;
    }

    @Override
    public int getItemCount() {
        return myAdapterList.size();
    }

    /**
     * Replaces the whole list with a sorted copy of the array. A null array throws from
     * Collections.addAll before any state changes. Synchronized with addCategories so that
     * myLatestCategories and the order of posted messages stay consistent.
     */
    public synchronized void updateCategories(CategoryUnionSubCategory[] categories) {
        ArrayList<CategoryUnionSubCategory> cats = new ArrayList<>();
        Collections.addAll(cats, categories);
        Collections.sort(cats, new CategoryComparator());
        myLatestCategories = cats;
        // The list is applied on the main thread by myUpdateHandler
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(ARG_CATEGORIES, cats);
        Message message = myUpdateHandler.obtainMessage();
        message.setData(bundle);
        message.sendToTarget();
    }

    /**
     * Appends to the list as last sent, then re-sorts the combined list. Duplicates are kept.
     */
    public synchronized void addCategories(CategoryUnionSubCategory[] categories){
        // Starts from myLatestCategories, not myCategories. For example, if updateCategories([A])
        // is still queued, addCategories([B]) posts the sorted [A, B] and does not lose A.
        ArrayList<CategoryUnionSubCategory> cats = new ArrayList<>(myLatestCategories);
        Collections.addAll(cats, categories);
        Collections.sort(cats, new CategoryComparator());
        myLatestCategories = cats;
        // The list is applied on the main thread by myUpdateHandler
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(ARG_CATEGORIES, cats);
        Message message = myUpdateHandler.obtainMessage();
        message.setData(bundle);
        message.sendToTarget();
    }
}
