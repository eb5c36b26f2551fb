/*
 * A provider that builds a new ImageViewerViewModel on each get(). create() returns one shared
 * factory, and the static method builds a view model directly.
 */
package com.mitetro.common.android.ui.imageviewing;

import javax.inject.Provider;

public final class ImageViewerViewModel_Factory implements Provider<ImageViewerViewModel> {
    private static final ImageViewerViewModel_Factory INSTANCE = new ImageViewerViewModel_Factory();

    @Override
    public ImageViewerViewModel get() {
        return new ImageViewerViewModel();
    }

    public static ImageViewerViewModel_Factory create() {
        return INSTANCE;
    }

    public static ImageViewerViewModel newImageViewerViewModel() {
        return new ImageViewerViewModel();
    }


}
