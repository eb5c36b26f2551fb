/*
 * RecyclerView adapter over an array of Suburb that shows each suburb's toString in the category
 * list item layout. setData and clearData replace the whole array and notify the view. Each row's
 * holder passes clicks to the listener with the adapter position, and callers can use getItem with
 * that position to get the Suburb.
 */
package com.mitetro.consumer.android.ui.buildquote;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mitetro.common.android.pojo.Suburb;
import com.mitetro.consumer.android.R;

public class SuburbAdapter extends RecyclerView.Adapter<SuburbAdapter.SimpleViewHolder>
{
	private Suburb[] suburbsList;

	/**
	 * Must be set through setOnItemClickListener before any row is clicked, since onClick calls it
	 * without a null check.
	 */
	private onItemClickListener myListener;

	public SuburbAdapter()
	{
		// Starts with an empty array so getItemCount returns 0 before any data arrives.
		this.suburbsList = new Suburb[]{};
	}

	public void setOnItemClickListener(onItemClickListener listener)
	{
		this.myListener = listener;
	}

	public Suburb getItem(int index)
	{
		return suburbsList[index];
	}

	/**
	 * The array is kept as given, and it must not be null because getItemCount reads its length.
	 */
	public SuburbAdapter(Suburb[] suburbs)
	{
		this.suburbsList = suburbs;
	}

	public void clearData()
	{
		this.suburbsList = new Suburb[]{};
		notifyDataSetChanged();
	}

	public void setData(Suburb[] suburbs)
	{
		this.suburbsList = suburbs;
		notifyDataSetChanged();
	}

	@Override
	public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		// Create a new view.
		View v = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.lsv_item_category, parent, false);

		return new SimpleViewHolder(v);
	}

	@Override
	public void onBindViewHolder(SimpleViewHolder holder, int position)
	{
		Suburb suburb = suburbsList[position];
		// A null entry still counts as a row but leaves the text unchanged, which on a recycled
		// holder can still show an earlier suburb.
		if (suburb != null)
			holder.textView.setText(suburb.toString());
	}

	@Override
	public int getItemCount()
	{
		return suburbsList.length;
	}

	public class SimpleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
	{
		public TextView textView;

		public SimpleViewHolder(View view)
		{
			super(view);
			textView = view.findViewById(R.id.itemContent_lblContent);
			view.setOnClickListener(this);
		}

		@Override
		public void onClick(View v)
		{
			// getAdapterPosition returns NO_POSITION (-1) while a layout is pending, and that
			// value is passed on unchanged.
			int position = getAdapterPosition(); // gets item position
			myListener.onItemClick(v, position);
		}
	}

	public interface onItemClickListener
	{
		void onItemClick(View view, int pos);
	}
}
