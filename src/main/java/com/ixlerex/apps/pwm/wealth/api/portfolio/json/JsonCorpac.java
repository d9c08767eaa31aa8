/*
 * Pairs an old asset with a new asset, each an instrument plus a quantity.
 */
package com.ixlerex.apps.pwm.wealth.api.portfolio.json;

import com.ixlerex.apps.pwm.wealth.api.base.JsonItem;

public class JsonCorpac implements JsonItem
{
    public JsonAsset newAsset;
    public JsonAsset oldAsset;
}
