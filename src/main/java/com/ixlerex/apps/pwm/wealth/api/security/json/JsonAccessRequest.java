/*
 * Holds one event as parsed from the JSON response, with its labels and device kept as nested
 * objects.
 */
package com.ixlerex.apps.pwm.wealth.api.security.json;

import com.ixlerex.apps.pwm.wealth.api.base.JsonItem;

public class JsonAccessRequest implements JsonItem
{
    public String id;
    public String type;
    public String timestamp;
    public JsonAccessRequestLabels labels;
    public JsonAccessRequestDevice device;
}
