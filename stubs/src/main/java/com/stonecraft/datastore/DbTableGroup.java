/* Stand-in for the com.stonecraft.datastore library (the app's SQLite layer), which is not served: written from the app's callers, on android.database.sqlite. */
package com.stonecraft.datastore;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A List field holding the rows of a joined table, one object per distinct row.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface DbTableGroup {
    String table();

    String groupBy();
}
