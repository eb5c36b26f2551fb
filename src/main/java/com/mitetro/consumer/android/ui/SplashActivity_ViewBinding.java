/*
 * Looks up two views under a source view (by default the activity window's decor view) and stores
 * them in SplashActivity's fields; unbind nulls those fields and may run only once.
 */
package com.mitetro.consumer.android.ui;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.mitetro.consumer.android.R;

/**
 * Binds the splash logo animation and the sponsor logo holder.
 */
public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target) {
    // The activity's layout must already be set before this runs, since both lookups are required
    // ones and fail on a missing view.
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.myLogoAnimation = Utils.findRequiredViewAsType(source, R.id.splash_logoAnim, "field 'myLogoAnimation'", LottieAnimationView.class);
    target.mySponsorLogo = Utils.findRequiredViewAsType(source, R.id.splash_vlSponsorLogo, "field 'mySponsorLogo'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myLogoAnimation = null;
    target.mySponsorLogo = null;
  }
}
