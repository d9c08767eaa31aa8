/*
 * Read-only id and name of one timeline category, as returned by the categories endpoint.
 */
package com.ixlerex.apps.pwm.wealth.api.timeline.endpoints;

public class TimelineCategory
{
    private String id;
    private String name;

    public String getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }
}
