/*
 * Exposes the image viewer view model to whatever hosts this component.
 */
package com.mitetro.common.android.ui.imageviewing

interface ImageViewerComponent {
    fun getImageViewerViewModel(): ImageViewerViewModel
}
