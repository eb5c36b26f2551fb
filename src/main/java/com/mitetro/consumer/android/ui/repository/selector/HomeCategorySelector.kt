/*
 * Chooses which fixed category list HomeCategoryRepository emits for each subscription.
 */
package com.mitetro.consumer.android.ui.repository.selector

enum class HomeCategorySelector {
    POPULAR, EMERGENCY, SMALL, BIG
}
