/* Stand-in for the com.stonecraft.datastore library (the app's SQLite layer), which is not served: written from the app's callers, on android.database.sqlite. */
package com.stonecraft.datastore.interaction;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.stonecraft.datastore.DatabaseUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A select on a table and its joins. Every column is selected as
 * {@link DatabaseUtils#getDatabaseAsName}. A "?" placeholder, bare or in quotes, takes the
 * arguments in order; a shared query keeps taking the arguments added last.
 */
public class Query {
    protected final String myTable;
    private final List<Join> myJoins = new ArrayList<>();
    private final List<String> myArguments = new ArrayList<>();
    private String myWhereClause;
    private String myOrderBy;
    private String myGroupBy;
    private String[] myColumns;
    private boolean myDistinct;
    private int myLimit = -1;

    public Query(String table) {
        myTable = table;
    }

    public String getTable() {
        return myTable;
    }

    public Query whereClause(String whereClause) {
        myWhereClause = whereClause;
        return this;
    }

    public String getWhereClause() {
        return myWhereClause;
    }

    public Query orderBy(String orderBy) {
        myOrderBy = orderBy;
        return this;
    }

    public Query groupBy(String groupBy) {
        myGroupBy = groupBy;
        return this;
    }

    public Query limit(int limit) {
        myLimit = limit;
        return this;
    }

    public Query columns(String[] columns) {
        myColumns = columns;
        return this;
    }

    public Query distinct(boolean distinct) {
        myDistinct = distinct;
        return this;
    }

    public Query addArgument(String argument) {
        myArguments.add(argument);
        return this;
    }

    public Query addJoins(Join join) {
        myJoins.add(join);
        return this;
    }

    public boolean hasJoins() {
        return !myJoins.isEmpty();
    }

    /**
     * The query's table first, then the joined tables.
     */
    public List<String> getTables() {
        List<String> tables = new ArrayList<>();
        tables.add(myTable);
        for (Join join : myJoins) {
            tables.add(join.getTable());
        }
        return tables;
    }

    /**
     * The SQL, with every placeholder bare when there are arguments.
     */
    public String getSql(SQLiteDatabase db) {
        String sql = getSelect(db);
        return myArguments.isEmpty() ? sql : sql.replace("'?'", "?");
    }

    /**
     * The last arguments added, one for each placeholder.
     */
    public String[] getArguments(String sql) {
        if (myArguments.isEmpty()) {
            return null;
        }
        int count = sql.length() - sql.replace("?", "").length();
        return myArguments.subList(Math.max(0, myArguments.size() - count), myArguments.size()).toArray(new String[0]);
    }

    protected String getSelect(SQLiteDatabase db) {
        List<String> columns = new ArrayList<>();
        if (myColumns != null) {
            for (String column : myColumns) {
                int dot = column.matches("\\w+\\.\\w+") ? column.indexOf('.') : -1;
                String table = dot < 0 ? myTable : column.substring(0, dot);
                columns.add(column + " AS \"" + DatabaseUtils.getDatabaseAsName(table, column.substring(dot + 1)) + "\"");
            }
        } else {
            for (String table : getTables()) {
                for (String column : DatabaseUtils.getColumns(db, table)) {
                    columns.add(table + "." + column + " AS \"" + DatabaseUtils.getDatabaseAsName(table, column) + "\"");
                }
            }
        }
        StringBuilder sql = new StringBuilder(myDistinct ? "SELECT DISTINCT " : "SELECT ")
                .append(TextUtils.join(", ", columns)).append(" FROM ").append(myTable);
        for (Join join : myJoins) {
            sql.append(join.getSql());
        }
        if (!TextUtils.isEmpty(myWhereClause)) {
            sql.append(" WHERE ").append(myWhereClause);
        }
        if (!TextUtils.isEmpty(myGroupBy)) {
            sql.append(" GROUP BY ").append(myGroupBy);
        }
        if (!TextUtils.isEmpty(myOrderBy)) {
            sql.append(" ORDER BY ").append(myOrderBy);
        }
        if (myLimit >= 0) {
            sql.append(" LIMIT ").append(myLimit);
        }
        return sql.toString();
    }
}
