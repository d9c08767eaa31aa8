/*
 * Node of a breakdown tree: a named segment with valuation and two weights, holding child segments
 * and positions, so the tree can nest to any depth.
 */
package com.ixlerex.apps.pwm.wealth.api.portfolio.json;

import com.ixlerex.apps.pwm.wealth.api.base.JsonItem;

import java.util.List;

public class JsonSegment implements JsonItem
{
    public String id;
    public String name;
    public Double valuation;
    public Double weightInBreakdown;
    public Double weightInSegment;
    public List<JsonSegment> segments;
    public List<JsonPosition> positions;
}
