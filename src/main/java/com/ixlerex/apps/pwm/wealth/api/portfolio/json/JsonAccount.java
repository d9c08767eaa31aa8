/*
 * Account record with an id, name, reference currency, mandate type, BIC and IBAN, held in public
 * mutable fields with no logic.
 */
package com.ixlerex.apps.pwm.wealth.api.portfolio.json;

import com.ixlerex.apps.pwm.wealth.api.base.JsonItem;
import com.ixlerex.apps.pwm.wealth.api.common.JsonCurrency;

public class JsonAccount implements JsonItem
{
    public String id;
    public String name;
    public JsonCurrency referenceCurrency;
    public String mandateType;
    public String bic;
    public String iban;
}
