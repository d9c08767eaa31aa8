/*
 * Holds the text labels of one event: its title, source and details.
 */
package com.ixlerex.apps.pwm.wealth.api.security.json;

import com.ixlerex.apps.pwm.wealth.api.base.JsonItem;

public class JsonAccessRequestLabels implements JsonItem
{
    public String title;
    public String source;
    public String details;
}
