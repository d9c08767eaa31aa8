/*
 * Pairs an instrument with a quantity; the quantity is a boxed Double and may be null.
 */
package com.ixlerex.apps.pwm.wealth.api.portfolio.json;

import com.ixlerex.apps.pwm.wealth.api.base.JsonItem;

public class JsonAsset implements JsonItem
{
    public JsonInstrument instrument;
    public Double quantity;
}
