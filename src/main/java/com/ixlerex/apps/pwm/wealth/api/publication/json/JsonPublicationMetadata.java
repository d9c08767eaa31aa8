/*
 * Groups the account and asset metadata objects of a publication.
 */
package com.ixlerex.apps.pwm.wealth.api.publication.json;

import com.ixlerex.apps.pwm.wealth.api.base.JsonItem;

public class JsonPublicationMetadata implements JsonItem
{
    public JsonMetadataAccount account;

    public JsonMetadataAsset asset;
}
