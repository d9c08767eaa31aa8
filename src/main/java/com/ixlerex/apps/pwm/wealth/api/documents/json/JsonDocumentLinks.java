/*
 * Groups the two links of a document: one to its content and one to the document itself.
 */
package com.ixlerex.apps.pwm.wealth.api.documents.json;

import com.ixlerex.apps.pwm.wealth.api.base.JsonItem;
import com.ixlerex.apps.pwm.wealth.api.common.JsonLink;

public class JsonDocumentLinks implements JsonItem {
    public JsonLink content;
    public JsonLink self;
}
