/* Stand-in for the com.stonecraft.datastore library (the app's SQLite layer), which is not served: written from the app's callers, on android.database.sqlite. */
package com.stonecraft.datastore.interaction;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.stonecraft.datastore.DatabaseUtils;

/**
 * Inserts an object's columns (null fields as NULL) as a row of a table.
 */
public class Insert<T> extends Statement {
    private final T myObject;

    public Insert(String table, T object) {
        super(table);
        myObject = object;
    }

    public ContentValues getValues(SQLiteDatabase db) {
        return DatabaseUtils.toContentValues(db, myTable, DatabaseUtils.getValues(myObject, false));
    }

    @Override
    public int execute(SQLiteDatabase db) {
        db.insertOrThrow(myTable, null, getValues(db));
        return 1;
    }
}
