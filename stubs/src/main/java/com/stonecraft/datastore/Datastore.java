/* Stand-in for the com.stonecraft.datastore library (the app's SQLite layer), which is not served: written from the app's callers, on android.database.sqlite. */
package com.stonecraft.datastore;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.stonecraft.datastore.exceptions.DatabaseCreationFailedException;
import com.stonecraft.datastore.exceptions.DatabaseException;
import com.stonecraft.datastore.interaction.CreateViewStatement;
import com.stonecraft.datastore.interaction.Insert;
import com.stonecraft.datastore.interaction.Query;
import com.stonecraft.datastore.interaction.Statement;
import com.stonecraft.datastore.interfaces.OnNonQueryComplete;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * A named connection to an SQLite database whose schema comes from an XML asset:
 * {@code <database name version><table name><column name type/>...}. Writes notify the table's
 * Uri; asynchronous work runs on one background thread and answers on the main thread.
 */
public class Datastore {
    private static final String TAG = Datastore.class.getSimpleName();
    private static final Map<String, Datastore> ourConnections = new HashMap<>();
    private static final Map<String, QueryDeserializer<?>> ourDeserializers = new HashMap<>();
    private static final ExecutorService ourExecutor = Executors.newSingleThreadExecutor();

    private final Context myContext;
    private final String myName;
    private final OnConnectionListener myListener;
    private final SQLiteOpenHelper myHelper;

    private Datastore(Context context, String name, int version, final List<String> tables, OnConnectionListener listener) {
        myContext = context;
        myName = name;
        myListener = listener;
        myHelper = new SQLiteOpenHelper(context, name, null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                createTables(db, tables);
                myListener.onConnectionCreated(Datastore.this);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                createTables(db, tables);
                myListener.onUpgrade(Datastore.this);
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                myListener.onOpen(Datastore.this);
            }
        };
    }

    private static void createTables(SQLiteDatabase db, List<String> tables) {
        for (String sql : tables) {
            db.execSQL(sql);
        }
    }

    /**
     * The connection of that database name, or null.
     */
    public static synchronized Datastore getDataStore(String name) {
        return ourConnections.get(name);
    }

    /**
     * Opens (creating its tables if needed) the database the schema names, under that name.
     */
    public static void createConnection(Context context, InputStream schema, OnConnectionListener listener) throws DatabaseException {
        try {
            Element database = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(schema).getDocumentElement();
            List<String> tables = new ArrayList<>();
            NodeList tableNodes = database.getElementsByTagName("table");
            for (int i = 0; i < tableNodes.getLength(); i++) {
                Element table = (Element) tableNodes.item(i);
                NodeList columnNodes = table.getElementsByTagName("column");
                List<String> columns = new ArrayList<>();
                for (int j = 0; j < columnNodes.getLength(); j++) {
                    Element column = (Element) columnNodes.item(j);
                    columns.add(column.getAttribute("name") + " " + column.getAttribute("type"));
                }
                tables.add("CREATE TABLE IF NOT EXISTS " + table.getAttribute("name") + " (" + TextUtils.join(", ", columns) + ")");
            }
            String name = database.getAttribute("name");
            Datastore datastore = new Datastore(context, name, Integer.parseInt(database.getAttribute("version")), tables, listener);
            datastore.myHelper.getWritableDatabase();
            Datastore old;
            synchronized (Datastore.class) {
                old = ourConnections.put(name, datastore);
            }
            if (old != null) {
                old.myHelper.close();
            }
        } catch (Exception e) {
            throw new DatabaseCreationFailedException("Could not create the database connection", e);
        }
    }

    /**
     * Queries on that table are built by the deserializer.
     */
    public static synchronized void addQueryDeserializer(String table, QueryDeserializer<?> deserializer) {
        ourDeserializers.put(table, deserializer);
    }

    public String getDatabaseName() {
        return myName;
    }

    /**
     * The Uri notified after each write to the table.
     */
    public Uri getTableUri(String table) {
        return Uri.parse("content://" + myContext.getPackageName() + ".datastore/" + myName + "/" + table);
    }

    private SQLiteDatabase getDatabase() throws DatabaseException {
        try {
            return myHelper.getWritableDatabase();
        } catch (SQLException e) {
            throw new DatabaseException("Could not open " + myName, e);
        }
    }

    /**
     * The rows of the query as an array of the row class (or of the table's deserializer).
     */
    @SuppressWarnings("unchecked")
    public <R> R executeQuery(Query query, Class<?> type) throws DatabaseException {
        RSData rs = null;
        try {
            SQLiteDatabase db = getDatabase();
            String sql = query.getSql(db);
            rs = new RSData(db.rawQuery(sql, query.getArguments(sql)));
            ObjectInjector injector = new ObjectInjector(query.getTable(), query.hasJoins());
            QueryDeserializer<?> deserializer;
            synchronized (Datastore.class) {
                deserializer = ourDeserializers.get(query.getTable());
            }
            return (R) (deserializer != null ? deserializer.parseData(rs, injector) : injector.inject(rs, type));
        } catch (RuntimeException e) {
            throw new DatabaseException("Query on " + query.getTable() + " failed", e);
        } finally {
            if (rs != null) {
                rs.close();
            }
        }
    }

    /**
     * Runs the query in the background; the row class is the listener's type argument.
     */
    public <T> void executeQuery(final int token, final Query query, final OnQueryComplete<T> listener) {
        Class<?> type = null;
        for (Method method : listener.getClass().getMethods()) {
            if (method.getName().equals("onQueryComplete") && !method.isBridge()) {
                type = method.getParameterTypes()[1].getComponentType();
            }
        }
        final Class<?> rowType = type;
        ourExecutor.execute(() -> {
            try {
                T[] result = executeQuery(query, rowType);
                post(() -> listener.onQueryComplete(token, result));
            } catch (DatabaseException e) {
                post(() -> listener.onQueryFailed(token, e));
            }
        });
    }

    /**
     * @return the count, a Long
     */
    public Object executeAggregateQuery(AggregateQuery query) throws DatabaseException {
        try {
            return android.database.DatabaseUtils.longForQuery(getDatabase(), query.getSql(), null);
        } catch (SQLException e) {
            throw new DatabaseException("Aggregate query failed", e);
        }
    }

    public void executeAggregateQuery(final int token, final AggregateQuery query, final OnAggregateQueryComplete listener) {
        ourExecutor.execute(() -> {
            try {
                Object result = executeAggregateQuery(query);
                post(() -> listener.onQueryComplete(token, result));
            } catch (DatabaseException e) {
                post(() -> listener.onQueryFailed(token, e));
            }
        });
    }

    public int executeNonQuery(Statement statement) throws DatabaseException {
        return execute(Collections.singletonList(statement));
    }

    public void executeNonQuery(int token, Statement statement, OnNonQueryComplete listener) {
        executeAsync(Collections.singletonList(statement), token, listener);
    }

    public void executeRawStatement(int token, CreateViewStatement statement) throws DatabaseException {
        execute(Collections.singletonList(statement));
    }

    /**
     * In the background, inserts the row when no row of its table matches the where clause, and
     * otherwise updates the matching rows with its values.
     */
    public void executeAddOrUpdate(int token, final String whereClause, final Insert<?> insert, OnNonQueryComplete listener) {
        Statement addOrUpdate = new Statement(insert.getTable()) {
            @Override
            public int execute(SQLiteDatabase db) {
                if (android.database.DatabaseUtils.queryNumEntries(db, myTable, whereClause) == 0) {
                    return insert.execute(db);
                }
                return db.update(myTable, insert.getValues(db), whereClause, null);
            }
        };
        executeAsync(Collections.singletonList(addOrUpdate), token, listener);
    }

    /**
     * Runs the statements in one transaction, then notifies their tables' Uris.
     */
    int execute(List<Statement> statements) throws DatabaseException {
        SQLiteDatabase db = getDatabase();
        Set<String> tables = new LinkedHashSet<>();
        int rows = 0;
        db.beginTransaction();
        try {
            for (Statement statement : statements) {
                tables.add(statement.getTable());
                rows += statement.execute(db);
            }
            db.setTransactionSuccessful();
        } catch (RuntimeException e) {
            throw new DatabaseException("Write to " + tables + " failed", e);
        } finally {
            db.endTransaction();
        }
        for (String table : tables) {
            myContext.getContentResolver().notifyChange(getTableUri(table), null);
        }
        return rows;
    }

    void executeAsync(final List<Statement> statements, final int token, final OnNonQueryComplete listener) {
        ourExecutor.execute(() -> {
            try {
                int rows = execute(statements);
                if (listener != null) {
                    post(() -> listener.onNonQueryComplete(token, rows));
                }
            } catch (DatabaseException e) {
                Log.e(TAG, "Write failed [" + e + "]");
                if (listener != null) {
                    post(() -> listener.onNonQueryFailed(token, e));
                }
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public void close() throws DatabaseException {
        myHelper.close();
        myListener.onClose();
    }

    public void closeAndRemoveConnection() {
        myHelper.close();
        synchronized (Datastore.class) {
            ourConnections.remove(myName);
        }
    }
}
