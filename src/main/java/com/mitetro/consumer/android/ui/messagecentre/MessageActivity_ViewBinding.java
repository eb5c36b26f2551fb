/*
 * Connects the toolbar button in a MessageActivity layout to onToolbarButtonClick, and removes
 * that wiring on unbind. Clicks pass through DebouncingOnClickListener, which drops rapid repeat
 * clicks.
 */
package com.mitetro.consumer.android.ui.messagecentre;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitetro.consumer.android.R;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  private View toolbarButtonView;

  public MessageActivity_ViewBinding(MessageActivity target) {
    // Binds against the window's decor view, so the button is searched for across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_button, "method 'onToolbarButtonClick'");
    toolbarButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToolbarButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    // Unbind may run only once. A second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    toolbarButtonView.setOnClickListener(null);
    toolbarButtonView = null;
  }
}
