/*
 * JSON shape of a messaging contact: name, office phone, active flag, location, group memberships
 * and links.
 */
package com.ixlerex.apps.pwm.wealth.api.messaging.json;

import com.ixlerex.apps.pwm.wealth.api.base.JsonItem;

import java.util.List;

public class JsonContact implements JsonItem {
    
    public String id;
    public String firstName;
    public String lastName;
    public String officePhone;
    
    public Boolean active;
    
    public JsonLocation location;
    public List<JsonGroup> groups;
    
    // Links
    public JsonContactLinks _links;
    
}
