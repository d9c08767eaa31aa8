/*
 * JSON reference to a group, carrying only its id.
 */
package com.ixlerex.apps.pwm.wealth.api.messaging.json;

import com.ixlerex.apps.pwm.wealth.api.base.JsonItem;

public class JsonGroup implements JsonItem {
    
    public String id;
    
}
