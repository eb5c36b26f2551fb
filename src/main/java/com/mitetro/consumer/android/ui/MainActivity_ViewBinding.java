/*
 * Connects MainActivity's view fields and click handlers to the views in its layout, and unbind
 * undoes all of it. The constructor looks up six views and stores them in the activity's fields.
 * It then attaches debounced click listeners to the drawer toggle, each of the eleven drawer
 * options and the drawer close button, and keeps each listened view so unbind can detach it. If
 * any id is missing from the layout, construction throws. unbind clears the activity's fields and
 * the listeners and may run once per binding; a second call throws.
 */
package com.mitetro.consumer.android.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitetro.common.android.widgets.FontableButton;
import com.mitetro.consumer.android.R;

/**
 * Binds the main screen's pager, the drawer's labels and buttons, and the drawer toggle, option and
 * close clicks.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The order here fixes the slots in viewDrawerOptions. drawer_log_in_out and drawer_my_vouchers
   * are also bound as fields below, so those two views carry both a field and a click listener.
   */
  private static final int[] DRAWER_OPTION_IDS = {R.id.drawer_get_quotes, R.id.drawer_btnNews_hipages,
      R.id.drawer_search_directory, R.id.drawer_hipages_support, R.id.drawer_faq, R.id.drawer_log_in_out,
      R.id.drawer_about_hipages, R.id.drawer_articles, R.id.drawer_get_cost_guides, R.id.drawer_my_vouchers,
      R.id.drawer_list_your_business};

  private MainActivity target;

  private View viewDrawerToggle;

  private View viewDrawerClose;

  /**
   * Sized from DRAWER_OPTION_IDS, so the constructor's loop fills every slot and unbind walks the
   * same length.
   */
  private View[] viewDrawerOptions = new View[DRAWER_OPTION_IDS.length];

  public MainActivity_ViewBinding(MainActivity target) {
    // Looks up views from the window's decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.myViewPager = Utils.findRequiredViewAsType(source, R.id.main_vpagerMain, "field 'myViewPager'", ViewPager.class);
    target.myLblVersion = Utils.findRequiredViewAsType(source, R.id.navigation_view_app_version, "field 'myLblVersion'", TextView.class);
    target.myTextViewUnreadNewsCount = Utils.findRequiredViewAsType(source, R.id.drawer_lblUnreadNewsCount, "field 'myTextViewUnreadNewsCount'", TextView.class);
    target.myImageViewMoreBadge = Utils.findRequiredViewAsType(source, R.id.main_imgMoreBadge, "field 'myImageViewMoreBadge'", ImageView.class);
    target.myDrawerVouchersButton = Utils.findRequiredViewAsType(source, R.id.drawer_my_vouchers, "field 'myDrawerVouchersButton'", FontableButton.class);
    target.myTextViewLogUser = Utils.findRequiredViewAsType(source, R.id.drawer_log_in_out, "field 'myTextViewLogUser'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_btnDrawerToggle, "method 'onDrawerToggleButton'");
    viewDrawerToggle = view;
    // A DebouncingOnClickListener drops clicks that arrive before its posted re-enable, so a quick
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDrawerToggleButton();
      }
    });
    // Every drawer option goes to the same handler, which tells them apart by view id.
    for (int i = 0; i < DRAWER_OPTION_IDS.length; i++) {
      view = Utils.findRequiredView(source, DRAWER_OPTION_IDS[i], "method 'onDrawerOptionClick'");
      viewDrawerOptions[i] = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          // Passes the clicked view on so onDrawerOptionClick can tell the eleven options apart by
          // its id.
          target.onDrawerOptionClick(clickedView);
        }
      });
    }
    view = Utils.findRequiredView(source, R.id.drawer_btnClose, "method 'onDrawerCloseClick'");
    viewDrawerClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDrawerCloseClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A null target marks a binding that has already been cleared, which is why target is nulled
    // before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myViewPager = null;
    target.myLblVersion = null;
    target.myTextViewUnreadNewsCount = null;
    target.myImageViewMoreBadge = null;
    target.myDrawerVouchersButton = null;
    target.myTextViewLogUser = null;

    // The anonymous listeners hold the activity, so they are detached from views that may outlive
    // it.
    viewDrawerToggle.setOnClickListener(null);
    viewDrawerToggle = null;
    for (int i = 0; i < viewDrawerOptions.length; i++) {
      viewDrawerOptions[i].setOnClickListener(null);
      viewDrawerOptions[i] = null;
    }
    viewDrawerClose.setOnClickListener(null);
    viewDrawerClose = null;
  }
}
