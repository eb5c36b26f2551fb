/*
 * Lets holders of the component obtain the home quotes view model through a method.
 */
package com.mitetro.consumer.android.injection.components

import com.mitetro.consumer.android.ui.homequotes.HomeQuotesViewModel

interface HomeQuotesComponent {
    fun viewModel(): HomeQuotesViewModel
}
