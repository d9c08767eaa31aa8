/*
 * Pairs a document type code with the label shown for it.
 */
package com.ixlerex.apps.pwm.wealth.api.documents.json;

import com.ixlerex.apps.pwm.wealth.api.base.JsonItem;

public class JsonDocumentType implements JsonItem {
    public String type;
    public String label;
}
