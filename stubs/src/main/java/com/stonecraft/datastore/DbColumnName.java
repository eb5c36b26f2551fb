/* Stand-in for the com.stonecraft.datastore library (the app's SQLite layer), which is not served: written from the app's callers, on android.database.sqlite. */
package com.stonecraft.datastore;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The column a field is read from and written to; "TABLE.COLUMN" names another table's column.
 * A query-only column is read but not written.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface DbColumnName {
    String value();

    boolean isQueryOnly() default false;
}
