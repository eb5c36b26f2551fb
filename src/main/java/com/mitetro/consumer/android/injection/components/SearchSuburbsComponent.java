/*
 * Exposes the suburb search view-model through a single no-argument accessor.
 */
package com.mitetro.consumer.android.injection.components;

import com.mitetro.consumer.android.ui.buildquote.SearchSuburbsViewModel;

public interface SearchSuburbsComponent {

    SearchSuburbsViewModel SearchSuburbsViewModel();
}
