/*
 * Connects the fragment's annotated fields and handlers to views found in the inflated layout. The
 * suburb field gets a focus listener and a text watcher that call onSuburbFocusChange and
 * handleTextChanged, and the recycler view and header are looked up by id. The field and watcher
 * are kept so that unbind can detach them, and unbind also nulls the fragment's view fields.
 */
package com.mitetro.consumer.android.ui.buildquote;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitetro.consumer.android.R;

public class SearchSuburbFragment_ViewBinding implements Unbinder {
  private SearchSuburbFragment target;

  private View suburbEditTextView;
  private TextWatcher suburbEditTextViewTextWatcher;

  @UiThread
  public SearchSuburbFragment_ViewBinding(final SearchSuburbFragment target, View source) {
    this.target = target;

    View view;
    // Fails with the given description if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.getSuburb_txbSuburb, "field 'mySuburbEditText', method 'onSuburbFocusChange', and method 'handleTextChanged'");
    target.mySuburbEditText = Utils.castView(view, R.id.getSuburb_txbSuburb, "field 'mySuburbEditText'", EditText.class);
    suburbEditTextView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View focusedView, boolean hasFocus) {
        target.onSuburbFocusChange(hasFocus);
      }
    });
    // Only onTextChanged forwards to the fragment; the other two callbacks do nothing.
    suburbEditTextViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.handleTextChanged(text);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(suburbEditTextViewTextWatcher);
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.suburb_recyclerView, "field 'myRecyclerView'", RecyclerView.class);
    target.myRecyclerViewHeader = Utils.findRequiredViewAsType(source, R.id.view_recyclerview_header, "field 'myRecyclerViewHeader'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchSuburbFragment target = this.target;
    // A second unbind throws, because target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mySuburbEditText = null;
    target.myRecyclerView = null;
    target.myRecyclerViewHeader = null;

    // Detaches the listeners so the field no longer calls into the fragment.
    suburbEditTextView.setOnFocusChangeListener(null);
    ((TextView) suburbEditTextView).removeTextChangedListener(suburbEditTextViewTextWatcher);
    suburbEditTextViewTextWatcher = null;
    suburbEditTextView = null;
  }
}
