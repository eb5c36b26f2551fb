/* Stand-in for the com.stonecraft.datastore library (the app's SQLite layer), which is not served: written from the app's callers, on android.database.sqlite. */
package com.stonecraft.datastore.interaction;

import android.database.sqlite.SQLiteDatabase;

/**
 * A write on one table; its SQL is made when it runs.
 */
public abstract class Statement {
    protected final String myTable;
    protected String myWhereClause;

    protected Statement(String table) {
        myTable = table;
    }

    public String getTable() {
        return myTable;
    }

    /**
     * Runs the statement and returns the rows it changed.
     */
    public abstract int execute(SQLiteDatabase db);
}
