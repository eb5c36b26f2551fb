/*
 * Exposes the assisted job category view model from a dependency graph to whoever holds the
 * component.
 */
package com.mitetro.consumer.android.injection.components

import com.mitetro.consumer.android.ui.assistedjob.AssistedJobCategoryViewModel

interface AssistedJobCategorySearchComponent {
    val assistedJobCategoryViewModel: AssistedJobCategoryViewModel
}
