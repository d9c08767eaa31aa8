/*
 * Instrument record with id, name, a type taken from the Booking model, two currency fields,
 * identifier codes and links. Assets, triggers and positions all point to this same type.
 */
package com.ixlerex.apps.pwm.wealth.api.portfolio.json;

import com.ixlerex.apps.pwm.wealth.api.base.JsonItem;
import com.ixlerex.apps.pwm.wealth.api.common.JsonCurrency;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Booking;

public class JsonInstrument implements JsonItem
{
    public String id;
    public String name;
    public Booking.IxlerexType ixlerexType;
    public JsonCurrency currency;
    public JsonCurrency tradingCurrency;
    public JsonCodes codes;
    public JsonInstrumentLinks _links;
}
