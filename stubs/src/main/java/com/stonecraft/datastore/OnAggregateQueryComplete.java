/* Stand-in for the com.stonecraft.datastore library (the app's SQLite layer), which is not served: written from the app's callers, on android.database.sqlite. */
package com.stonecraft.datastore;

import com.stonecraft.datastore.exceptions.DatabaseException;

/**
 * Result of an asynchronous aggregate query (a Long), delivered on the main thread.
 */
public interface OnAggregateQueryComplete {
    void onQueryComplete(int token, Object result);

    void onQueryFailed(int token, DatabaseException e);
}
