/*
 * Builds a search tracking context that records the query text and how many results it returned.
 * The single constructor always writes both.
 */
package com.mitetro.common.android.track.context;

import com.mitetro.client.tracking.EventTracking.EventContext;

/**
 * Context for when a user has performed a search on the platform.
 */
public class SearchResultsContext extends EventContext {
    private static final String KEY_SEARCH_QUERY = "search_query";
    private static final String KEY_NUMBER_OF_SEARCH_RESULTS = "number_search_results";
    private static final String SCHEMA_NAME = "iglu:au.com.hipagesgroup.hip/search/jsonschema/1-0-0";
    public SearchResultsContext(String searchQuery, int numberOfSearchResults) {
        super(SCHEMA_NAME);

        // The query is stored as given, with no trimming or check for empty text.
        putProperty(KEY_SEARCH_QUERY, searchQuery);
        // The count is stored as given, so a search with zero results records 0 rather than
        // leaving the key out.
        putProperty(KEY_NUMBER_OF_SEARCH_RESULTS, numberOfSearchResults);
    }
}
