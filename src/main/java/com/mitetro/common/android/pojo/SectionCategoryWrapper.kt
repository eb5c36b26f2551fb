/*
 * Groups the selected-category wrappers belonging to one section into a single list.
 */
package com.mitetro.common.android.pojo

data class SectionCategoryWrapper(
    val category: List<SelectedCategoryWrapper>
)
