/*
 * Binds JobPostedActivity's Yes and No buttons to onAnswerYes and onAnswerNo through debounced
 * click listeners, passing on the clicked view. The button views are kept in fields so that unbind
 * can detach both listeners. After unbind, the binding cannot be used again.
 */
package com.mitetro.consumer.android.ui.jobposted;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitetro.consumer.android.R;

public class JobPostedActivity_ViewBinding implements Unbinder {
  private JobPostedActivity target;

  private View view6bf;

  private View view6c4;

  public JobPostedActivity_ViewBinding(JobPostedActivity target) {
    // The decor view is the window's root, so this constructor finds the buttons only after
    // setContentView has inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  public JobPostedActivity_ViewBinding(final JobPostedActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.jobPosted_buttonNo, "method 'onAnswerNo'");
    view6bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAnswerNo(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.jobPosted_buttonYes, "method 'onAnswerYes'");
    view6c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAnswerYes(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view6bf.setOnClickListener(null);
    view6bf = null;
    view6c4.setOnClickListener(null);
    view6c4 = null;
  }
}
