/*
 * JSON wrapper whose only field is a list of messages.
 */
package com.ixlerex.apps.pwm.wealth.api.messaging.json;

import com.ixlerex.apps.pwm.wealth.api.base.JsonItem;

import java.util.List;

public class JsonMessages implements JsonItem {
    
    public List<JsonMessage> messages;
    
}
