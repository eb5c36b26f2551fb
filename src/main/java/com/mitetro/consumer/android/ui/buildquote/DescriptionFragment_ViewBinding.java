package com.mitetro.consumer.android.ui.buildquote;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitetro.consumer.android.R;

/**
 * Binds DescriptionFragment's title, text field and complete button. It routes focus changes on
 * the field to onDescriptionFocusChange and clicks on the button to onCompleteClick. The listener
 * views are kept so unbind can detach them after the fields are cleared.
 */
public class DescriptionFragment_ViewBinding implements Unbinder {
  private DescriptionFragment target;

  private View view7f0902e6;

  private View view7f0902e4;

  public DescriptionFragment_ViewBinding(final DescriptionFragment target, View source) {
    this.target = target;

    View view;
    target.myVgTitle = Utils.findRequiredView(source, R.id.jobDesc_vgTitle, "field 'myVgTitle'");
    // One lookup serves both the field and the focus listener. The description string names both
    // so that a missing view produces a clear error.
    view = Utils.findRequiredView(source, R.id.jobDesc_text, "field 'myEditText' and method 'onDescriptionFocusChange'");
    // castView throws if the view found under this id is not an EditText.
    target.myEditText = Utils.castView(view, R.id.jobDesc_text, "field 'myEditText'", EditText.class);
    // Kept so that unbind can remove the focus listener.
    view7f0902e6 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        // Forwards only the focus flag; the view argument is ignored.
        target.onDescriptionFocusChange(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.jobDesc_btnComplete, "field 'myBtnComplete' and method 'onCompleteClick'");
    target.myBtnComplete = Utils.castView(view, R.id.jobDesc_btnComplete, "field 'myBtnComplete'", Button.class);
    view7f0902e4 = view;
    // The debouncing listener filters rapid repeated clicks, so a quick double tap does not call
    // onCompleteClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompleteClick();
      }
    });
  }

  @Override
  public void unbind() {
    DescriptionFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myVgTitle = null;
    target.myEditText = null;
    target.myBtnComplete = null;

    // Listeners are removed after the fragment's fields are nulled, so the views stop calling into
    // the fragment.
    view7f0902e6.setOnFocusChangeListener(null);
    view7f0902e6 = null;
    view7f0902e4.setOnClickListener(null);
    view7f0902e4 = null;
  }
}
