package com.mitetro.common.android.track.context

import com.mitetro.client.tracking.EventTracking.ContextEventer
import io.branch.indexing.BranchUniversalObject

/**
 * Context that is used to track all the attributes associated with the BranchUniversalObject.
 */
class BranchUniversalObjectContext(vararg universalObjects: BranchUniversalObject) : ContextEventer {

    /**
     * Starts empty. The objects are held in branchUniversalObject, not in this map.
     */
    override val eventMap: MutableMap<String, Any> = LinkedHashMap()
    /**
     * The vararg arrives as an array, which may be empty.
     */
    val branchUniversalObject = universalObjects

}
