/*
 * Wires NotifyOthersDialog to its inflated layout. The constructor looks up the profile picture
 * and business-name views and stores them in the dialog's fields. It also attaches debouncing
 * click listeners on the positive and negative buttons, which call onYesClick and onNoClick.
 * unbind reverses this once, clearing the fields and the listeners so the dialog no longer holds
 * views. A second call throws.
 */
package com.mitetro.consumer.android.ui.jobdetails;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitetro.common.android.widgets.ProfileView;
import com.mitetro.consumer.android.R;

public class NotifyOthersDialog_ViewBinding implements Unbinder {
  private NotifyOthersDialog target;

  /**
   * Holds the positive button so unbind can remove its listener.
   */
  private View view2131296889;

  /**
   * Holds the negative button so unbind can remove its listener.
   */
  private View view2131296888;

  @UiThread
  public NotifyOthersDialog_ViewBinding(final NotifyOthersDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the view is missing or of another type. The quoted
    // description is used in that error.
    target.myProfileView = Utils.findRequiredViewAsType(source, R.id.dialogNotifyOthers_profilePic, "field 'myProfileView'", ProfileView.class);
    target.myLblBusinessName = Utils.findRequiredViewAsType(source, R.id.dialogNotifyOthers_lblHiredBusiness, "field 'myLblBusinessName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hiDialog_btnPositive, "method 'onYesClick'");
    view2131296889 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap does not notify
    // the listener or log twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.hiDialog_btnNegative, "method 'onNoClick'");
    view2131296888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NotifyOthersDialog target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myProfileView = null;
    target.myLblBusinessName = null;

    view2131296889.setOnClickListener(null);
    view2131296889 = null;
    view2131296888.setOnClickListener(null);
    view2131296888 = null;
  }
}
