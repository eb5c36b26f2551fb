/* Stand-in for the com.stonecraft.datastore library (the app's SQLite layer), which is not served: written from the app's callers, on android.database.sqlite. */
package com.stonecraft.datastore.interaction;

import android.database.sqlite.SQLiteDatabase;

/**
 * Deletes the rows of a table that match the where clause (all rows without one).
 */
public class Delete extends Statement {
    public Delete(String table) {
        super(table);
    }

    public Delete whereClause(String whereClause) {
        myWhereClause = whereClause;
        return this;
    }

    @Override
    public int execute(SQLiteDatabase db) {
        return db.delete(myTable, myWhereClause, null);
    }
}
