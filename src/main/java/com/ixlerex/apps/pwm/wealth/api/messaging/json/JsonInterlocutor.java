/*
 * JSON reference to a message sender or recipient, carrying only its id.
 */
package com.ixlerex.apps.pwm.wealth.api.messaging.json;

import com.ixlerex.apps.pwm.wealth.api.base.JsonItem;

public class JsonInterlocutor implements JsonItem {
    
    public String id;
    
}
