/*
 * Declares the category search contract: one term in, one Single of ModelBase-wrapped
 * AssistedJobCategory array out.
 */
package com.mitetro.consumer.android.ui.assistedjob

import com.mitetro.common.android.pojo.ModelBase
import com.mitetro.consumer.android.pojo.AssistedJobCategory

import io.reactivex.Single

interface IAssistedJobCategoryRequestMgr {
    fun search(searchTerm: String): Single<ModelBase<Array<AssistedJobCategory>>>
}
