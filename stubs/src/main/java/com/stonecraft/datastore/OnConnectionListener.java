/* Stand-in for the com.stonecraft.datastore library (the app's SQLite layer), which is not served: written from the app's callers, on android.database.sqlite. */
package com.stonecraft.datastore;

/**
 * Events of a connection's database.
 */
public interface OnConnectionListener {
    void onConnectionCreated(Datastore datastore);

    void onUpgrade(Datastore datastore);

    void onOpen(Datastore datastore);

    void onClose();

    void closingAndCreatingNewConnection(String originalVersion);
}
