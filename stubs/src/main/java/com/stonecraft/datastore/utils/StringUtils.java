/* Stand-in for the com.stonecraft.datastore library (the app's SQLite layer), which is not served: written from the app's callers, on android.database.sqlite. */
package com.stonecraft.datastore.utils;

import java.util.List;

/**
 * String helpers of the datastore.
 */
public class StringUtils {
    public static String convertListToDelimitedString(List<String> values, String delimiter) {
        return String.join(delimiter, values);
    }
}
