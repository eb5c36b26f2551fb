/*
 * Typed holder for the views of the banner_tradie_profile layout: five views are exposed as final
 * fields that the constructor fills once, and the static factories either inflate that layout or
 * bind to an already-inflated root. Every factory without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated overload. That overload hands the layout
 * id to ViewDataBinding for inflation or binding, and a concrete subclass supplies the actual view
 * references.
 */
package com.mitetro.consumer.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitetro.common.android.widgets.FontableTextView;
import com.mitetro.consumer.android.R;

public abstract class BannerTradieProfileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bannerTradieProfileImgChevron;

  @NonNull
  public final AppCompatTextView bannerTradieProfileTvHiredStatus;

  @NonNull
  public final FontableTextView bannerTradieProfileTvRating;

  @NonNull
  public final FontableTextView bannerTradieProfileTvRecommendations;

  @NonNull
  public final FontableTextView bannerTradieProfileTvVerified;

  /**
   * _localFieldCount is how many observable fields the subclass tracks;
   * BannerTradieProfileBindingImpl passes 0.
   */
  protected BannerTradieProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bannerTradieProfileImgChevron, AppCompatTextView bannerTradieProfileTvHiredStatus,
      FontableTextView bannerTradieProfileTvRating,
      FontableTextView bannerTradieProfileTvRecommendations,
      FontableTextView bannerTradieProfileTvVerified) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerTradieProfileImgChevron = bannerTradieProfileImgChevron;
    this.bannerTradieProfileTvHiredStatus = bannerTradieProfileTvHiredStatus;
    this.bannerTradieProfileTvRating = bannerTradieProfileTvRating;
    this.bannerTradieProfileTvRecommendations = bannerTradieProfileTvRecommendations;
    this.bannerTradieProfileTvVerified = bannerTradieProfileTvVerified;
  }

  /**
   * root supplies layout parameters, and with attachToRoot true the inflated view is also added to
   * it.
   */
  @NonNull
  public static BannerTradieProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static BannerTradieProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BannerTradieProfileBinding>inflateInternal(inflater, R.layout.banner_tradie_profile, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the view is inflated unattached and without a parent's layout
   * parameters.
   */
  @NonNull
  public static BannerTradieProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static BannerTradieProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BannerTradieProfileBinding>inflateInternal(inflater, R.layout.banner_tradie_profile, null, false, component);
  }

  /**
   * view must be the root of an already inflated banner_tradie_profile layout; nothing is inflated
   * here.
   */
  public static BannerTradieProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static BannerTradieProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding created for this layout id being a
    // BannerTradieProfileBinding.
    return (BannerTradieProfileBinding)bind(component, view, R.layout.banner_tradie_profile);
  }
}
