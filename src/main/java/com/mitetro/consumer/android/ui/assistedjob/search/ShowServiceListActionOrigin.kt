/*
 * Two origins for a show-service-list action: the no-result state and the error state.
 */
package com.mitetro.consumer.android.ui.assistedjob.search

enum class ShowServiceListActionOrigin {
    NO_RESULT, ERROR_RESULT
}
