/* Stand-in for the com.stonecraft.datastore library (the app's SQLite layer), which is not served: written from the app's callers, on android.database.sqlite. */
package com.stonecraft.datastore;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Names, values and field lists shared by the datastore's queries and statements.
 */
public class DatabaseUtils {
    private static final Map<String, Set<String>> ourColumns = new ConcurrentHashMap<>();

    /**
     * The name a column of a table is selected as: table and column, lower case.
     */
    public static String getDatabaseAsName(String table, String column) {
        return (table + column).toLowerCase(Locale.ROOT);
    }

    /**
     * Quotes a value as an SQL string literal.
     */
    public static String sqlEscapeString(String value) {
        return android.database.DatabaseUtils.sqlEscapeString(value);
    }

    /**
     * The fields of a class and its superclasses, made accessible.
     */
    public static List<Field> getFields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    /**
     * The columns of a table or view, by name in any case.
     */
    public static Set<String> getColumns(SQLiteDatabase db, String table) {
        String key = db.getPath() + "/" + table.toUpperCase(Locale.ROOT);
        Set<String> columns = ourColumns.get(key);
        if (columns == null) {
            columns = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
            try (Cursor c = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
                while (c.moveToNext()) {
                    columns.add(c.getString(c.getColumnIndexOrThrow("name")));
                }
            }
            if (!columns.isEmpty()) {
                ourColumns.put(key, columns);
            }
        }
        return columns;
    }

    /**
     * The written columns of an object (its DbColumnName fields that are not query-only).
     */
    public static Map<String, Object> getValues(Object pojo, boolean skipNulls) {
        Map<String, Object> values = new LinkedHashMap<>();
        for (Field field : getFields(pojo.getClass())) {
            DbColumnName column = field.getAnnotation(DbColumnName.class);
            if (column != null && !column.isQueryOnly()) {
                try {
                    Object value = field.get(pojo);
                    if (value != null || !skipNulls) {
                        values.put(column.value(), value);
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return values;
    }

    /**
     * The values a table has columns for: booleans as 0/1, calendars as epoch milliseconds.
     */
    public static ContentValues toContentValues(SQLiteDatabase db, String table, Map<String, ?> values) {
        Set<String> columns = getColumns(db, table);
        ContentValues cv = new ContentValues();
        for (Map.Entry<String, ?> entry : values.entrySet()) {
            String name = entry.getKey();
            Object value = entry.getValue();
            if (!columns.contains(name)) {
                continue;
            }
            if (value == null) {
                cv.putNull(name);
            } else if (value instanceof Boolean) {
                cv.put(name, (Boolean) value ? 1 : 0);
            } else if (value instanceof Calendar) {
                cv.put(name, ((Calendar) value).getTimeInMillis());
            } else if (value instanceof Double || value instanceof Float) {
                cv.put(name, ((Number) value).doubleValue());
            } else if (value instanceof Number) {
                cv.put(name, ((Number) value).longValue());
            } else {
                cv.put(name, value.toString());
            }
        }
        return cv;
    }
}
