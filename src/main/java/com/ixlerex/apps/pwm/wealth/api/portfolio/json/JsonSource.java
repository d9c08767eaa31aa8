/*
 * Holds the account or consolidation that a breakdown refers to; nothing here prevents both from
 * being set.
 */
package com.ixlerex.apps.pwm.wealth.api.portfolio.json;

import com.ixlerex.apps.pwm.wealth.api.base.JsonItem;

public class JsonSource implements JsonItem
{
    public JsonAccount account;
    public JsonConsolidation consolidation;
}
