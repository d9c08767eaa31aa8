/*
 * Holds the links attached to an instrument; its only entry is the quotes link.
 */
package com.ixlerex.apps.pwm.wealth.api.markets.json;

import com.ixlerex.apps.pwm.wealth.api.base.JsonItem;
import com.ixlerex.apps.pwm.wealth.api.common.JsonLink;

public class JsonInstrumentLinks implements JsonItem {
    public JsonLink quotes;
}
