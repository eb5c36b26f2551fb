/*
 * Binds GetQuotesPostedFragment's views on top of the parent fragment's bindings. It finds the
 * header TextView and the all-categories button in the inflated view, and routes debounced clicks
 * on that button to onAllCategoriesClick. unbind clears this class's references first and then
 * calls the parent's unbind.
 */
package com.mitetro.consumer.android.ui.jobposted;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitetro.consumer.android.R;
import com.mitetro.consumer.android.ui.getquotes.GetQuotesFragment_ViewBinding;

public class GetQuotesPostedFragment_ViewBinding extends GetQuotesFragment_ViewBinding {
  private GetQuotesPostedFragment target;

  /**
   * Kept only so that unbind can detach the click listener from the button.
   */
  private View view687;

  public GetQuotesPostedFragment_ViewBinding(final GetQuotesPostedFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the layout has no view with this id, or if that view is not a TextView.
    target.myTextViewHeader = Utils.findRequiredViewAsType(source, R.id.catSelect_lblMainHeader, "field 'myTextViewHeader'", TextView.class);
    view = Utils.findRequiredView(source, R.id.catSelect_btnAllCats, "method 'onAllCategoriesClick'");
    view687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAllCategoriesClick();
      }
    });
  }

  @Override
  public void unbind() {
    GetQuotesPostedFragment target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTextViewHeader = null;

    view687.setOnClickListener(null);
    view687 = null;

    super.unbind();
  }
}
