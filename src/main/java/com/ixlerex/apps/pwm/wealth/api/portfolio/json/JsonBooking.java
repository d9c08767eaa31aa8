/*
 * Booking record that links an account, a transaction and a position with order type, status,
 * texts and amounts. Numeric fields are boxed Doubles, so each can hold null and must be checked
 * before unboxing. Date-like fields such as verificationDate stay plain strings and are not parsed
 * here.
 */
package com.ixlerex.apps.pwm.wealth.api.portfolio.json;

import com.ixlerex.apps.pwm.wealth.api.base.JsonItem;
import com.ixlerex.apps.pwm.wealth.api.common.JsonCurrency;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Booking;

public class JsonBooking implements JsonItem
{
    public String id;
    public String category;
    public Booking.OrderType orderType;
    public String status;
    public String verificationDate;
    public JsonAccount account;
    public JsonTransaction transaction;
    public JsonPosition position;
    public String description;
    public String text;
    public Double quantity;
    public Double unitPrice;
    public Double grossAmount;
    public JsonCurrency currency;
}
