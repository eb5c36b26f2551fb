/* Stand-in for the com.stonecraft.datastore library (the app's SQLite layer), which is not served: written from the app's callers, on android.database.sqlite. */
package com.stonecraft.datastore.interaction;

import android.database.sqlite.SQLiteDatabase;

/**
 * A query given as full SQL; its columns keep their own names.
 */
public class RawSQLQuery extends Query {
    private final String mySql;

    public RawSQLQuery(String table, String sql) {
        super(table);
        mySql = sql;
    }

    @Override
    protected String getSelect(SQLiteDatabase db) {
        return mySql;
    }
}
