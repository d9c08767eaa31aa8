/*
 * JSON link set of a contact, holding only its picture link.
 */
package com.ixlerex.apps.pwm.wealth.api.messaging.json;

import com.ixlerex.apps.pwm.wealth.api.base.JsonItem;
import com.ixlerex.apps.pwm.wealth.api.common.JsonLink;

public class JsonContactLinks implements JsonItem {
    
    public JsonLink picture;
    
}
