/*
 * Immutable metadata attached to a document, whose getters replace missing values with
 * display-ready fallbacks so Document can format them without null checks. Dates fall back to the
 * current time, the account to "n/a" and the instruments to an empty list. The banking
 * relationship number and the order are returned as stored and may be null.
 */
package com.ixlerex.apps.pwm.wealth.model.documents;

import com.ixlerex.apps.pwm.wealth.formatters.NumericFormat;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Account;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Currency;

import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;

public class DocumentMetadata {

    private final DateTime publicationDate;
    private final DateTime bookingDate;
    private final DateTime effectiveDate;
    private final Account account;
    private final Currency currency;
    private final Double amount;
    private final String bankingRelationshipNumber;
    private final DocumentOrder documentOrder;
    private final List<DocumentInstrument> instruments;

    public DocumentMetadata(DateTime publicationDate, DateTime bookingDate, DateTime effectiveDate, Account account, Currency currency, Double amount, String bankingRelationshipNumber, DocumentOrder documentOrder, List<DocumentInstrument> instruments) {
        this.publicationDate = publicationDate;
        this.bookingDate = bookingDate;
        this.effectiveDate = effectiveDate;
        this.account = account;
        this.currency = currency;
        this.amount = amount;
        this.bankingRelationshipNumber = bankingRelationshipNumber;
        this.documentOrder = documentOrder;
        this.instruments = instruments;
    }

    public DateTime getPublicationDate() {
        // A null date becomes the moment of the call, so repeated calls can return different
        // times; the same holds for the booking and effective dates below.
        return publicationDate == null ? DateTime.now() : publicationDate;
    }

    public DateTime getBookingDate() {
        return bookingDate == null ? DateTime.now() : bookingDate;
    }

    public DateTime getEffectiveDate() {
        return effectiveDate == null ? DateTime.now() : effectiveDate;
    }

    public String getAccount() {
        return account != null ? account.getName() : "n/a";
    }

    public String getAmount() {
        // Both currency and amount are required; if either is absent the whole result is "n/a",
        // otherwise it is the currency code and the formatted number joined by a space.
        if (currency == null || amount == null) {
            return "n/a";
        }
        return String.format("%s %s", currency.getCode(), NumericFormat.formatNumber(amount.doubleValue()));
    }

    public String getBankingRelationshipNumber() {
        return bankingRelationshipNumber;
    }

    public DocumentOrder getDocumentOrder() {
        return documentOrder;
    }

    public List<DocumentInstrument> getInstruments() {
        // Returns the shared immutable empty list when none was given, so callers must not add to
        // the result.
        return instruments == null ? Collections.<DocumentInstrument>emptyList() : instruments;
    }


}
