/* Stand-in for the com.stonecraft.datastore library (the app's SQLite layer), which is not served: written from the app's callers, on android.database.sqlite. */
package com.stonecraft.datastore;

import com.stonecraft.datastore.exceptions.DatabaseException;

/**
 * Result of an asynchronous query, delivered on the main thread. The row class is the type
 * argument of the implementation.
 */
public interface OnQueryComplete<T> {
    void onQueryComplete(int token, T[] result);

    void onQueryFailed(int token, DatabaseException e);
}
