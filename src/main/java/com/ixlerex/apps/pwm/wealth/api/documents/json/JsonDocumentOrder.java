/*
 * Describes the order a document refers to: its type, its meta type and a free-text description.
 */
package com.ixlerex.apps.pwm.wealth.api.documents.json;

import com.ixlerex.apps.pwm.wealth.api.base.JsonItem;

public class JsonDocumentOrder implements JsonItem {
    public String orderType;
    public String orderMetaType;
    public String description;
}
