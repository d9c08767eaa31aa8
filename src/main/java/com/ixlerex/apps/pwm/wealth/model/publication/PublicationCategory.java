/*
 * Read-only holder with no constructor or setter, so only the JSON reader sets its fields.
 * accepted stays false unless the JSON sets it.
 */
package com.ixlerex.apps.pwm.wealth.model.publication;

/**
 * A publication category and whether the user accepted its terms, read as is from
 * { "id", "name", "accepted": bool }. The id is a Publication.CategoryType code and the name may be
 * empty.
 */
public class PublicationCategory
{
    private String id;
    private String name;
    private boolean accepted;

    public String getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }

    public boolean isAccepted()
    {
        return accepted;
    }
}
