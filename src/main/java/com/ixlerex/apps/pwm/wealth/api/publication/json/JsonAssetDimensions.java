/*
 * Width, height and type of an asset as read from the JSON response.
 */
package com.ixlerex.apps.pwm.wealth.api.publication.json;

import com.ixlerex.apps.pwm.wealth.api.base.JsonItem;

public class JsonAssetDimensions implements JsonItem
{
    public Integer width;

    public Integer height;

    public String type;
}
