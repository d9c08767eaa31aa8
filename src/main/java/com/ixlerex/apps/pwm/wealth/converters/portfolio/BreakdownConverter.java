/*
 * Assembles a Breakdown from JSON. After parsing the valuation date, it builds an id-keyed map of
 * accounts from the source and converts the breakdown currency. It then hands date, map and
 * currency to SegmentConverter for the first segment, which becomes the root. The account,
 * currency and segment steps throw InvalidJsonObjectException on missing or bad input, so a
 * breakdown lacking an account source, a valid currency or any segment fails as a whole.
 */
package com.ixlerex.apps.pwm.wealth.converters.portfolio;

import com.ixlerex.apps.pwm.wealth.api.base.JsonItem;
import com.ixlerex.apps.pwm.wealth.api.common.JsonCurrency;
import com.ixlerex.apps.pwm.wealth.api.portfolio.json.JsonAccount;
import com.ixlerex.apps.pwm.wealth.api.portfolio.json.JsonBreakdown;
import com.ixlerex.apps.pwm.wealth.api.portfolio.json.JsonSegment;
import com.ixlerex.apps.pwm.wealth.api.portfolio.json.JsonSource;
import com.ixlerex.apps.pwm.wealth.converters.base.BaseConverter;
import com.ixlerex.apps.pwm.wealth.converters.base.InvalidJsonObjectException;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Account;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Breakdown;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Currency;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Segment;
import com.ixlerex.apps.pwm.wealth.utils.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

public class BreakdownConverter extends BaseConverter {

    public Breakdown convert(JsonBreakdown jsonBreakdown) throws InvalidJsonObjectException {

        if (jsonBreakdown == null) {
            throw new InvalidJsonObjectException(null, "Empty JSON");
        }

        DateTime valuedAt = getDateNotEmpty(jsonBreakdown, jsonBreakdown.valuedAt);

        Map<String, Account> accounts = getAccounts(jsonBreakdown, jsonBreakdown.source);
        Currency currency = getCurrency(jsonBreakdown, jsonBreakdown.currency);

        Segment rootSegment = getSegment(jsonBreakdown, jsonBreakdown.segments, valuedAt, accounts, currency);

        return new Breakdown(rootSegment, valuedAt);
    }

    /**
     * A single source account must convert or the whole breakdown fails. In a consolidation, each
     * bad account is logged and skipped, so the map may end up empty. Accounts sharing an id
     * collapse to the last one put, since the map is keyed by getId.
     */
    private Map<String, Account> getAccounts(JsonItem jsonItem, JsonSource jsonSource) throws InvalidJsonObjectException {

        if (jsonSource != null && jsonSource.account != null) {
            Account account = new AccountConverter().convert(jsonSource.account);
            Map<String, Account> accounts = new HashMap<>();
            accounts.put(account.getId(), account);
            return accounts;

        } else if (jsonSource != null && jsonSource.consolidation != null && jsonSource.consolidation.accounts != null) {
            Map<String, Account> accounts = new HashMap<>();
            for (JsonAccount jsonAccount : jsonSource.consolidation.accounts) {
                try {
                    Account account = new AccountConverter().convert(jsonAccount);
                    accounts.put(account.getId(), account);
                } catch (Exception e) {
                    Logger.error(e);
                }
            }
            return accounts;

        } else {
            throw new InvalidJsonObjectException(jsonItem, "Invalid accounts source");
        }
    }

    /**
     * Every failure, including a null currency, is logged and rethrown as one "Invalid currency"
     * error tied to the breakdown item.
     */
    private Currency getCurrency(JsonItem jsonItem, JsonCurrency jsonCurrency) throws InvalidJsonObjectException {
        try {
            return new CurrencyConverter().convert(jsonCurrency);
        } catch (Exception e) {
            Logger.error(e);
            throw new InvalidJsonObjectException(jsonItem, "Invalid currency");
        }
    }

    /**
     * Only the first segment is converted, and any further entries in the list are ignored. A null
     * or empty list throws.
     */
    private Segment getSegment(JsonItem jsonItem, List<JsonSegment> jsonSegments, DateTime valuedAt, Map<String, Account> accounts, Currency currency) throws InvalidJsonObjectException {

        if (jsonSegments == null || jsonSegments.isEmpty()) {
            throw new InvalidJsonObjectException(jsonItem, "Invalid segments");
        }

        JsonSegment jsonSegment = jsonSegments.get(0);

        return new SegmentConverter().convert(jsonSegment, valuedAt, accounts, currency, true);
    }
}
