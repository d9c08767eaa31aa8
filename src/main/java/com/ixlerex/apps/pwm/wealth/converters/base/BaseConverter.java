/*
 * Shared helpers that converters use to read JSON item fields. The strict getters throw
 * InvalidJsonObjectException, which carries the offending item and a message, when a value is
 * missing. The lenient getters return "" or null instead. Dates are parsed by
 * DateFormat.getServerDate, and enums are matched by their string form.
 */
package com.ixlerex.apps.pwm.wealth.converters.base;

import android.text.TextUtils;

import com.ixlerex.apps.pwm.wealth.api.base.JsonItem;
import com.ixlerex.apps.pwm.wealth.formatters.DateFormat;

import org.joda.time.DateTime;

public class BaseConverter
{
    /**
     * Only null counts as missing here, so a value of 0 is accepted.
     */
    protected Integer getInt(JsonItem jsonItem, Integer value, String message) throws InvalidJsonObjectException
    {
        if (value == null)
        {
            throw new InvalidJsonObjectException(jsonItem, message);
        }

        return value;
    }

    protected Double getDouble(JsonItem jsonItem, Double value, String message) throws InvalidJsonObjectException
    {
        if (value == null)
        {
            throw new InvalidJsonObjectException(jsonItem, message);
        }

        return value;
    }

    /**
     * TextUtils.isEmpty treats both null and "" as missing. A string of blanks such as " " passes.
     */
    protected String getStringNotEmpty(JsonItem jsonItem, String value, String message) throws InvalidJsonObjectException
    {
        if (TextUtils.isEmpty(value))
        {
            throw new InvalidJsonObjectException(jsonItem, message);
        }

        return value;
    }

    protected String getStringAcceptNull(String value)
    {
        if (TextUtils.isEmpty(value))
        {
            return "";
        }
        else
        {
            return value;
        }
    }

    /**
     * An empty value and a value that getServerDate cannot turn into a date (null result) both end
     * in the same "Invalid date" exception.
     */
    protected DateTime getDateNotEmpty(JsonItem jsonItem, String value) throws InvalidJsonObjectException
    {
        if (!TextUtils.isEmpty(value))
        {
            DateTime date = DateFormat.getServerDate(value);

            if (date != null)
            {
                return date;
            }
        }

        throw new InvalidJsonObjectException(jsonItem, "Invalid date");
    }

    /**
     * Lenient: an empty or null string gives null, and anything else returns getServerDate's
     * result unchanged.
     */
    protected DateTime getDateUTC(String value)
    {
        if (!TextUtils.isEmpty(value))
        {
            return DateFormat.getServerDate(value);
        }
        else
        {
            return null;
        }
    }

    /**
     * Same body as getDateUTC: both delegate to getServerDate, so the two return identical results
     * for the same input.
     */
    protected DateTime getDateLocal(String value)
    {
        if (!TextUtils.isEmpty(value))
        {
            return DateFormat.getServerDate(value);
        }
        else
        {
            return null;
        }
    }

    /**
     * Linear search comparing each value's toString with name; the first match wins.
     * TextUtils.equals handles a null name, which matches nothing here, so the method returns
     * null.
     */
    protected <T> T getEnum(String name, T[] values)
    {
        for (T value : values)
        {
            if (TextUtils.equals(value.toString(), name))
            {
                return value;
            }
        }

        return null;
    }
}
