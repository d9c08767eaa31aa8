/*
 * Checked exception whose message is the given text, a newline, then the item serialized by
 * Json.json, e.g. "Empty id\n{...}".
 */
package com.ixlerex.apps.pwm.wealth.converters.base;

import com.calvetro.javautils.Json;
import com.ixlerex.apps.pwm.wealth.api.base.JsonItem;

public class InvalidJsonObjectException extends Exception
{
    public InvalidJsonObjectException(JsonItem jsonItem, String message)
    {
        super(String.format("%s\n%s", message, Json.json(jsonItem)));
    }
}
