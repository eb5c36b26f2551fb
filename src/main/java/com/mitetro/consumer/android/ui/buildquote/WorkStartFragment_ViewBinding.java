/*
 * Connects the five start-time buttons in a WorkStartFragment layout to its
 * onClickWorkStartButton, and later disconnects them. The constructor finds each required view in
 * source, keeps it in a field and gives it a debouncing click listener that passes the clicked
 * view to the target. unbind clears the target and every listener and view reference, and it may
 * be called only once.
 */
package com.mitetro.consumer.android.ui.buildquote;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitetro.consumer.android.R;

public class WorkStartFragment_ViewBinding implements Unbinder
{
	/**
	 * Set to null by unbind, which is also how a second call to unbind is detected.
	 */
	private WorkStartFragment target;

	private View emergencyWorkStartView;
	private View asapNextFewDaysView;
	private View nextFewMonthsView;
	private View flexibleView;
	private View fewWeeksView;

	public WorkStartFragment_ViewBinding(final WorkStartFragment target, View source)
	{
		this.target = target;

		View view;
		// findRequiredView throws if the id is missing from source; the description names the
		// bound method in that error.
		view = Utils.findRequiredView(source, R.id.emergency_work_start, "method 'onClickWorkStartButton'");
		emergencyWorkStartView = view;
		// DebouncingOnClickListener drops clicks that come right after an earlier one, so a quick
		// double tap gives one answer.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView)
			{
				target.onClickWorkStartButton(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.asap_next_few_days, "method 'onClickWorkStartButton'");
		asapNextFewDaysView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView)
			{
				target.onClickWorkStartButton(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.next_few_months, "method 'onClickWorkStartButton'");
		nextFewMonthsView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView)
			{
				target.onClickWorkStartButton(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.flexible, "method 'onClickWorkStartButton'");
		flexibleView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView)
			{
				target.onClickWorkStartButton(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.few_weeks, "method 'onClickWorkStartButton'");
		fewWeeksView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView)
			{
				target.onClickWorkStartButton(clickedView);
			}
		});
	}

	@Override
	public void unbind()
	{
		// A second unbind throws instead of touching fields that are already null.
		if (target == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		}
		target = null;

		// Removing the listeners drops the views' references to the anonymous classes, which hold
		// the target fragment.
		emergencyWorkStartView.setOnClickListener(null);
		emergencyWorkStartView = null;
		asapNextFewDaysView.setOnClickListener(null);
		asapNextFewDaysView = null;
		nextFewMonthsView.setOnClickListener(null);
		nextFewMonthsView = null;
		flexibleView.setOnClickListener(null);
		flexibleView = null;
		fewWeeksView.setOnClickListener(null);
		fewWeeksView = null;
	}
}
