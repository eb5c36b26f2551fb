/*
 * Declares a single accessor that hands out an ApiService instance.
 */
package com.mitetro.consumer.android.injection.components;

import com.mitetro.common.android.services.networking.ApiService;

public interface ApiServiceComponent {
  ApiService provideHireApiService();
}
