/*
 * Links attached to a position; here only the link to its bookings.
 */
package com.ixlerex.apps.pwm.wealth.api.portfolio.json;

import com.ixlerex.apps.pwm.wealth.api.base.JsonItem;
import com.ixlerex.apps.pwm.wealth.api.common.JsonLink;

public class JsonPositionLinks implements JsonItem
{
    public JsonLink bookings;
}
