/*
 * Text sections of a publication, each held as a separate string field that may be null.
 */
package com.ixlerex.apps.pwm.wealth.api.publication.json;

import com.ixlerex.apps.pwm.wealth.api.base.JsonItem;

public class JsonPublicationSections implements JsonItem
{
    public String investmentCase;

    public String takeAway;

    public String news;

    public String details;
}
