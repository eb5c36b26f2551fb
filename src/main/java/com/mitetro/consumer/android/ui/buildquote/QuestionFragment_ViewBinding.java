/*
 * Wires QuestionFragment to its layout: six views are looked up and stored in the fragment's
 * fields, and taps on the complete button are forwarded to onBtnCompleteClick. unbind reverses
 * this by clearing every field and the button's click listener, and it may run only once.
 */
package com.mitetro.consumer.android.ui.buildquote;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitetro.consumer.android.R;

public class QuestionFragment_ViewBinding implements Unbinder {
  private QuestionFragment target;

  /**
   * Keeps the complete button so unbind can remove the click listener installed on it.
   */
  private View view7f0904a1;

  public QuestionFragment_ViewBinding(final QuestionFragment target, View source) {
    this.target = target;

    target.myLblQuestionTitle = Utils.findRequiredViewAsType(source, R.id.questions_lblQuestionTitle, "field 'myLblQuestionTitle'", TextView.class);
    View view;
    // One lookup serves both the field and the click handler; castView then checks that the view
    // is a Button.
    view = Utils.findRequiredView(source, R.id.questions_btnComplete, "field 'myCompleteButton' and method 'onBtnCompleteClick'");
    target.myCompleteButton = Utils.castView(view, R.id.questions_btnComplete, "field 'myCompleteButton'", Button.class);
    view7f0904a1 = view;
    // The debouncing listener drops taps that follow too quickly after the previous one, so a
    // rapid double tap calls onBtnCompleteClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBtnCompleteClick();
      }
    });
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.questions_lsvContent, "field 'myRecyclerView'", RecyclerView.class);
    target.myNavigation = Utils.findRequiredView(source, R.id.questions_btmBtns, "field 'myNavigation'");
    target.myVgTitle = Utils.findRequiredView(source, R.id.questions_vgTitle, "field 'myVgTitle'");
    target.mylblQuestionSubTitle = Utils.findRequiredViewAsType(source, R.id.questions_lblQuestionSubTitle, "field 'mylblQuestionSubTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    QuestionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myLblQuestionTitle = null;
    target.myCompleteButton = null;
    target.myRecyclerView = null;
    target.myNavigation = null;
    target.myVgTitle = null;
    target.mylblQuestionSubTitle = null;

    // Removing the listener stops a later tap from calling back into a fragment whose views have
    // been cleared.
    view7f0904a1.setOnClickListener(null);
    view7f0904a1 = null;
  }
}
