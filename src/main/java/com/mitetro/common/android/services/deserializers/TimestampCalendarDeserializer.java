/*
 * Parses a Calendar from a JSON value holding a count of seconds. A non-numeric value is reported
 * to ErrorReportingMgr and yields the epoch. Any exception along the way makes the result null
 * rather than failing the whole Gson parse.
 */
package com.mitetro.common.android.services.deserializers;

import android.text.TextUtils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.mitetro.common.android.services.ErrorReportingMgr;

import java.lang.reflect.Type;
import java.util.Calendar;

public class TimestampCalendarDeserializer implements JsonDeserializer<Calendar> {

    @Override
    public Calendar deserialize(JsonElement json, Type typeOfT,
                                JsonDeserializationContext context) throws JsonParseException {

        try {
            String rawValue = json.getAsString();
            Calendar calendar = Calendar.getInstance();

            // Only plain digit strings take this path, so a negative or decimal value such as "-5"
            // or "1.5" falls to the epoch branch. As an example, "1500" becomes 1,500,000 ms. A
            // digit string too long for a long makes parseLong throw, so the catch returns null.
            if (TextUtils.isDigitsOnly(rawValue)) {
                // Numeric value from JSON is in seconds, calendar requires milliseconds.
                calendar.setTimeInMillis(Long.parseLong(rawValue) * 1000);
            } else {
                String msg = "Received unknown calendar value.";
                ErrorReportingMgr.CrashType crashType = ErrorReportingMgr.CrashType.UNKNOWN_CALENDAR_VALUE;
                String jsonInputString = json.toString();

                ErrorReportingMgr.addEvent(crashType,
                        TimestampCalendarDeserializer.class, "JSON =\n" + jsonInputString);
                ErrorReportingMgr.logNonFatalError(crashType, msg,
                        new IllegalArgumentException(msg));
                // The value falls back to the epoch instead of null, so callers still get a
                // Calendar after a logged bad value.
                calendar.setTimeInMillis(0L);
            }
            return calendar;
        } catch (final Exception ignore) {
            // Any failure, including a non-primitive element that getAsString cannot read, yields
            // null, so callers must handle a missing date.
            return null;
        }
    }
}
