/* Stand-in for the com.stonecraft.datastore library (the app's SQLite layer), which is not served: written from the app's callers, on android.database.sqlite. */
package com.stonecraft.datastore.interaction;

import android.database.sqlite.SQLiteDatabase;

import com.stonecraft.datastore.DatabaseUtils;

import java.util.Map;

/**
 * Updates the rows of a table that match the where clause, with the given column values or with
 * an object's non-null columns.
 */
public class Update<T> extends Statement {
    private final Object myValues;

    public Update(String table, T object) {
        super(table);
        myValues = object;
    }

    @kotlin.Deprecated(message = "Kotlin calls Update(String, T) with its map", level = kotlin.DeprecationLevel.HIDDEN)
    public Update(String table, Map<String, Object> values) {
        super(table);
        myValues = values;
    }

    public Update<T> whereClause(String whereClause) {
        myWhereClause = whereClause;
        return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int execute(SQLiteDatabase db) {
        Map<String, ?> values = myValues instanceof Map ? (Map<String, ?>) myValues : DatabaseUtils.getValues(myValues, true);
        return db.update(myTable, DatabaseUtils.toContentValues(db, myTable, values), myWhereClause, null);
    }
}
