/*
 * Binds HipagesDialog's annotated view fields to the views in an inflated layout and clears them
 * again on unbind. The constructor looks up each view by id and casts it to the field's type, and
 * unbind nulls the same fields so the dialog holds no view references. unbind may run only once.
 */
package com.mitetro.common.android.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitetro.common.android.R;

public class HipagesDialog_ViewBinding implements Unbinder {
  private HipagesDialog target;

  /**
   * Each lookup is a required one, so a layout that lacks any of these ids fails here and never
   * reaches a half-bound dialog.
   */
  public HipagesDialog_ViewBinding(HipagesDialog target, View source) {
    this.target = target;

    target.myTitleTv = Utils.findRequiredViewAsType(source, R.id.hiDialog_lblTitle, "field 'myTitleTv'", TextView.class);
    target.myImageImg = Utils.findRequiredViewAsType(source, R.id.hiDialog_imgImage, "field 'myImageImg'", ImageView.class);
    target.myDescTv = Utils.findRequiredViewAsType(source, R.id.hiDialog_lblDesc, "field 'myDescTv'", TextView.class);
    target.myPositiveBtn = Utils.findRequiredViewAsType(source, R.id.hiDialog_btnPositive, "field 'myPositiveBtn'", Button.class);
    target.myNegativeBtn = Utils.findRequiredViewAsType(source, R.id.hiDialog_btnNegative, "field 'myNegativeBtn'", Button.class);
    target.myFooterTv = Utils.findRequiredViewAsType(source, R.id.hiDialog_lblFooterText, "field 'myFooterTv'", TextView.class);
    target.myMoreView = Utils.findRequiredView(source, R.id.hiDialog_layoutMore, "field 'myMoreView'");
    target.myMoreTitle = Utils.findRequiredViewAsType(source, R.id.hiDialog_lblMoreTitle, "field 'myMoreTitle'", TextView.class);
    target.myMoreDescription = Utils.findRequiredViewAsType(source, R.id.hiDialog_lblMoreDescription, "field 'myMoreDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    HipagesDialog target = this.target;
    // A second unbind call throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleTv = null;
    target.myImageImg = null;
    target.myDescTv = null;
    target.myPositiveBtn = null;
    target.myNegativeBtn = null;
    target.myFooterTv = null;
    target.myMoreView = null;
    target.myMoreTitle = null;
    target.myMoreDescription = null;
  }
}
