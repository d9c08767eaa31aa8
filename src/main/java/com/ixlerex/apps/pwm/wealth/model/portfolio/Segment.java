/*
 * Segment is one node in a portfolio breakdown tree. Each node carries its valuation, two weights
 * and a valuation date, and may hold child segments and positions. The getters turn the valuation
 * and the date into display strings through Valuation and DateFormat. The child lists are returned
 * as given, except that getSegments replaces null with an empty list.
 */
package com.ixlerex.apps.pwm.wealth.model.portfolio;

import android.text.TextUtils;

import com.ixlerex.apps.pwm.wealth.formatters.DateFormat;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class Segment implements Serializable
{
    private final String id;
    private final String name;
    private final Valuation valuation;
    private final Double weightInBreakdown;
    private final Double weightInSegment;
    private final DateTime valuedAt;

    private final List<Segment> segments;
    private final List<Position> positions;

    private final Boolean isRoot;

    public Segment(String id, String name, Valuation valuation, Double weightInBreakdown, Double weightInSegment, DateTime valuedAt, List<Segment> segments, List<Position> positions, Boolean isRoot)
    {
        this.id = id;
        this.name = name;
        this.valuation = valuation;
        this.weightInBreakdown = weightInBreakdown;
        this.weightInSegment = weightInSegment;
        this.valuedAt = valuedAt;
        this.segments = segments;
        this.positions = positions;
        this.isRoot = isRoot;
    }

    public String getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }

    public String getValuation()
    {
        return valuation.get();
    }

    public Double getValuationValue()
    {
        return valuation.getValue();
    }

    public Double getWeightInBreakdown()
    {
        return weightInBreakdown;
    }

    public Double getWeightInSegment()
    {
        return weightInSegment;
    }


    /**
     * Only an id of exactly "others" matches; TextUtils.equals gives false for a null id rather
     * than throwing.
     */
    public boolean isOthers()
    {
        return TextUtils.equals(id, "others");
    }

    public String getValuedAt()
    {
        return DateFormat.formatDateDayMonthYear(valuedAt);
    }

    public boolean hasSegments()
    {
        return ((segments != null) && (!segments.isEmpty()));
    }

    /**
     * Returns a new empty list when none was given, so callers can iterate without a null check;
     * anything added to that fresh list is not kept by the segment.
     */
    public List<Segment> getSegments()
    {
        return (segments == null ? new ArrayList<>() : segments);
    }

    public boolean hasPositions()
    {
        return ((positions != null) && (!positions.isEmpty()));
    }

    /**
     * Unlike getSegments, this may return null, so call hasPositions first.
     */
    public List<Position> getPositions()
    {
        return positions;
    }

    public Boolean isRoot()
    {
        return isRoot;
    }
}
