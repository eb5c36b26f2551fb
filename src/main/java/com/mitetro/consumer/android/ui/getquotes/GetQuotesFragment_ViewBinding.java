/*
 * Attaches GetQuotesFragment's annotated fields and its all-categories click handler to views in
 * the inflated layout, and clears them again in unbind. The constructor looks up each view by id.
 * unbind may run once; a second call throws.
 */
package com.mitetro.consumer.android.ui.getquotes;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitetro.consumer.android.R;

public class GetQuotesFragment_ViewBinding implements Unbinder {
	private GetQuotesFragment target;

	/**
	 * Kept so that unbind can detach the click listener from the all-categories button.
	 */
	private View view7f0900f7;

	public GetQuotesFragment_ViewBinding(final GetQuotesFragment target, View source) {
		this.target = target;

		View view;
		target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.catSelect_gridHeroCats, "field 'myRecyclerView'", RecyclerView.class);
		target.myProgressBar = Utils.findRequiredView(source, R.id.progressBar, "field 'myProgressBar'");
		// A required lookup fails here if the id is absent, with a message naming the field or
		// method.
		view = Utils.findRequiredView(source, R.id.catSelect_btnAllCats, "method 'onAllCategoriesClick'");
		view7f0900f7 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onAllCategoriesClick();
			}
		});
	}

	@Override
	public void unbind() {
		GetQuotesFragment target = this.target;
		// Guards against a second unbind, after target has already been cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.myRecyclerView = null;
		target.myProgressBar = null;

		view7f0900f7.setOnClickListener(null);
		view7f0900f7 = null;
	}
}
