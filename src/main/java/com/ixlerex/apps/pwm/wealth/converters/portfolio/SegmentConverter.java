/*
 * Builds a Segment tree from JsonSegment data. convert checks the segment's own fields and then
 * converts its child segments and positions, recursing through a new SegmentConverter for each
 * nested list. The requestDate, accounts map and portfolio currency given at the top are passed
 * unchanged to every level. Only the top call chooses isRoot; every nested segment is built with
 * isRoot false. A child segment or position that fails is logged and dropped, while a failure in
 * the segment's own fields throws to the caller.
 */
package com.ixlerex.apps.pwm.wealth.converters.portfolio;

import com.ixlerex.apps.pwm.wealth.api.portfolio.json.JsonPosition;
import com.ixlerex.apps.pwm.wealth.api.portfolio.json.JsonSegment;
import com.ixlerex.apps.pwm.wealth.converters.base.BaseConverter;
import com.ixlerex.apps.pwm.wealth.converters.base.InvalidJsonObjectException;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Account;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Currency;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Position;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Segment;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Valuation;
import com.ixlerex.apps.pwm.wealth.utils.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

public class SegmentConverter extends BaseConverter {

    /**
     * isRoot applies only to this segment; descendants are always converted as non-root.
     */
    public Segment convert(JsonSegment source, DateTime requestDate, Map<String, Account> accounts, Currency portfolioCurrency, boolean isRoot) throws InvalidJsonObjectException {
        if (source == null) {
            throw new InvalidJsonObjectException(null, "Empty JSON");
        }

        String id = super.getStringNotEmpty(source, source.id, "Invalid id");
        String name = super.getStringNotEmpty(source, source.name, "Invalid name");

        // Throws when the segment has no valuation amount or portfolioCurrency is null.
        Valuation valuation = new ValuationConverter().convert(source.valuation, portfolioCurrency);

        // Both weights are required; a rejected weight fails this segment as a whole.
        Double weightInBreakdown = super.getDouble(source, source.weightInBreakdown, "Invalid weight in breakdown");
        Double weightInSegment = super.getDouble(source, source.weightInSegment, "Invalid weight in segment");
        // Each list is null when the JSON omits it, but empty when it is present and every child
        // failed, so callers can tell the two apart.
        List<Segment> segments = getSegments(source.segments, requestDate, accounts, portfolioCurrency);
        List<Position> positions = getPositions(source.positions, accounts, portfolioCurrency);

        return new Segment(id, name, valuation, weightInBreakdown, weightInSegment, requestDate, segments, positions, isRoot);
    }

    private List<Segment> getSegments(List<JsonSegment> jsonSegments, DateTime requestDate, Map<String, Account> accounts, Currency portfolioCurrency) {
        if (jsonSegments != null) {
            // Recursion depth follows the JSON nesting, with one new converter per nested list.
            return new SegmentConverter().fromJsonList(jsonSegments, requestDate, accounts, portfolioCurrency);
        }
        else {
            return null;
        }
    }

    private List<Position> getPositions(List<JsonPosition> jsonPositions, Map<String, Account> accounts, Currency portfolioCurrency) {
        if (jsonPositions != null) {
            return new PositionConverter().fromJsonList(jsonPositions, accounts, portfolioCurrency);
        }
        else {
            return null;
        }
    }


    /**
     * Failures are logged and skipped so one bad child segment does not discard its siblings; a
     * null list gives an empty result.
     */
    private List<Segment> fromJsonList(List<JsonSegment> jsonSegments, DateTime requestDate, Map<String, Account> accounts, Currency portfolioCurrency) {
        List<Segment> segments = new ArrayList<>();
        if (jsonSegments != null) {
            for (JsonSegment jsonSegment : jsonSegments) {
                try {
                    // Nested segments are never root.
                    Segment segment = convert(jsonSegment, requestDate, accounts, portfolioCurrency, false);
                    segments.add(segment);
                }
                catch (Exception ex) {
                    Logger.error(ex);
                }
            }
        }
        return segments;
    }
}
