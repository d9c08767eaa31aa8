/*
 * JSON location held by a contact: name, code and time-zone text.
 */
package com.ixlerex.apps.pwm.wealth.api.messaging.json;

import com.ixlerex.apps.pwm.wealth.api.base.JsonItem;

public class JsonLocation implements JsonItem {
    
    public String name;
    public String code;
    public String timeZone;
    
}
