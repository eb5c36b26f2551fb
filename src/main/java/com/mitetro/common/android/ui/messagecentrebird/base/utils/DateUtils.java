/*
 * Compares the calendar day of a time with today's, or with yesterday's. Calendar.add carries into
 * the year, so at 00:10 on 1 January, isYesterday compares against 31 December of the previous
 * year.
 */
package com.mitetro.common.android.ui.messagecentrebird.base.utils;

import java.util.Calendar;

/**
 * Tells whether a time falls on today or yesterday, in the device's time zone.
 */
public class DateUtils {
    public static boolean isToday(long millis) {
        return isDaysAgo(millis, 0);
    }

    public static boolean isYesterday(long millis) {
        return isDaysAgo(millis, 1);
    }

    private static boolean isDaysAgo(long millis, int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, -days);
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(millis);
        return day.get(Calendar.YEAR) == time.get(Calendar.YEAR)
                && day.get(Calendar.DAY_OF_YEAR) == time.get(Calendar.DAY_OF_YEAR);
    }
}
