/*
 * Summary that combines a single valuation with a set of performance figures.
 */
package com.ixlerex.apps.pwm.wealth.api.portfolio.json;

import com.ixlerex.apps.pwm.wealth.api.base.JsonItem;

public class JsonSummary implements JsonItem
{
    public JsonValuation valuation;
    public JsonSummaryPerformance performance;
}
