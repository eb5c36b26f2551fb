/* Stand-in for the com.stonecraft.datastore library (the app's SQLite layer), which is not served: written from the app's callers, on android.database.sqlite. */
package com.stonecraft.datastore;

/**
 * Builds the result of every query on the table it is registered for.
 */
public interface QueryDeserializer<T> {
    T[] parseData(RSData rs, ObjectInjector injector);
}
