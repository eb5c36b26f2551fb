/*
 * Converts a date-time string in yyyy-MM-dd HH:mm:ss form into a Calendar for the same instant. It
 * also accepts an object that wraps such a string under date. A string that fails to parse is
 * logged and gives null instead of an exception.
 */
package com.mitetro.common.android.services.deserializers;

import android.util.Log;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.mitetro.common.android.utils.DateUtils;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.util.Calendar;

public class ISOCalendarDeserializer implements JsonDeserializer<Calendar> {

    /**
     * Will deserialize a iso date into a calendar object ie 2014-09-04 20:49:59
     *
     * @return the iso date deserialised into a calendar object
     */
    @Override
    public Calendar deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        long date;

        // An object with a date key recurses on that value, so wrappers nested inside each other
        // unwrap until a string is reached. An object without date falls to getAsString, which
        // throws for a JSON object.
        if (json.isJsonObject() && json.getAsJsonObject().has("date")){
            return this.deserialize(json.getAsJsonObject().get("date"), typeOfT, context);
        } else {
            String value = json.getAsString();
            try {
                // Only the epoch milliseconds are kept. The Calendar built below comes from
                // Calendar.getInstance, so it uses the default time zone and locale.
                date = DateUtils.getDateFromString(value, "yyyy-MM-dd HH:mm:ss").getTime();

            } catch (ParseException e) {
                Log.e(ISOCalendarDeserializer.class.getSimpleName(), "Failed to deserialise iso dateto a calendar object. String is '" + value + "' [" + e + "]");
                // Returning null leaves the target field empty instead of failing the surrounding
                // parse.
                return null;
            }
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        return calendar;
    }
}
