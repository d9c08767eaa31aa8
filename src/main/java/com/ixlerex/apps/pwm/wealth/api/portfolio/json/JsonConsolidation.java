/*
 * Groups several accounts into one list; the list field itself can be null.
 */
package com.ixlerex.apps.pwm.wealth.api.portfolio.json;

import com.ixlerex.apps.pwm.wealth.api.base.JsonItem;

import java.util.List;

public class JsonConsolidation implements JsonItem
{
    public List<JsonAccount> accounts;
}
