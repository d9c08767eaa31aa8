/*
 * JSON link set of a thread, pointing at its contact and at its messages.
 */
package com.ixlerex.apps.pwm.wealth.api.messaging.json;

import com.ixlerex.apps.pwm.wealth.api.base.JsonItem;
import com.ixlerex.apps.pwm.wealth.api.common.JsonLink;

public class JsonThreadLinks implements JsonItem {
    
    public JsonLink contact;
    public JsonLink messages;
    
}
