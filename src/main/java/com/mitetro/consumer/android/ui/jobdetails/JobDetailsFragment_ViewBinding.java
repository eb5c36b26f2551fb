/*
 * Connects the fragment's myRecyclerView field to the jobDetails_recDetails view when
 * ButterKnife.bind is called with the fragment and its root view; unbind clears that field again.
 */
package com.mitetro.consumer.android.ui.jobdetails;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitetro.consumer.android.R;

public class JobDetailsFragment_ViewBinding implements Unbinder {
  private JobDetailsFragment target;

  public JobDetailsFragment_ViewBinding(JobDetailsFragment target, View source) {
    this.target = target;

    // Fails when the view is missing or is not a RecyclerView.
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.jobDetails_recDetails, "field 'myRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    JobDetailsFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myRecyclerView = null;
  }
}
