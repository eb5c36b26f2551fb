/* Stand-in for the com.stonecraft.datastore library (the app's SQLite layer), which is not served: written from the app's callers, on android.database.sqlite. */
package com.stonecraft.datastore.exceptions;

/**
 * The database of a connection could not be created or opened.
 */
public class DatabaseCreationFailedException extends DatabaseException {
    public DatabaseCreationFailedException(String message, Throwable cause) {
        super(message, cause);
    }
}
