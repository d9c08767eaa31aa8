/*
 * Classification scheme reduced to an id and a code, both plain strings.
 */
package com.ixlerex.apps.pwm.wealth.api.portfolio.json;

import com.ixlerex.apps.pwm.wealth.api.base.JsonItem;

public class JsonClassScheme implements JsonItem
{
    public String id;
    public String code;
}
