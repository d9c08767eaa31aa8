/*
 * Holds an asset's self link, the only link this type reads from _links.
 */
package com.ixlerex.apps.pwm.wealth.api.publication.json;

import com.ixlerex.apps.pwm.wealth.api.base.JsonItem;
import com.ixlerex.apps.pwm.wealth.api.common.JsonLink;

public class JsonAssetLinks implements JsonItem
{
    public JsonLink self;
}
