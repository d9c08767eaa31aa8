/*
 * JSON shape of one message: id, thread id, text, send time kept as a string, attachments, sender
 * and recipient.
 */
package com.ixlerex.apps.pwm.wealth.api.messaging.json;

import com.ixlerex.apps.pwm.wealth.api.base.JsonItem;

import java.util.List;

@SuppressWarnings("WeakerAccess")
public class JsonMessage implements JsonItem {
    
    public String id;
    public String threadId;
    public String content;
    public String sentAt;
    
    public List<JsonAsset> assets;
    
    // Associations
    public JsonInterlocutor sender;
    public JsonInterlocutor recipient;
    
}
