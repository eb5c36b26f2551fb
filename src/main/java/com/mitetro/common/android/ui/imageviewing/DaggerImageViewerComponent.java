/*
 * An injection component that always returns a new ImageViewerViewModel. The builder's module
 * setters only null-check their argument and keep nothing, so build() and create() give equivalent
 * components.
 */
package com.mitetro.common.android.ui.imageviewing;

import com.mitetro.common.android.injection.modules.CommonModule;

import dagger.internal.Preconditions;

public final class DaggerImageViewerComponent implements ImageViewerComponent {
  private DaggerImageViewerComponent() {

  }

  public static Builder builder() {
    return new Builder();
  }

  public static ImageViewerComponent create() {
    return new Builder().build();
  }

  @Override
  public ImageViewerViewModel getImageViewerViewModel() {
    return new ImageViewerViewModel();
  }

  public static final class Builder {
    private Builder() {
    }

    @Deprecated
    public Builder imageViewerModule(ImageViewerModule imageViewerModule) {
      // A null module fails here, even though the module itself is then discarded.
      Preconditions.checkNotNull(imageViewerModule);
      return this;
    }

    @Deprecated
    public Builder commonModule(CommonModule commonModule) {
      Preconditions.checkNotNull(commonModule);
      return this;
    }

    public ImageViewerComponent build() {
      return new DaggerImageViewerComponent();
    }
  }
}
