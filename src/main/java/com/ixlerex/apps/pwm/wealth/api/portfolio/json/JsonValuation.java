/*
 * Single valuation amount with its currency and the time it refers to, kept as a string.
 */
package com.ixlerex.apps.pwm.wealth.api.portfolio.json;

import com.ixlerex.apps.pwm.wealth.api.base.JsonItem;
import com.ixlerex.apps.pwm.wealth.api.common.JsonCurrency;

public class JsonValuation implements JsonItem
{
    public String valuedAt;
    public JsonCurrency currency;
    public Double amount;
}
