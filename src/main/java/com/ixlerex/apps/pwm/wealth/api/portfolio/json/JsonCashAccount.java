/*
 * Cash account with a name and a currency; it uses the model's Currency type rather than
 * JsonCurrency.
 */
package com.ixlerex.apps.pwm.wealth.api.portfolio.json;

import com.ixlerex.apps.pwm.wealth.api.base.JsonItem;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Currency;

public class JsonCashAccount implements JsonItem
{
    public String name;
    public Currency currency;
}
