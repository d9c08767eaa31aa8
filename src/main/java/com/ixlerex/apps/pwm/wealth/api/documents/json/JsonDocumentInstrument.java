/*
 * Holds one instrument named in a document's metadata: its ISIN code and name.
 */
package com.ixlerex.apps.pwm.wealth.api.documents.json;

import com.ixlerex.apps.pwm.wealth.api.base.JsonItem;

public class JsonDocumentInstrument implements JsonItem {
    public String isinCode;
    public String name;
}
