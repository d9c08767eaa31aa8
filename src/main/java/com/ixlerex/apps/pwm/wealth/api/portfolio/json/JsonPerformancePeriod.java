/*
 * Performance over one period: period and frequency from the Performance model, begin, end and
 * performance dates as strings, market values at both ends, deposits and withdrawals, capital
 * variation, income and the performance figure, with one currency. The series list holds the same
 * figures per sub-entry, each also carrying a cumulated performance.
 */
package com.ixlerex.apps.pwm.wealth.api.portfolio.json;

import com.ixlerex.apps.pwm.wealth.api.base.JsonItem;
import com.ixlerex.apps.pwm.wealth.api.common.JsonCurrency;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Performance;

import java.util.List;

public class JsonPerformancePeriod implements JsonItem
{
    public Performance.Period period;
    public Performance.Frequency frequency;
    public String beginPeriod;
    public String endPeriod;
    public String performanceDate;
    public Double beginMarketValue;
    public Double endMarketValue;
    public Double totalDepositWithdrawal;
    public Double capitalVariation;
    public Double performance;
    public JsonCurrency currency;
    public Double totalIncome;
    public List<JsonPerformanceSeries> series;
}
