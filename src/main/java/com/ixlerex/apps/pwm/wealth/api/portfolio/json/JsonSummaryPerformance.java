/*
 * Four performance figures, qtd, mtd, ytd and previousYear, each a boxed Double that may be null.
 */
package com.ixlerex.apps.pwm.wealth.api.portfolio.json;

import com.ixlerex.apps.pwm.wealth.api.base.JsonItem;

public class JsonSummaryPerformance implements JsonItem
{
    public Double qtd;
    public Double mtd;
    public Double ytd;
    public Double previousYear;
}
