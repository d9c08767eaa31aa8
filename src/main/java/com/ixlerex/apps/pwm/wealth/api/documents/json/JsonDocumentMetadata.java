/*
 * Carries the details of a document. The dates stay as raw strings, and the other fields are the
 * banking relationship number, the account, the currency, the amount, the instruments involved and
 * an order. The amount is a boxed Double, so it can stay null when no value is set.
 */
package com.ixlerex.apps.pwm.wealth.api.documents.json;

import com.ixlerex.apps.pwm.wealth.api.base.JsonItem;
import com.ixlerex.apps.pwm.wealth.api.common.JsonCurrency;
import com.ixlerex.apps.pwm.wealth.api.portfolio.json.JsonAccount;

import java.util.List;

public class JsonDocumentMetadata implements JsonItem {
    public String effectiveDate;
    public String bookingDate;
    public String publicationDate;
    public String bankingRelationshipNumber;
    public JsonAccount account;
    public JsonCurrency currency;
    /**
     * Boxed so that an absent amount can be null rather than 0.0.
     */
    public Double amount;
    public List<JsonDocumentInstrument> instruments;
    public JsonDocumentOrder order;
}
