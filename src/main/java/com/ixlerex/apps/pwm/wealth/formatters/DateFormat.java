/*
 * Converts between Joda DateTime and strings: it parses and prints the server and HTTP header
 * formats and prints the display formats. The parsers return null instead of throwing, and the
 * date comparisons treat a null date as false.
 */
package com.ixlerex.apps.pwm.wealth.formatters;

import android.text.TextUtils;

import com.ixlerex.apps.pwm.wealth.helpers.LocaleHelper;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import java.util.Locale;

/**
 * Server dates travel as ISO-8601 with milliseconds and offset, e.g. 2024-03-31T17:05:00.000+02:00
 * (Z is read as +00:00), both ways. The HTTP Date header is RFC 1123. Display formats follow the
 * app's locale and the device's time zone.
 */
public class DateFormat
{
    /**
     * Joda formatters are immutable and thread-safe, so one instance is shared; no zone is set, so
     * parsing yields the default zone and printing keeps the date's own offset.
     */
    private static final DateTimeFormatter SERVER = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZZ");
    /**
     * Locale.US keeps day and month names in English whatever the device language, and UTC makes
     * the literal GMT agree with the parsed instant.
     */
    private static final DateTimeFormatter HEADER = DateTimeFormat.forPattern("EEE, dd MMM yyyy HH:mm:ss 'GMT'").withLocale(Locale.US).withZoneUTC();

    private DateFormat()
    {
    }

    // ---------- Server ----------------------------------------------------

    /**
     * Null when the value is empty or not in the server format. The result is in the device's zone.
     */
    public static DateTime getServerDate(String value)
    {
        try
        {
            // The empty check avoids taking the exception path for a missing value.
            return TextUtils.isEmpty(value) ? null : SERVER.parseDateTime(value);
        }
        catch (IllegalArgumentException e)
        {
            return null;
        }
    }

    public static String formatServerTimestamp(DateTime date)
    {
        // Prints the offset of the date's own zone, e.g. a UTC date gives
        // 2024-03-31T15:05:00.000+00:00.
        return SERVER.print(date);
    }

    /**
     * Parses an HTTP Date header such as "Sun, 06 Nov 1994 08:49:37 GMT"; null when it does not parse.
     */
    public static DateTime getRequestHeaderDate(String value)
    {
        try
        {
            return HEADER.parseDateTime(value);
        }
        catch (IllegalArgumentException e)
        {
            return null;
        }
    }

    // ---------- Display ---------------------------------------------------

    public static String formatDateDay(DateTime date)
    {
        // The pattern d has no padding, so the 5th shows as 5, while dd in the methods below gives
        // 05.
        return format("d", date);
    }

    public static String formatDateDayMonth(DateTime date)
    {
        return format("dd MMM", date);
    }

    public static String formatDateDayMonthYear(DateTime date)
    {
        return format("dd MMM yyyy", date);
    }

    public static String formatDateDayMonthHoursMinutes(DateTime date)
    {
        return format("dd MMM, HH:mm", date);
    }

    public static String formatDateDayMonthYearHoursMinutes(DateTime date)
    {
        return format("dd MMM yyyy, HH:mm", date);
    }

    public static String formatDateMonthFull(DateTime date)
    {
        return format("MMMM", date);
    }

    public static String formatDateMonthYear(DateTime date)
    {
        return format("MMM yyyy", date);
    }

    public static String formatDateMonthYearShort(DateTime date)
    {
        return format("MMM yy", date);
    }

    public static String formatTimeHoursMinutes(DateTime date)
    {
        return format("HH:mm", date);
    }

    /**
     * Takes a server date string; an unparsable one gives "".
     */
    public static String formatTimeHoursMinutesSeconds(String serverDate)
    {
        DateTime date = getServerDate(serverDate);
        // Unlike the DateTime methods, this one parses the string first, so the time shown is in
        // the device's zone.
        return date != null ? format("HH:mm:ss", date) : "";
    }

    /**
     * Today's dates show the time only, older ones the day, month and year.
     */
    public static String formatDateTodayOrElse(DateTime date)
    {
        // Today means the same calendar day in the device's zone, not the last 24 hours.
        return isToday(date) ? formatTimeHoursMinutes(date) : formatDateDayMonthYear(date);
    }

    /**
     * The current time in the given zone id (e.g. "Europe/Zurich"); an unknown id uses the device's
     * zone.
     */
    public static String getLocalTimeByTimezone(String timezone)
    {
        DateTimeZone zone;
        try
        {
            zone = DateTimeZone.forID(timezone);
        }
        catch (IllegalArgumentException e)
        {
            zone = DateTimeZone.getDefault();
        }
        // The time is taken now in that zone, e.g. Europe/Zurich at 14:00 UTC in winter shows
        // 15:00.
        return formatTimeHoursMinutes(DateTime.now(zone));
    }

    // ---------- Comparisons -----------------------------------------------

    public static boolean isToday(DateTime date)
    {
        return date != null && localDate(date).equals(LocalDate.now());
    }

    public static boolean isYesterday(DateTime date)
    {
        return date != null && localDate(date).equals(LocalDate.now().minusDays(1));
    }

    public static boolean isOlderThanSevenDays(DateTime date)
    {
        // Compares instants, not calendar days: a date seven days minus one minute ago is not
        // older.
        return date != null && date.isBefore(DateTime.now().minusDays(7));
    }

    // ---------- Private Implementation ------------------------------------

    private static LocalDate localDate(DateTime date)
    {
        // Moving to the default zone first can change the day for times near midnight:
        // 2024-03-31T23:30+00:00 is 1 April on a device at +02:00.
        return date.withZone(DateTimeZone.getDefault()).toLocalDate();
    }

    private static String format(String pattern, DateTime date)
    {
        // A formatter is built on every call and the locale is read each time, so a language
        // change shows at once.
        return DateTimeFormat.forPattern(pattern).withLocale(LocaleHelper.currentLocale()).print(date);
    }
}
