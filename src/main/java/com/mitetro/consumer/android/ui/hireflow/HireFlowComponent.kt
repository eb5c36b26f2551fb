package com.mitetro.consumer.android.ui.hireflow

/**
 * Value objects needed by any other components which may require a reference to our
 * ViewModel.
 */
interface HireFlowComponent {
    /**
     * Gives other components access to the hire flow view model.
     */
    val hireFlowViewModel: HireFlowViewModel
}
