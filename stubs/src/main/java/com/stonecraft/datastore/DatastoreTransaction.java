/* Stand-in for the com.stonecraft.datastore library (the app's SQLite layer), which is not served: written from the app's callers, on android.database.sqlite. */
package com.stonecraft.datastore;

import com.stonecraft.datastore.exceptions.DatabaseException;
import com.stonecraft.datastore.interaction.Statement;
import com.stonecraft.datastore.interfaces.OnNonQueryComplete;

import java.util.ArrayList;
import java.util.List;

/**
 * Statements run in order in one SQL transaction; each statement's SQL is made when it runs.
 */
public class DatastoreTransaction {
    private final List<Statement> myStatements = new ArrayList<>();

    public void addStatement(Statement statement) {
        myStatements.add(statement);
    }

    public void removeStatement(Statement statement) {
        myStatements.remove(statement);
    }

    public int getStatementCount() {
        return myStatements.size();
    }

    /**
     * Runs on the datastore's thread; the listener (may be null) hears on the main thread.
     */
    public void execute(Datastore datastore, OnNonQueryComplete listener) {
        datastore.executeAsync(new ArrayList<>(myStatements), myStatements.size(), listener);
    }

    public void executeOnCurrentThread(Datastore datastore) throws DatabaseException {
        datastore.execute(myStatements);
    }
}
