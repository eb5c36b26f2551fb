/* Stand-in for the com.stonecraft.datastore library (the app's SQLite layer), which is not served: written from the app's callers, on android.database.sqlite. */
package com.stonecraft.datastore;

import android.content.Context;
import android.util.Log;

import androidx.loader.content.AsyncTaskLoader;

import com.stonecraft.datastore.exceptions.DatabaseException;
import com.stonecraft.datastore.interaction.Query;

import java.lang.reflect.Array;

/**
 * Loads the rows of a query from a connection, and loads them again when one of the query's
 * tables changes (unless told to ignore updates).
 */
public class DbDataLoader<T> extends AsyncTaskLoader<T[]> {
    private final String myConnectionName;
    private final Query myQuery;
    private final Class<T> myType;
    private final ForceLoadContentObserver myObserver = new ForceLoadContentObserver();
    private boolean myIsIgnoringUpdates;
    private boolean myIsObserving;
    private T[] myData;

    public DbDataLoader(Context context, String connectionName, Query query, Class<T> type) {
        super(context);
        myConnectionName = connectionName;
        myQuery = query;
        myType = type;
    }

    public void ignoreUpdates() {
        myIsIgnoringUpdates = true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T[] loadInBackground() {
        try {
            return Datastore.getDataStore(myConnectionName).executeQuery(myQuery, myType);
        } catch (DatabaseException e) {
            Log.e(DbDataLoader.class.getSimpleName(), "Query failed [" + e + "]");
            return (T[]) Array.newInstance(myType, 0);
        }
    }

    @Override
    public void deliverResult(T[] data) {
        myData = data;
        if (isStarted()) {
            super.deliverResult(data);
        }
    }

    @Override
    protected void onStartLoading() {
        if (!myIsIgnoringUpdates && !myIsObserving) {
            Datastore datastore = Datastore.getDataStore(myConnectionName);
            for (String table : myQuery.getTables()) {
                getContext().getContentResolver().registerContentObserver(datastore.getTableUri(table), false, myObserver);
            }
            myIsObserving = true;
        }
        if (myData != null) {
            deliverResult(myData);
        }
        if (takeContentChanged() || myData == null) {
            forceLoad();
        }
    }

    @Override
    protected void onStopLoading() {
        cancelLoad();
    }

    @Override
    protected void onReset() {
        onStopLoading();
        getContext().getContentResolver().unregisterContentObserver(myObserver);
        myIsObserving = false;
        myData = null;
    }
}
