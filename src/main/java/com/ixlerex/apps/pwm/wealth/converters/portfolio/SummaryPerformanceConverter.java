/*
 * Converts a JsonSummaryPerformance into a SummaryPerformance. The year-to-date and previous-year
 * figures are copied unchanged, and the previous year's label comes from the response's HTTP Date
 * header rather than the device clock.
 */
package com.ixlerex.apps.pwm.wealth.converters.portfolio;

import android.text.TextUtils;

import com.ixlerex.apps.pwm.wealth.api.portfolio.json.JsonSummaryPerformance;
import com.ixlerex.apps.pwm.wealth.converters.base.BaseConverter;
import com.ixlerex.apps.pwm.wealth.converters.base.InvalidJsonObjectException;
import com.ixlerex.apps.pwm.wealth.formatters.DateFormat;
import com.ixlerex.apps.pwm.wealth.model.portfolio.SummaryPerformance;

import org.joda.time.DateTime;

import retrofit2.Response;

public class SummaryPerformanceConverter extends BaseConverter {

    /**
     * ytd and previousYear may be null. response must be non-null, because its headers are read.
     */
    public SummaryPerformance convert(JsonSummaryPerformance source, Response response) throws InvalidJsonObjectException {
        if (source == null) {
            throw new InvalidJsonObjectException(null, "Empty JSON");
        }

        Double ytd = source.ytd;
        String previousYearName = getPreviousYearName(response);
        Double previousYear = source.previousYear;

        return new SummaryPerformance(ytd, previousYearName, previousYear);
    }

    // Derives the previous year's label from the response "Date" header
    private String getPreviousYearName(Response response) {
        String previousYearName = null;
        // If the header is missing or empty, the label stays null.
        String previousYearEndDate = response.headers().get("Date");
        if (!TextUtils.isEmpty(previousYearEndDate)) {
            DateTime previousYearEndDateTime = DateFormat.getRequestHeaderDate(previousYearEndDate);
            // When the header cannot be parsed into a DateTime, the label stays null.
            if (previousYearEndDateTime != null) {
                // A header that parses to a moment in year Y gives the label Y minus one, as a
                // decimal string.
                previousYearName = String.valueOf(previousYearEndDateTime.minusYears(1).getYear());
            }
        }
        return previousYearName;
    }
}
