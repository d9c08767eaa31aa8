/*
 * Valuation breakdown: a total valuation with its time, currency and source, split into a list of
 * segments that can nest further segments.
 */
package com.ixlerex.apps.pwm.wealth.api.portfolio.json;

import com.ixlerex.apps.pwm.wealth.api.base.JsonItem;
import com.ixlerex.apps.pwm.wealth.api.common.JsonCurrency;

import java.util.List;

public class JsonBreakdown implements JsonItem
{
    public Double valuation;
    public String valuedAt;
    public JsonSource source;
    public JsonCurrency currency;
    public List<JsonSegment> segments;
}
