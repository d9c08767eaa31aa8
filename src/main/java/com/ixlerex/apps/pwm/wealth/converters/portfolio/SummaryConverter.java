/*
 * Builds a Summary from a JsonSummary and the HTTP response that carried it, where only a null
 * summary is an error. Valuation, performance and valuation date are each converted separately. A
 * part that is absent or fails is logged and left null, so a partly broken summary still yields a
 * Summary. The Retrofit response is only passed on to the performance conversion, which reads its
 * headers.
 */
package com.ixlerex.apps.pwm.wealth.converters.portfolio;

import com.ixlerex.apps.pwm.wealth.api.portfolio.json.JsonSummary;
import com.ixlerex.apps.pwm.wealth.api.portfolio.json.JsonSummaryPerformance;
import com.ixlerex.apps.pwm.wealth.api.portfolio.json.JsonValuation;
import com.ixlerex.apps.pwm.wealth.converters.base.BaseConverter;
import com.ixlerex.apps.pwm.wealth.converters.base.InvalidJsonObjectException;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Summary;
import com.ixlerex.apps.pwm.wealth.model.portfolio.SummaryPerformance;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Valuation;
import com.ixlerex.apps.pwm.wealth.utils.Logger;

import org.joda.time.DateTime;

import retrofit2.Response;

public class SummaryConverter extends BaseConverter {

    public Summary convert(JsonSummary source, Response response) throws InvalidJsonObjectException {
        if (source == null) {
            throw new InvalidJsonObjectException(null, "Empty JSON");
        }

        Valuation valuation = getValuation(source.valuation);
        SummaryPerformance performance = getPerformance(source.performance, response);
        // The date is read from the same JsonValuation as the valuation, so it can be set even
        // when the valuation failed and came back null.
        DateTime valuationDate = getValuedAt(source.valuation);

        return new Summary(valuation, performance, valuationDate);
    }

    private SummaryPerformance getPerformance(JsonSummaryPerformance jsonSummary, Response response) {
        if (jsonSummary != null) {
            try {
                return new SummaryPerformanceConverter().convert(jsonSummary, response);
            }
            catch (Exception ex) {
                Logger.error(ex);
            }
        }
        return null;
    }

    private Valuation getValuation(JsonValuation jsonValuation) {
        if (jsonValuation != null) {
            try {
                // Uses the JSON overload, which requires an amount in the JSON valuation.
                return new ValuationConverter().convert(jsonValuation);
            }
            catch (Exception ex) {
                Logger.error(ex);
            }
        }
        return null;
    }

    private DateTime getValuedAt(JsonValuation jsonValuation) {
        // A null valuedAt is skipped silently; only a non-null value that fails in the base helper
        // is logged.
        if ((jsonValuation != null) && (jsonValuation.valuedAt != null)) {
            try {
                return super.getDateNotEmpty(jsonValuation, jsonValuation.valuedAt);
            }
            catch (Exception ex) {
                Logger.error(ex);
            }
        }
        return null;
    }
}
