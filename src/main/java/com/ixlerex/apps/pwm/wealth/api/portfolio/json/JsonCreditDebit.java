/*
 * Wraps one cash account; a transaction uses this type for both its credit and debit sides.
 */
package com.ixlerex.apps.pwm.wealth.api.portfolio.json;

import com.ixlerex.apps.pwm.wealth.api.base.JsonItem;

public class JsonCreditDebit implements JsonItem
{
    public JsonCashAccount cashAccount;
}
