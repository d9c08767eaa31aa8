/*
 * Top-level JSON wrapper that holds the list of documents.
 */
package com.ixlerex.apps.pwm.wealth.api.documents.json;

import com.ixlerex.apps.pwm.wealth.api.base.JsonItem;

import java.util.List;

public class JsonDocuments implements JsonItem {
    public List<JsonDocument> documents;
}
