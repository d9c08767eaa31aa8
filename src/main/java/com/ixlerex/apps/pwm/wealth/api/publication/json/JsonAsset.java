/*
 * Deserialized shape of one publication asset, holding its descriptive fields, its self link and
 * its dimensions as nested objects.
 */
package com.ixlerex.apps.pwm.wealth.api.publication.json;

import com.ixlerex.apps.pwm.wealth.api.base.JsonItem;

public class JsonAsset implements JsonItem
{
    public Integer id;
    public String name;
    public String contentType;
    public String externalLink;
    public String type;
    public String publicationId;
    public Integer size;

    public JsonAssetLinks _links;

    public JsonAssetDimensions dimensions;
}
