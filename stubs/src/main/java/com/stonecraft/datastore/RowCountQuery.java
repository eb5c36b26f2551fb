/* Stand-in for the com.stonecraft.datastore library (the app's SQLite layer), which is not served: written from the app's callers, on android.database.sqlite. */
package com.stonecraft.datastore;

/**
 * Counts the rows of a table that match the where clause.
 */
public class RowCountQuery extends AggregateQuery {
    public RowCountQuery(String table) {
        super(table);
    }

    @Override
    protected String getFunction() {
        return "COUNT(*)";
    }
}
