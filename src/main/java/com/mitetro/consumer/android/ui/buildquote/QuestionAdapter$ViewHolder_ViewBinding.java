/*
 * Connects a QuestionAdapter.ViewHolder to the views in its row layout. The title label is
 * required, the answer view is optional, and unbind drops both references.
 */
package com.mitetro.consumer.android.ui.buildquote;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitetro.consumer.android.R;

public class QuestionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QuestionAdapter.ViewHolder target;

  public QuestionAdapter$ViewHolder_ViewBinding(QuestionAdapter.ViewHolder target, View source) {
    this.target = target;

    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.questions_lblAnswerName, "field 'lblTitle'", TextView.class);
    // This is a plain lookup rather than a required one, so answerView is null in layouts without
    // this id; QuestionAdapter checks for null before using it.
    target.answerView = source.findViewById(R.id.questions_answer);
  }

  @Override
  public void unbind() {
    QuestionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblTitle = null;
    target.answerView = null;
  }
}
