/*
 * Declares a bodiless class with no members or behavior.
 */
package com.mitetro.common.android.ui.imageviewing

class ImageViewerModule
