/*
 * Wraps the account position attached to a publication's metadata; the position may be null.
 */
package com.ixlerex.apps.pwm.wealth.model.publication;

public class MetadataAccount
{
    private final MetadataPosition position;

    public MetadataAccount(MetadataPosition position)
    {
        this.position = position;
    }

    public MetadataPosition getPosition()
    {
        return position;
    }
}
