/*
 * Converts between Date or Calendar values and text with SimpleDateFormat, and answers small time
 * questions: same day, time-of-day range, tenure bucket and elapsed-time limits. Every parse or
 * format builds a new SimpleDateFormat with the default locale unless one is passed, so no
 * formatter is shared between calls. The ISO helpers route through getDateFromString and
 * formatDate. The Calendar formatDate overloads funnel into the one that takes addZeroToTime and
 * locale, which expands the dddd token and sets lowercase am/pm.
 */
package com.mitetro.common.android.utils

import java.text.DateFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.abs

object DateUtils {

    /**
     * The Z letter writes and reads a numeric offset such as +1000, so strings in this format
     * carry their own zone.
     */
    const val FORMAT_DATE_ISO = "yyyy-MM-dd'T'HH:mm:ssZ"
    const val FORMAT_DATE_ISO_NO_TIME_ZONE = "yyyy-MM-dd'T'HH:mm:ss"
    const val FORMAT_DATE_WITH_SLASHES = "dd/MM/yyyy"
    /**
     * Not used as a SimpleDateFormat pattern here: formatDate finds this token and puts the day of
     * month with its ordinal suffix in its place.
     */
    const val FORMAT_DAY_NTH = "dddd"
    const val FORMAT_MMM_D_YYYY = "MMM d, yyyy"
    const val FORMAT_EEE_MMM_D = "EEE, MMM d"
    const val FORMAT_MMM_D = "MMM d"
    const val FORMAT_DATE_MESSAGE_DISPLAY = "EEEE d MMM yyyy"
    const val FORMAT_DATE_MESSAGE_TIMESTAMP = "h:mm a"
    const val FORMAT_CC_EXPIRY_DATE = "MM/yy"

    const val DAY_SUFFIX_ST = "st"
    const val DAY_SUFFIX_ND = "nd"
    const val DAY_SUFFIX_RD = "rd"
    const val DAY_SUFFIX_TH = "th"
    const val HOURS_IN_DAY: Int = 24
    const val MINUTES_IN_HOUR: Int = 60
    /**
     * 24 × 60 × 60 × 1000 milliseconds.
     */
    const val DAY_AS_MILLIS = 86400000L

    /**
     * Integer division truncates, so 1999 ms gives 1 second.
     */
    @JvmStatic
    fun getTimeInSeconds(cal: Calendar) = cal.timeInMillis / 1000
    @JvmStatic
    fun getTimeInSeconds(timeMillis: Long) = timeMillis / 1000

    //Job Details
    const val FORMAT_DATE_JOB_DETAILS = "dd MMM yyyy"

    //Invoices
    const val INVOICE_LIST_DATE_FORMAT = "MMM dd, yyyy"

    //ISO
    const val DATE_FORMAT_ISO_8601 = "yyyy-MM-dd"

    const val JOB_PAYMENT_DATE_FORMAT = "MMM dd, yyyy, hh:mma"

    //CACHE BUSTER
    const val FORMAT_CACHE_BUSTER = "yyyyMMddHHmmss"

    const val FORMAT_FILE_FRIENDLY_DATE_ISO = "yyyy-MM-dd HHmmss"

    @JvmStatic
    @Throws(ParseException::class)
    fun getDateFromString(dateString: String, format: String): Date {
        // A parse failure is rethrown with the input and the pattern in its message, keeping the
        // original error offset.
        try {
            val formatter = SimpleDateFormat(format, Locale.getDefault())
            return formatter.parse(dateString)
        } catch (e: ParseException) {
            throw ParseException("The date $dateString with format $format could not be made into a date object [$e]", e.errorOffset)
        }

    }

    @JvmStatic
    fun getDateFromString(dateString: String, format: String, zone: String): Date {
        try {
            val formatter = SimpleDateFormat(format, Locale.getDefault())
            // Text with no offset of its own is read in this zone rather than the device's default
            // zone.
            val zone = TimeZone.getTimeZone(zone)
            if (zone != null) {
                formatter.timeZone = zone
            }
            return formatter.parse(dateString)
        } catch (e: ParseException) {
            throw ParseException("The date $dateString with format $format could not be made into a date object [$e]", e.errorOffset)
        }

    }

    @JvmStatic
    fun fromISODateString(isoDateString: String): Date {
        // A '+' or a '-' after the 'T' marks a trailing numeric offset such as "+1000", and a
        // trailing 'Z' is read as UTC. Without either, the string is read in the device's default zone.
        val timePart = isoDateString.substringAfter('T')
        // Example: "...T10:00:00+1000" contains '+', so it takes the first branch; "...T10:00:00Z"
        // takes the UTC branch, where the pattern stops before the Z and parse ignores the
        // trailing character.
        return if (isoDateString.contains("+") || timePart.contains("-")) {
            getDateFromString(isoDateString, FORMAT_DATE_ISO)
        } else if (timePart.endsWith("Z")) {
            getDateFromString(isoDateString, FORMAT_DATE_ISO_NO_TIME_ZONE, "UTC")
        } else {
            getDateFromString(isoDateString, FORMAT_DATE_ISO_NO_TIME_ZONE)
        }
    }

    /**
     * Recomputed on each read from a new Date, in the default zone.
     */
    @JvmStatic
    val isoStringForNow: String
        get() = toIsoString(Date())


    @JvmStatic
    fun fromISODateString(isoDateString: String, zone: String): Date {
        // Uses the pattern with Z, so the input must end in a numeric offset such as +1000.
        return getDateFromString(isoDateString, FORMAT_DATE_ISO, zone)
    }


    @JvmStatic
    fun toIsoString(date: Date): String {
        return formatDate(date, FORMAT_DATE_ISO)
    }

    @JvmStatic
    fun formatDate(date: Date, format: String): String {
        // Formats in the device's default time zone.
        val formatterHip = SimpleDateFormat(format, Locale.getDefault())
        return formatterHip.format(date)
    }

    @JvmStatic
    fun formatDate(calendar: Calendar?, format: String): String {
        // addZeroToTime is passed as true, so the AM/PM markers come out lowercase.
        return formatDate(calendar, format, true, Locale.getDefault())
    }

    @JvmStatic
    @JvmOverloads
    fun formatDate(cal: Calendar?, format: String, addZeroToTime: Boolean, locale: Locale = Locale.getDefault()): String {
        // A null calendar means the current time.
        val theCalendar = cal ?: Calendar.getInstance()
        var formatterHip: SimpleDateFormat
        if (format.contains(FORMAT_DAY_NTH)) {
            // Example: "EEEE dddd MMM" on the 22nd splits into "EEEE " and " MMM", each formatted
            // by a recursive call, around "22nd". A later dddd in the suffix is expanded by the
            // same recursion.
            val dayReplaceFormatPrefix = format.substring(0, format.indexOf(FORMAT_DAY_NTH))
            val dayReplaceFormatSuffix = format.substring(dayReplaceFormatPrefix.length + FORMAT_DAY_NTH.length)
            val dayWithPrefix = theCalendar.get(Calendar.DAY_OF_MONTH).toString() + getDayOfMonthSuffix(theCalendar.get(Calendar.DAY_OF_MONTH))
            // Returns early, so the am/pm step below runs inside the recursive calls instead.
            return formatDate(theCalendar, dayReplaceFormatPrefix, addZeroToTime, locale) + dayWithPrefix + formatDate(theCalendar, dayReplaceFormatSuffix, addZeroToTime, locale)
        } else {
            formatterHip = SimpleDateFormat(format, locale)
        }
        // This flag only switches the AM/PM markers to lowercase "am" and "pm". The other symbols
        // come from `locale`.
        if (addZeroToTime) {
            val symbols = DateFormatSymbols(locale)

            symbols.amPmStrings = arrayOf("am", "pm")
            formatterHip.dateFormatSymbols = symbols
        }
        return formatterHip.format(theCalendar.time)
    }

    fun formatDate(cal: Calendar, format: String, timeZoneId: String): String {
        val formatterHip = SimpleDateFormat(format, Locale.getDefault())
        // Formats the calendar's instant in the given zone, not in the calendar's own zone.
        formatterHip.timeZone = TimeZone.getTimeZone(timeZoneId)
        return formatterHip.format(cal.time)
    }



    @JvmStatic
    fun formatDate(cal: Calendar, day: String, sameYear: String, defaultFormat: String) = formatDate(cal, day, sameYear, defaultFormat, true, Locale.getDefault())


    @JvmStatic
    fun formatDate(cal: Calendar, day: String, sameYear: String, defaultFormat: String, addZeroToTime: Boolean) = formatDate( cal, day, sameYear, defaultFormat, addZeroToTime, Locale.getDefault())

    @JvmStatic
    fun formatDate(cal: Calendar, day: String, sameYear: String, defaultFormat: String, addZeroToTime: Boolean, locale: Locale = Locale.getDefault()): String {
        val currentCal = Calendar.getInstance()
        // Fields are read in each calendar's own zone. Today (same day of year and year as now)
        // uses day, another day in this year uses sameYear, and any other year uses defaultFormat.
        if (currentCal.get(Calendar.DAY_OF_YEAR) == cal.get(Calendar.DAY_OF_YEAR) && currentCal.get(Calendar.YEAR) == cal.get(Calendar.YEAR)) return formatDate(cal, day, addZeroToTime, locale)
        return if (currentCal.get(Calendar.YEAR) == cal.get(Calendar.YEAR)) formatDate(cal, sameYear, addZeroToTime, locale) else formatDate(cal, defaultFormat, addZeroToTime,locale)
    }


    @JvmStatic
    fun getDayOfMonthSuffix(n: Int): String {
        // 11, 12 and 13 take "th" although they end in 1, 2 or 3. Past them the last digit
        // decides, so 21 gives "st", 22 "nd", 23 "rd" and 30 "th".
        if (n in 11..13) {
            return "th"
        }
        when (n % 10) {
            1 -> return "st"
            2 -> return "nd"
            3 -> return "rd"
            else -> return "th"
        }
    }

    @JvmStatic
    fun normaliseTime(calendar: Calendar): Calendar {
        // HOUR_OF_DAY is the 24-hour field, so 15:30 becomes 00:00. The same instance is
        // changed and returned.
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar
    }

    @JvmStatic
    fun isSameDay(calendar1: Calendar, calendar2: Calendar): Boolean {
        // Compares fields in each calendar's own zone, so two calendars in different zones can
        // disagree for the same instant.
        return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) &&
                calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR)
    }

    @JvmStatic
    fun checktimingsInARange(startTime: String, endTime: String): Boolean {
        val pattern = "HHmm"
        // Parsing HHmm puts all three times on the same base day, so only the time of day is
        // compared.
        val sdf = SimpleDateFormat(pattern, Locale.getDefault())

        val currentTime = formatDate(Calendar.getInstance(), pattern)
        try {
            val date1 = sdf.parse(startTime)
            val date2 = sdf.parse(endTime)
            val currentDate = sdf.parse(currentTime)
            // Both bounds are exclusive, so at exactly startTime or endTime the result is false.
            // An unparseable value prints its stack trace and the method returns false.
            return currentDate.before(date2) && currentDate.after(date1)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return false
    }

    @JvmStatic
    fun getUserTenureInDays(createdAtSeconds: Long): String {
        // Whole days since createdAtSeconds, truncated: 10.9 days gives 10 and so "8-30 days". A
        // creation time in the future gives a negative count, which falls in "0-7".
        val tenureDays = ((Calendar.getInstance().timeInMillis / 1000 - createdAtSeconds) / 86400L).toInt()
        val result = StringBuilder()
        when {
            tenureDays <= 7 -> result.append("0-7")
            tenureDays in 8..30 -> result.append("8-30")
            tenureDays in 31..90 -> result.append("31 - 90")
            tenureDays in 91..180 -> result.append("91 - 180")
            tenureDays in 181..365 -> result.append("181-365")
            tenureDays > 365 -> result.append("366+")
        }
        result.append(" days")
        return result.toString()
    }

    @JvmStatic
    fun getCurrentTimeDiffInMillis(timeInMillis: Long): Long {
        val currentTimeInMillis = System.currentTimeMillis()
        // Absolute, so a time 5000 ms ahead and one 5000 ms ago both give 5000.
        return abs(timeInMillis - currentTimeInMillis)
    }

    @JvmStatic
    fun isTimeWithinAnHour(millis: Long): Boolean {
        // toMinutes truncates, so 60 min 59 s counts as 60 and passes, while 61 min does not.
        return TimeUnit.MILLISECONDS.toMinutes(millis) <= MINUTES_IN_HOUR
    }

    @JvmStatic
    fun isTimeWithinADay(millis: Long): Boolean {
        // toHours truncates, so anything up to 24 h 59 min 59 s counts as within a day.
        return TimeUnit.MILLISECONDS.toHours(millis) <= HOURS_IN_DAY
    }
}
