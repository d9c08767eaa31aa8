/*
 * One entry of a period's series, with the same value fields as the period plus a cumulated
 * performance. It has no currency of its own; only the enclosing period carries one.
 */
package com.ixlerex.apps.pwm.wealth.api.portfolio.json;

import com.ixlerex.apps.pwm.wealth.api.base.JsonItem;

public class JsonPerformanceSeries implements JsonItem
{
    public String performanceDate;
    public String beginPeriod;
    public String endPeriod;
    public Double performance;
    public Double cumulatedPerformance;
    public Double beginMarketValue;
    public Double endMarketValue;
    public Double totalDepositWithdrawal;
    public Double capitalVariation;
    public Double totalIncome;
}
