/* Stand-in for the com.stonecraft.datastore library (the app's SQLite layer), which is not served: written from the app's callers, on android.database.sqlite. */
package com.stonecraft.datastore.interaction;

import android.database.sqlite.SQLiteDatabase;

/**
 * Creates a view from a select statement, unless it exists.
 */
public class CreateViewStatement extends Statement {
    private final String mySelect;

    public CreateViewStatement(String viewName, String select) {
        super(viewName);
        mySelect = select;
    }

    @Override
    public int execute(SQLiteDatabase db) {
        db.execSQL("CREATE VIEW IF NOT EXISTS " + myTable + " AS " + mySelect);
        return 0;
    }
}
