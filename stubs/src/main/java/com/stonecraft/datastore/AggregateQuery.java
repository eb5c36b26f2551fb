/* Stand-in for the com.stonecraft.datastore library (the app's SQLite layer), which is not served: written from the app's callers, on android.database.sqlite. */
package com.stonecraft.datastore;

import android.text.TextUtils;

/**
 * A query on a table that answers one number.
 */
public abstract class AggregateQuery {
    protected final String myTable;
    private String myWhereClause;

    protected AggregateQuery(String table) {
        myTable = table;
    }

    public void whereClause(String whereClause) {
        myWhereClause = whereClause;
    }

    protected abstract String getFunction();

    public String getSql() {
        return "SELECT " + getFunction() + " FROM " + myTable
                + (TextUtils.isEmpty(myWhereClause) ? "" : " WHERE " + myWhereClause);
    }
}
