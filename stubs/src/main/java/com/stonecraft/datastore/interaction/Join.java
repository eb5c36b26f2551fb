/* Stand-in for the com.stonecraft.datastore library (the app's SQLite layer), which is not served: written from the app's callers, on android.database.sqlite. */
package com.stonecraft.datastore.interaction;

import android.util.Pair;

/**
 * A table joined to a query (left outer join) on table.column pairs being equal.
 */
public class Join {
    private final String myTable;
    private final StringBuilder myExpression = new StringBuilder();

    /**
     * @param type the join type; the callers only use 2, a left outer join
     */
    public Join(String table, int type) {
        myTable = table;
    }

    public String getTable() {
        return myTable;
    }

    public void addJoinExpression(Pair<String, String> left, Pair<String, String> right) {
        if (myExpression.length() > 0) {
            myExpression.append(" AND ");
        }
        myExpression.append(left.first).append('.').append(left.second).append(" = ")
                .append(right.first).append('.').append(right.second);
    }

    public String getSql() {
        return " LEFT OUTER JOIN " + myTable + " ON " + myExpression;
    }
}
