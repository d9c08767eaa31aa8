/*
 * A plain data holder for one document, filled field by field from JSON. The nested metadata
 * carries the document's details, and _links carries its link targets.
 */
package com.ixlerex.apps.pwm.wealth.api.documents.json;

import com.ixlerex.apps.pwm.wealth.api.base.JsonItem;

public class JsonDocument implements JsonItem {
    public String id;
    public String type;
    public String label;
    public String name;
    public String contentType;
    public String category;
    public String createdAt;
    public String updatedAt;
    public JsonDocumentMetadata metadata;
    public JsonDocumentLinks _links;
}
