/* Stand-in for the com.stonecraft.datastore library (the app's SQLite layer), which is not served: written from the app's callers, on android.database.sqlite. */
package com.stonecraft.datastore.interfaces;

import com.stonecraft.datastore.exceptions.DatabaseException;

/**
 * Result of an asynchronous write, delivered on the main thread.
 */
public interface OnNonQueryComplete {
    /**
     * @param token the caller's token, or the statement count of a transaction
     * @param rowsAffected the rows the write changed
     */
    void onNonQueryComplete(int token, int rowsAffected);

    void onNonQueryFailed(int token, DatabaseException e);
}
