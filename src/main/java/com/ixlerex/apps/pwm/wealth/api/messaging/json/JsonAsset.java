/*
 * JSON shape of one message attachment: file name, content type, size and its links.
 */
package com.ixlerex.apps.pwm.wealth.api.messaging.json;

import com.ixlerex.apps.pwm.wealth.api.base.JsonItem;

public class JsonAsset implements JsonItem {
    
    public String filename;
    public String contentType;
    public Integer size;
    
    // Links
    public JsonAssetLinks _links;
    
}
