/*
 * Connects the fragment's three view fields to views found by id in the given root, failing if a
 * required view is missing or has the wrong type; unbind clears them again.
 */
package com.mitetro.common.android.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitetro.common.android.R;

public class AuthenticatedWebViewFragment_ViewBinding implements Unbinder {
  private AuthenticatedWebViewFragment target;

  /**
   * source must be the fragment's inflated root view.
   */
  public AuthenticatedWebViewFragment_ViewBinding(AuthenticatedWebViewFragment target, View source) {
    this.target = target;
    target.myLoaderView = Utils.findRequiredView(source, R.id.loader_loading, "field 'myLoaderView'");
    target.myWebView = Utils.findRequiredViewAsType(source, R.id.webview_webview, "field 'myWebView'", WebView.class);
    target.noConnectivityContent = Utils.findRequiredViewAsType(source, R.id.emptyview_content_holder, "field 'noConnectivityContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AuthenticatedWebViewFragment target = this.target;
    // Unbinding twice throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myLoaderView = null;
    target.myWebView = null;
    target.noConnectivityContent = null;
  }
}
