/*
 * Builds DocumentMetadata from a JSON object whose fields are all optional; only a null object is
 * rejected. Dates are read leniently, and nested account, currency, order and instruments go to
 * their own converters, created fresh on each call, only when present.
 */
package com.ixlerex.apps.pwm.wealth.converters.documents;

import com.ixlerex.apps.pwm.wealth.api.documents.json.JsonDocumentMetadata;
import com.ixlerex.apps.pwm.wealth.converters.base.BaseConverter;
import com.ixlerex.apps.pwm.wealth.converters.base.InvalidJsonObjectException;
import com.ixlerex.apps.pwm.wealth.converters.portfolio.AccountConverter;
import com.ixlerex.apps.pwm.wealth.converters.portfolio.CurrencyConverter;
import com.ixlerex.apps.pwm.wealth.model.documents.DocumentInstrument;
import com.ixlerex.apps.pwm.wealth.model.documents.DocumentMetadata;
import com.ixlerex.apps.pwm.wealth.model.documents.DocumentOrder;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Account;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Currency;

import java.util.List;

import org.joda.time.DateTime;

public class DocumentMetadataConverter extends BaseConverter
{
    public DocumentMetadataConverter()
    {
    }

    public DocumentMetadata convert(JsonDocumentMetadata value) throws InvalidJsonObjectException
    {
        if (value != null)
        {
            // Each of the three dates becomes null when its string is empty or null.
            DateTime publicationDate = this.getDateUTC(value.publicationDate);
            DateTime bookingDate = this.getDateUTC(value.bookingDate);
            DateTime effectiveDate = this.getDateUTC(value.effectiveDate);
            // Each nested object is converted only when present, otherwise it is null. Exceptions
            // thrown by a nested converter propagate, which fails the whole metadata and therefore
            // the enclosing document in DocumentConverter.
            Account account = value.account != null ? new AccountConverter().convertAcceptNull(value.account) : null;
            Currency currency = value.currency != null ? new CurrencyConverter().convert(value.currency) : null;
            // Amount and banking relationship number are passed through without checks and may be
            // null.
            Double amount = value.amount;
            String bankingRelationshipNumber = value.bankingRelationshipNumber;
            DocumentOrder documentOrder = value.order != null ? new DocumentOrderConverter().convert(value.order) : null;
            // A missing list stays null, while a list whose entries all fail becomes empty. The
            // two cases stay distinguishable.
            List<DocumentInstrument> instruments = value.instruments != null ? new DocumentInstrumentConverter().fromJsonList(value.instruments) : null;

            return new DocumentMetadata(publicationDate, bookingDate, effectiveDate, account, currency, amount,
                    bankingRelationshipNumber, documentOrder, instruments);
        }
        else
        {
            throw new InvalidJsonObjectException(null, "Empty JSON");
        }
    }
}
