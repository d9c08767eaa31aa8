/*
 * Read-only view of a raw timeline entry: a type string, a sorting date and an undecoded JSON
 * payload, which stays null unless populated.
 */
package com.ixlerex.apps.pwm.wealth.model.timeline;

import com.google.gson.JsonObject;

public class TimelineEntry {

    public TimelineEntry() {
    }

    private String type = "";
    private String sortingDate = "";
    private JsonObject payload = null;

    public String getType() {
        return type;
    }

    public String getDate() {
        return sortingDate;
    }

    public JsonObject getJsonObject() {
        return payload;
    }
}
