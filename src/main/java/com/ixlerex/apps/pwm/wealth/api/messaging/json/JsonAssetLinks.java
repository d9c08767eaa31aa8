/*
 * JSON link set of an attachment, holding its own link and a small-thumbnail link.
 */
package com.ixlerex.apps.pwm.wealth.api.messaging.json;

import com.ixlerex.apps.pwm.wealth.api.base.JsonItem;
import com.ixlerex.apps.pwm.wealth.api.common.JsonLink;

public class JsonAssetLinks implements JsonItem {
    
    public JsonLink self;
    public JsonLink thumb_small;
    
}
