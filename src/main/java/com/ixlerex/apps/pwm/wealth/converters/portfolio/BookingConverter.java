/*
 * Turns parsed JSON bookings into Booking models. convert derives the booking type first from
 * category and quantity, and that type then decides which source getAsset, getIsin and
 * getCashAccount read. The remaining fields come from the booking's position and transaction, each
 * through a helper that returns null when a link in the chain is missing. Nested account and
 * currency conversions go to AccountConverter and CurrencyConverter, and their failures are
 * caught, so a bad nested account or currency leaves a null field instead of failing the booking.
 * fromJsonList applies convert across a list.
 */
package com.ixlerex.apps.pwm.wealth.converters.portfolio;

import android.text.TextUtils;

import com.ixlerex.apps.pwm.wealth.api.base.JsonItem;
import com.ixlerex.apps.pwm.wealth.api.portfolio.json.JsonBooking;
import com.ixlerex.apps.pwm.wealth.api.portfolio.json.JsonInstrument;
import com.ixlerex.apps.pwm.wealth.api.portfolio.json.JsonPosition;
import com.ixlerex.apps.pwm.wealth.api.portfolio.json.JsonTransaction;
import com.ixlerex.apps.pwm.wealth.converters.base.BaseConverter;
import com.ixlerex.apps.pwm.wealth.converters.base.InvalidJsonObjectException;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Account;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Booking;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Currency;
import com.ixlerex.apps.pwm.wealth.utils.Logger;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class BookingConverter extends BaseConverter {

    public Booking convert(JsonBooking jsonBooking) throws InvalidJsonObjectException {

        if (jsonBooking == null) {
            throw new InvalidJsonObjectException(null, "Empty JSON");
        }

        // The type is resolved first and is never null after this line, because getType throws
        // instead of returning null; the switches in getAsset and getIsin rely on that.
        Booking.Type type = getType(jsonBooking, jsonBooking.category, jsonBooking.quantity);
        Booking.OrderType orderType = jsonBooking.orderType;
        Booking.IxlerexType ixlerexType = getIxlerexType(jsonBooking);
        String name = getStringNotEmpty(jsonBooking, jsonBooking.text, "Invalid name");
        Booking.Status status = getStatus(jsonBooking.status);
        DateTime executionDate = getDateNotEmpty(jsonBooking, jsonBooking.verificationDate);
        Account account = getAccount(jsonBooking.position);
        Currency currency = getCurrency(jsonBooking);
        Currency tradingCurrency = getTradingCurrency(jsonBooking.position);
        String positionId = getPositionId(jsonBooking.position);
        Double quantity = jsonBooking.quantity;
        Double quantityOld =getQuantityOld(jsonBooking.transaction);
        Double quantityNew = getQuantityNew(jsonBooking.transaction);
        Double unitPrice = jsonBooking.unitPrice;
        Double amount = jsonBooking.grossAmount;
        String assetName = getAsset(type, jsonBooking.position, jsonBooking.transaction);
        String assetIsin = getIsin(type, jsonBooking.position, jsonBooking.transaction);
        String cashAccount = getCashAccount(jsonBooking.transaction, type);
        String description = jsonBooking.description;

        Booking booking = new Booking(type, orderType, ixlerexType, name, status, executionDate, account, positionId, currency, tradingCurrency, quantity, quantityOld, quantityNew, unitPrice, amount, assetName,
                assetIsin, cashAccount, description);
        return booking;
    }

    /**
     * CASH maps by the sign of quantity, with zero counted as CREDIT: 12.5 gives CREDIT and -3.0
     * gives DEBIT. A CASH booking without a quantity, any other category, or a null category
     * throws.
     */
    private Booking.Type getType(JsonItem jsonItem, String category, Double quantity) throws InvalidJsonObjectException {

        if (TextUtils.equals(category, "CASH")) {
            if (quantity == null) {
                throw new InvalidJsonObjectException(jsonItem, "Invalid type");
            }
            return (quantity >= 0) ? Booking.Type.CREDIT : Booking.Type.DEBIT;

        } else if (TextUtils.equals(category, "SECURITY")) {
            return Booking.Type.SECURITY;
        } else {
            throw new InvalidJsonObjectException(jsonItem, "Invalid type");
        }
    }

    private Booking.IxlerexType getIxlerexType(JsonBooking jsonBooking) {

        if (jsonBooking.position != null && jsonBooking.position.instrument != null) {

            return jsonBooking.position.instrument.ixlerexType;
        } else {
            return null;
        }
    }

    /**
     * Compares each constant's lower-cased name with the raw string, so the input must already be
     * lower case to match. No match, including null, falls back to BOOKED.
     */
    private Booking.Status getStatus(String status) {

        for (Booking.Status value : Booking.Status.values()) {
            if (TextUtils.equals(value.toString().toLowerCase(), status)) {
                return value;
            }
        }

        return Booking.Status.BOOKED;
    }

    /**
     * Any failure in the nested account conversion is ignored, and the booking simply has no
     * account.
     */
    private Account getAccount(JsonPosition jsonPosition) {

        if (jsonPosition != null && jsonPosition.account != null) {
         try {
             return new AccountConverter().convert(jsonPosition.account);
         } catch (Exception ignore) {}
        }

        return null;

    }

    /**
     * Prefers the position's own currency and looks at the instrument's only when the position has
     * none. A position currency that is present but fails conversion returns null without trying
     * the instrument.
     */
    private Currency getCurrency(JsonPosition jsonPosition) {

        if (jsonPosition != null && jsonPosition.currency != null) {
            try {
                return new CurrencyConverter().convert(jsonPosition.currency);
            } catch (Exception ignore) {}

        }  else if (jsonPosition != null && jsonPosition.instrument != null && jsonPosition.instrument.currency != null) {
            try {
                return new CurrencyConverter().convert(jsonPosition.instrument.currency);
            } catch (Exception ignore) {}

        }

        return null;
    }

    /**
     * A null position currency still reaches CurrencyConverter, which throws
     * InvalidJsonObjectException for it; that is caught here and turns into null.
     */
    private Currency getCurrency(JsonBooking jsonBooking) {

        if (jsonBooking != null && jsonBooking.position != null) {
            try {
                return new CurrencyConverter().convert(jsonBooking.position.currency);
            } catch (InvalidJsonObjectException ignore) {

            }
        }

        return null;
    }

    private Currency getTradingCurrency(JsonPosition jsonPosition) {
        if (jsonPosition != null
                && jsonPosition.instrument != null
                && jsonPosition.instrument.tradingCurrency != null) {

            try {
                return new CurrencyConverter().convert(jsonPosition.instrument.tradingCurrency);
            } catch (Exception ignore) {
            }
        }

        return null;
    }

    /**
     * Old and new quantities exist only for transactions carrying a corpac with the matching
     * asset; otherwise the result is null.
     */
    private Double getQuantityOld(JsonTransaction jsonTransaction) {
        return jsonTransaction != null && jsonTransaction.corpac != null && jsonTransaction.corpac.oldAsset != null ?
                jsonTransaction.corpac.oldAsset.quantity : null;
    }

    private Double getQuantityNew(JsonTransaction jsonTransaction) {
        return jsonTransaction != null && jsonTransaction.corpac != null && jsonTransaction.corpac.newAsset != null ?
                jsonTransaction.corpac.newAsset.quantity : null;
    }

    /**
     * The transaction's asset instrument wins over its trigger instrument; the trigger is used
     * only when some link on the asset path is null.
     */
    private JsonInstrument getValidInstrument(JsonTransaction jsonTransaction) {
        if (jsonTransaction != null && jsonTransaction.asset != null && jsonTransaction.asset.instrument != null) {
            return jsonTransaction.asset.instrument;
        } else if (jsonTransaction != null && jsonTransaction.trigger != null && jsonTransaction.trigger.instrument != null) {
            return jsonTransaction.trigger.instrument;
        } else
            return null;
    }

    /**
     * A SECURITY booking takes its asset name from the position's instrument, while CREDIT and
     * DEBIT take it from the transaction through getValidInstrument.
     */
    private String getAsset(Booking.Type type, JsonPosition jsonPosition, JsonTransaction jsonTransaction) {
        switch (type) {
            case SECURITY:
                return jsonPosition != null && jsonPosition.instrument != null ? jsonPosition.instrument.name : null;
            case CREDIT:
            case DEBIT:
                JsonInstrument instrument = getValidInstrument(jsonTransaction);
                return instrument != null ? instrument.name : null;
            default:
                return null;
        }
    }

    /**
     * Uses the same source choice as getAsset, but reads the ISIN from the instrument's codes,
     * which may themselves be absent.
     */
    private String getIsin(Booking.Type type, JsonPosition jsonPosition, JsonTransaction jsonTransaction) {
        switch (type) {
            case SECURITY:
                return jsonPosition != null && jsonPosition.instrument != null && jsonPosition.instrument.codes != null ? jsonPosition.instrument.codes.isin : null;
            case CREDIT:
            case DEBIT:
                JsonInstrument instrument = getValidInstrument(jsonTransaction);
                return instrument != null && instrument.codes != null ? instrument.codes.isin : null;
            default:
                return null;
        }
    }

    /**
     * Reads the counterpart leg: a DEBIT reports the credit side's cash account name and a CREDIT
     * the debit side's. Null means there is no transaction or it has neither leg. An empty string
     * means a leg exists but the counterpart, its cash account or its name is missing, or the type
     * is SECURITY.
     */
    private String getCashAccount(JsonTransaction jsonTransaction, Booking.Type type) {
        if (jsonTransaction != null && (jsonTransaction.credit != null || jsonTransaction.debit != null)) {
            if (type == Booking.Type.DEBIT && jsonTransaction.credit != null && jsonTransaction.credit.cashAccount != null) {
                return jsonTransaction.credit.cashAccount.name != null ? jsonTransaction.credit.cashAccount.name : "";
            } else if (type == Booking.Type.CREDIT && jsonTransaction.debit != null && jsonTransaction.debit.cashAccount != null) {
                return jsonTransaction.debit.cashAccount.name != null ? jsonTransaction.debit.cashAccount.name : "";
            }
            return "";
        }
        return null;
    }

    private String getPositionId(JsonPosition jsonPosition) {
        return jsonPosition != null ? jsonPosition.id : null;
    }

    /**
     * Null input gives an empty list. Bookings whose convert throws are logged and left out, and
     * the rest keep their order.
     */
    public List<Booking> fromJsonList(List<JsonBooking> jsonBookings) {

        List<Booking> bookings = new ArrayList<>();

        if (jsonBookings != null) {
            for (JsonBooking jsonBooking : jsonBookings) {
                try {
                    bookings.add(convert(jsonBooking));
                } catch (Exception e) {
                    Logger.error(e);
                }
            }
        }

        return bookings;
    }

}
