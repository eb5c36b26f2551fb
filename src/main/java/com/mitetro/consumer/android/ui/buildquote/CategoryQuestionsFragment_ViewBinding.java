/*
 * Extends the base question binding by wiring the complete button's click to onBtnCompleteClick,
 * and removes that listener on unbind before the base bindings are cleared.
 */
package com.mitetro.consumer.android.ui.buildquote;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitetro.consumer.android.R;

public class CategoryQuestionsFragment_ViewBinding extends QuestionFragment_ViewBinding {
  private CategoryQuestionsFragment target;

  private View view7f0904a1;

  public CategoryQuestionsFragment_ViewBinding(final CategoryQuestionsFragment target,
      View source) {
    // The base binding binds the inherited fields first.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.questions_btnComplete, "method 'onBtnCompleteClick'");
    view7f0904a1 = view;
    // The debouncing listener filters clicks that arrive before a previous click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnCompleteClick();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaches the listener first, so the button can no longer call into the cleared fragment.
    // super.unbind then clears the inherited bindings.
    view7f0904a1.setOnClickListener(null);
    view7f0904a1 = null;

    super.unbind();
  }
}
