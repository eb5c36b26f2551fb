/*
 * Finds the three views that GetQuotesMainFragment uses, checks the class of each and stores them
 * in its fields. unbind nulls those fields and the target, so the fragment holds no references to
 * a destroyed view.
 */
package com.mitetro.consumer.android.ui.getquotes;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitetro.consumer.android.R;

public class GetQuotesMainFragment_ViewBinding implements Unbinder {
  private GetQuotesMainFragment target;

  public GetQuotesMainFragment_ViewBinding(GetQuotesMainFragment target, View source) {
    this.target = target;

    // Fails if the view is missing or not of the given class, for example if catSelect_root were
    // not a RelativeLayout.
    target.myCategoryTopImage = Utils.findRequiredViewAsType(source, R.id.catSelect_imgTopImage, "field 'myCategoryTopImage'", ImageView.class);
    target.myCategoryListLayout = Utils.findRequiredViewAsType(source, R.id.catSelect_vgMain, "field 'myCategoryListLayout'", FrameLayout.class);
    target.myCategoryRootLayout = Utils.findRequiredViewAsType(source, R.id.catSelect_root, "field 'myCategoryRootLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GetQuotesMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myCategoryTopImage = null;
    target.myCategoryListLayout = null;
    target.myCategoryRootLayout = null;
  }
}
