/*
 * Links attached to a publication, pointing to itself, its assets and its quotes.
 */
package com.ixlerex.apps.pwm.wealth.api.publication.json;

import com.ixlerex.apps.pwm.wealth.api.base.JsonItem;
import com.ixlerex.apps.pwm.wealth.api.common.JsonLink;

public class JsonPublicationLinks implements JsonItem
{
    public JsonLink self;

    public JsonLink assets;

    public JsonLink quotes;
}
