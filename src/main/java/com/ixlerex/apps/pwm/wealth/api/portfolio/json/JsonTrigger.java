/*
 * Same shape as an asset, an instrument plus a boxed quantity, used as a transaction's trigger.
 */
package com.ixlerex.apps.pwm.wealth.api.portfolio.json;

import com.ixlerex.apps.pwm.wealth.api.base.JsonItem;

public class JsonTrigger implements JsonItem
{
    public JsonInstrument instrument;
    public Double quantity;
}
