/*
 * JSON shape of a conversation thread: owner id, unread count, links, its messages and its
 * contact.
 */
package com.ixlerex.apps.pwm.wealth.api.messaging.json;

import com.ixlerex.apps.pwm.wealth.api.base.JsonItem;

import java.util.List;

public class JsonThread implements JsonItem {
    
    public String id;
    public String userId;
    
    public Integer unreadTotalCount;
    
    // Links
    public JsonThreadLinks _links;
    public List<JsonMessage> messages;
    public JsonContact contact;
    
}
