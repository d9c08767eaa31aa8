/*
 * Account part of publication metadata, wrapping a single position object.
 */
package com.ixlerex.apps.pwm.wealth.api.publication.json;

import com.ixlerex.apps.pwm.wealth.api.base.JsonItem;

public class JsonMetadataAccount implements JsonItem
{
    public JsonMetadataPosition position;
}
