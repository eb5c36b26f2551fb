/* Stand-in for the com.stonecraft.datastore library (the app's SQLite layer), which is not served: written from the app's callers, on android.database.sqlite. */
package com.stonecraft.datastore;

import android.database.Cursor;

/**
 * The rows of a query; columns are named as {@link DatabaseUtils#getDatabaseAsName} gives.
 */
public class RSData {
    private final Cursor myCursor;

    public RSData(Cursor cursor) {
        myCursor = cursor;
    }

    public Cursor getCursor() {
        return myCursor;
    }

    public void moveToFirst() {
        myCursor.moveToFirst();
    }

    public boolean isAfterLast() {
        return myCursor.isAfterLast();
    }

    public void next() {
        myCursor.moveToNext();
    }

    public int getIntValue(String column) {
        return myCursor.getInt(myCursor.getColumnIndexOrThrow(column));
    }

    public String getStringValue(String column) {
        return myCursor.getString(myCursor.getColumnIndexOrThrow(column));
    }

    public boolean hasColumn(String column) {
        return myCursor.getColumnIndex(column) >= 0;
    }

    public boolean containsNull(String column) {
        return myCursor.isNull(myCursor.getColumnIndexOrThrow(column));
    }

    public void close() {
        if (!myCursor.isClosed()) {
            myCursor.close();
        }
    }
}
