/*
 * Binds the search layout, its title and the search text field of BuildQuoteDetailsActivity into
 * the activity's fields, and clears those fields on unbind.
 */
package com.mitetro.consumer.android.ui.buildquote;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.mitetro.consumer.android.R;

public class BuildQuoteDetailsActivity_ViewBinding implements Unbinder {
  private BuildQuoteDetailsActivity target;

  public BuildQuoteDetailsActivity_ViewBinding(BuildQuoteDetailsActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set;
    // findRequiredView throws when an id is not found.
    this(target, target.getWindow().getDecorView());
  }

  public BuildQuoteDetailsActivity_ViewBinding(BuildQuoteDetailsActivity target, View source) {
    this.target = target;

    target.myLayoutSearch = Utils.findRequiredView(source, R.id.input_search_layout, "field 'myLayoutSearch'");
    target.myLayoutSearchTitle = Utils.findRequiredView(source, R.id.categorySearch_searchTitle, "field 'myLayoutSearchTitle'");
    target.myEditTextSearch = Utils.findRequiredViewAsType(source, R.id.input_search, "field 'myEditTextSearch'", TextInputEditText.class);
  }

  @Override
  public void unbind() {
    BuildQuoteDetailsActivity target = this.target;
    // unbind works only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any repeated call fails the check above.
    this.target = null;

    target.myLayoutSearch = null;
    target.myLayoutSearchTitle = null;
    target.myEditTextSearch = null;
  }
}
