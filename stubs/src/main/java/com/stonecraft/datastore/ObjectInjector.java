/* Stand-in for the com.stonecraft.datastore library (the app's SQLite layer), which is not served: written from the app's callers, on android.database.sqlite. */
package com.stonecraft.datastore;

import android.database.Cursor;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Maps the rows of a query on a table into objects: DbColumnName fields from the table's
 * columns, DbTableName fields from a joined table's (null when that part of the row is null),
 * DbTableGroup lists from a joined table's distinct rows. In a join, rows with the same values of
 * the table's own columns make one object.
 */
public class ObjectInjector {
    private final String myTable;
    private final boolean myIsJoin;
    private final Map<Object, Set<String>> myGroupKeys = new IdentityHashMap<>();

    public ObjectInjector(String table, boolean isJoin) {
        myTable = table;
        myIsJoin = isJoin;
    }

    @SuppressWarnings("unchecked")
    public <T> T[] inject(RSData rs, Class<T> type) {
        Cursor cursor = rs.getCursor();
        List<T> rows = new ArrayList<>();
        Map<String, T> byKey = new HashMap<>();
        try {
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                String key = getKey(cursor, type, myTable);
                T row = myIsJoin ? byKey.get(key) : null;
                if (row == null) {
                    row = (T) build(cursor, type, myTable, false);
                    rows.add(row);
                    byKey.put(key, row);
                }
                injectJoins(cursor, row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot build " + type.getName(), e);
        }
        return rows.toArray((T[]) Array.newInstance(type, rows.size()));
    }

    @SuppressWarnings("unchecked")
    private void injectJoins(Cursor cursor, Object row) throws ReflectiveOperationException {
        for (Field field : DatabaseUtils.getFields(row.getClass())) {
            DbTableName name = field.getAnnotation(DbTableName.class);
            DbTableGroup group = field.getAnnotation(DbTableGroup.class);
            if (name != null && field.get(row) == null) {
                Object child = build(cursor, field.getType(), name.value(), true);
                if (child != null) {
                    injectJoins(cursor, child);
                    field.set(row, child);
                }
            } else if (group != null) {
                Class<?> type = (Class<?>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
                Object child = build(cursor, type, group.table(), true);
                List<Object> list = (List<Object>) field.get(row);
                if (list == null) {
                    list = new ArrayList<>();
                    field.set(row, list);
                }
                Set<String> keys = myGroupKeys.computeIfAbsent(list, k -> new HashSet<>());
                if (child != null && keys.add(getKey(cursor, type, group.table()))) {
                    injectJoins(cursor, child);
                    list.add(child);
                }
            }
        }
    }

    private String getKey(Cursor cursor, Class<?> type, String table) {
        StringBuilder key = new StringBuilder();
        for (Field field : DatabaseUtils.getFields(type)) {
            DbColumnName column = field.getAnnotation(DbColumnName.class);
            int index = column == null ? -1 : getIndex(cursor, table, column.value());
            if (index >= 0) {
                key.append(cursor.getString(index)).append('\u0001');
            }
        }
        return key.toString();
    }

    /**
     * A new object with the columns of the row that are not null; with nullIfEmpty, null when
     * they all are.
     */
    private Object build(Cursor cursor, Class<?> type, String table, boolean nullIfEmpty) throws ReflectiveOperationException {
        java.lang.reflect.Constructor<?> constructor = type.getDeclaredConstructor();
        constructor.setAccessible(true);
        Object object = constructor.newInstance();
        boolean isEmpty = true;
        for (Field field : DatabaseUtils.getFields(type)) {
            DbColumnName column = field.getAnnotation(DbColumnName.class);
            int index = column == null ? -1 : getIndex(cursor, table, column.value());
            if (index >= 0 && !cursor.isNull(index)) {
                isEmpty = false;
                setValue(object, field, cursor, index);
            }
        }
        return isEmpty && nullIfEmpty ? null : object;
    }

    private int getIndex(Cursor cursor, String table, String column) {
        int dot = column.matches("\\w+\\.\\w+") ? column.indexOf('.') : -1;
        String owner = dot < 0 ? table : column.substring(0, dot);
        int index = cursor.getColumnIndex(DatabaseUtils.getDatabaseAsName(owner, column.substring(dot + 1)));
        if (index < 0 && dot < 0 && table.equals(myTable)) {
            index = cursor.getColumnIndex(column);
        }
        return index;
    }

    private static void setValue(Object object, Field field, Cursor cursor, int index) throws IllegalAccessException {
        Class<?> type = field.getType();
        if (type == String.class) {
            field.set(object, cursor.getString(index));
        } else if (type == int.class || type == Integer.class) {
            field.set(object, cursor.getInt(index));
        } else if (type == long.class || type == Long.class) {
            field.set(object, cursor.getLong(index));
        } else if (type == double.class || type == Double.class) {
            field.set(object, cursor.getDouble(index));
        } else if (type == boolean.class || type == Boolean.class) {
            field.set(object, cursor.getInt(index) != 0);
        } else if (type == Calendar.class) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(cursor.getLong(index));
            field.set(object, calendar);
        }
    }
}
