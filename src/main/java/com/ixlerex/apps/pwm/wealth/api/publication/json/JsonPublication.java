/*
 * Deserialized publication, holding text fields, links, assets, metadata and sections as received.
 * The publication date is stored as a string and parsed by getPublicationDate.
 * isOlderThanSevenDays and getDateAsLong both go through that getter, so each call parses the
 * string again.
 */
package com.ixlerex.apps.pwm.wealth.api.publication.json;

import com.ixlerex.apps.pwm.wealth.api.base.JsonItem;
import com.ixlerex.apps.pwm.wealth.formatters.DateFormat;

import java.util.List;

import org.joda.time.DateTime;

public class JsonPublication implements JsonItem
{
    public String id;
    public String title;
    public String summary;
    public String type;
    public String category;
    public Boolean contentRestricted;
    public Boolean disclaimerRequired;
    public String language;
    public String publicationDate;
    public String content;
    public JsonPublicationLinks _links;
    public List<JsonAsset> assets;
    public JsonPublicationMetadata metadata;
    public JsonPublicationSections sections;

    public DateTime getPublicationDate()
    {
        return DateFormat.getServerDate(publicationDate);
    }

    public boolean isOlderThanSevenDays()
    {
        return DateFormat.isOlderThanSevenDays(getPublicationDate());
    }

    public long getDateAsLong()
    {
        // Requires a parsed date that is not null, since getMillis is called on it directly.
        return getPublicationDate().getMillis();
    }
}
