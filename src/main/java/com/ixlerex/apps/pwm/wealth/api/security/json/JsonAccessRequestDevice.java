/*
 * Holds the device block of one event: the model and the operating system type and version.
 */
package com.ixlerex.apps.pwm.wealth.api.security.json;

import com.ixlerex.apps.pwm.wealth.api.base.JsonItem;

public class JsonAccessRequestDevice implements JsonItem
{
    public String model;
    public String osType;
    public String osVersion;
}
