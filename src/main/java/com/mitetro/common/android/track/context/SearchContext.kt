/*
 * Builds a search-schema tracking context seeded with the query. Each setter adds one more
 * property and returns this, so calls chain, for example
 * SearchContext(q).setNumberOfResults(10).setActionedRank(2), in any order.
 */
package com.mitetro.common.android.track.context

import com.mitetro.client.tracking.EventTracking.EventContext

/**
 * Snowplow Context describing a Search Event context.
 * Schema : iglu:au.com.hipagesgroup.hip/search/jsonschema/1-2-0
 */
class SearchContext internal constructor(searchQuery: String) : EventContext(SCHEMA_NAME) {

    init {

        putProperty(KEY_SEARCH_QUERY, searchQuery)
    }

    fun setNumberOfResults(numberOfResults: Int): SearchContext {
        putProperty(KEY_NUMBER_OF_RESULTS, numberOfResults)
        return this
    }

    fun setActionedRank(actionedRank: Int): SearchContext {
        putProperty(KEY_ACTIONED_RANK, actionedRank)
        return this
    }

    fun setQueryDelay(queryDelay: Long): SearchContext {
        putProperty(KEY_QUERY_DELAY, queryDelay)
        return this
    }

    /**
     * Equality ignores the query and every added property, so all SearchContext instances are
     * equal and share one hashCode.
     */
    override fun equals(o: Any?): Boolean {
        if (o !is SearchContext) {
            return false
        }
        return SearchContext::class.java == o.javaClass
    }

    override fun hashCode(): Int {
        return SearchContext::class.java.simpleName.hashCode()
    }

    companion object {
        private const val SCHEMA_NAME = "iglu:au.com.hipagesgroup.hip/search/jsonschema/1-2-0"
        private const val KEY_SEARCH_QUERY = "search_query"
        private const val KEY_NUMBER_OF_RESULTS = "number_search_results"
        private const val KEY_ACTIONED_RANK = "actioned_rank"
        private const val KEY_QUERY_DELAY = "query_delay"
    }
}
