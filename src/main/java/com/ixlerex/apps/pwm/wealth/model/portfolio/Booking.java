/*
 * Immutable record of one portfolio booking for display: kind (security, credit or debit), status,
 * FX option order and product types, account, position, currencies, quantities, price, amount and
 * texts. Most getters turn missing data into "n/a". Numbers are formatted through NumericFormat,
 * which receives both the trading currency and the currency; at least one of them must be present.
 * Order type and product type together classify FX option bookings as face amount or premium, and
 * old or new quantities mark the bookings isCorpac() reports.
 */
package com.ixlerex.apps.pwm.wealth.model.portfolio;

import android.content.Context;
import android.text.TextUtils;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.formatters.NumericFormat;

import org.joda.time.DateTime;

public class Booking {

    public enum Status {
        BOOKED,
        REVERSED
    }

    public enum Type {
        SECURITY,
        CREDIT,
        DEBIT
    }

    public enum IxlerexType {
        pub_liq_acc,
        fxotc_opt
    }

    public enum OrderType {
        fxopt_buy,
        fxopt_sell
    }

    private final Type type;
    private final OrderType orderType;
    private final IxlerexType ixlerexType;
    private final String name;
    private final Status status;
    private final DateTime date;
    private final Account account;
    private final String positionId;
    private final Currency currency;
    private final Currency tradingCurrency;
    private final Double quantity;
    private final Double quantityOld;
    private final Double quantityNew;
    private final Double price;
    private final Double amount;
    private final String asset;
    private final String isin;
    private final String cashAccount;
    private final String description;

    public Booking(Type type,
                   OrderType orderType,
                   IxlerexType ixlerexType,
                   String name,
                   Status status,
                   DateTime date,
                   Account account,
                   String positionId,
                   Currency currency,
                   Currency tradingCurrency,
                   Double quantity,
                   Double quantityOld,
                   Double quantityNew,
                   Double price,
                   Double amount,
                   String asset,
                   String isin,
                   String cashAccount,
                   String description) {
        this.type = type;
        this.orderType = orderType;
        this.ixlerexType = ixlerexType;
        this.name = name;
        this.status = status;
        this.date = date;
        this.account = account;
        this.positionId = positionId;
        this.currency = currency;
        this.tradingCurrency = tradingCurrency;
        this.quantity = quantity;
        this.quantityOld = quantityOld;
        this.quantityNew = quantityNew;
        this.price = price;
        this.amount = amount;
        this.asset = asset;
        this.isin = isin;
        this.cashAccount = cashAccount;
        this.description = description;
    }

    public boolean isSecurity() {
        return this.type == Type.SECURITY;
    }

    /**
     * Cash means CREDIT or DEBIT; a SECURITY booking or one with a null type is neither.
     */
    public boolean isCash() {
        return isDebit() || isCredit();
    }

    /**
     * The fxopt buy and sell order types are shared with isPremium(). The ixlerex type alone
     * decides whether a booking is a face amount (fxotc_opt) or a premium (pub_liq_acc).
     */
    public boolean isFaceAmount() {
        return (this.orderType == OrderType.fxopt_buy || this.orderType == OrderType.fxopt_sell)
                && this.ixlerexType == IxlerexType.fxotc_opt;
    }

    public String faceAmountValue() {

        // Either currency satisfies the guard, and the quantity's sign is dropped, so -500 and 500
        // both format as 500.
        if ((this.tradingCurrency != null || this.currency != null)
                && this.quantity != null) {
            return NumericFormat.formatCurrency(this.tradingCurrency, this.currency, Math.abs(this.quantity));
        }
        return "n/a";
    }

    public boolean isPremium() {
        return (this.orderType == OrderType.fxopt_buy || this.orderType == OrderType.fxopt_sell)
                && this.ixlerexType == IxlerexType.pub_liq_acc;
    }

    public String premiumValue(final boolean isIncome) {
        if ((this.tradingCurrency != null || this.currency != null)
                && this.quantity != null) {
            // The sign follows isIncome, not the stored quantity: a quantity of -250 or 250
            // formats as 250 when isIncome is true and as -250 when it is false.
            return NumericFormat.formatCurrency(this.tradingCurrency, this.currency, isIncome ? Math.abs(this.quantity) : -Math.abs(this.quantity));
        }
        return "n/a";
    }

    public OrderType orderType() {
        return this.orderType;
    }

    public boolean isDebit() {
        return this.type == Type.DEBIT;
    }

    public boolean isCredit() {
        return this.type == Type.CREDIT;
    }

    public String getName(final Context applicationContext) {
        // Only BOOKED keeps the bare name; any other status, REVERSED or null, appends the
        // reversed label as "name - label".
        return this.status == Status.BOOKED ? this.name : String.format("%s - %s", this.name, applicationContext.getString(R.string.portfolio_label_bookingReversed));
    }

    public String getQuantity() {
        return this.quantity != null ? NumericFormat.formatNumber(this.quantity) : "n/a";
    }

    /**
     * True when either the old or the new quantity is present; the matching getters show "n/a" for
     * whichever one is missing.
     */
    public boolean isCorpac() {
        return this.quantityOld != null || this.quantityNew != null;
    }

    public String getQuantityOld() {
        return this.quantityOld != null ? NumericFormat.formatNumber(this.quantityOld) : "n/a";
    }

    public String getQuantityNew() {
        return this.quantityNew != null ? NumericFormat.formatNumber(this.quantityNew) : "n/a";
    }

    public String getPrice() {
        return this.price != null && (this.tradingCurrency != null || this.currency != null) ?
                NumericFormat.formatCurrency(this.tradingCurrency, this.currency, this.price) : "n/a";
    }

    public String getAmount() {
        return this.amount != null && (this.tradingCurrency != null || this.currency != null) ?
                NumericFormat.formatCurrency(this.tradingCurrency, this.currency, this.amount) : "n/a";
    }

    public boolean hasAccount() {
        return account != null;
    }

    public Account getAccount() {
        return account;
    }

    public String getAccountName() {
        return account != null ? account.getName() : "n/a";
    }

    public String getAccountId() {
        // Returns null rather than "n/a" when there is no account, so the result is never a
        // display placeholder.
        return account != null ? account.getId() : null;
    }

    public String getPositionId() {
        return this.positionId;
    }

    /**
     * Checks for null only, while getCashAccountName also treats an empty string as missing; an
     * empty cash account therefore reports true here and "n/a" there.
     */
    public boolean hasCashAccount() {
        return this.cashAccount != null;
    }

    public String getCashAccountName() {
        return !TextUtils.isEmpty(this.cashAccount) ? this.cashAccount : "n/a";
    }

    /**
     * Formats the signed quantity, not the amount field, with the same currency rule as the other
     * formatters; getDebit does the same.
     */
    public String getCredit() {
        return (this.currency != null || this.tradingCurrency != null)
                && this.quantity != null ? NumericFormat
                .formatCurrency(this.tradingCurrency, this.currency, this.quantity)
                : "n/a";
    }

    public String getDebit() {
        return (this.currency != null || this.tradingCurrency != null)
                && this.quantity != null ? NumericFormat
                .formatCurrency(this.tradingCurrency, this.currency, this.quantity)
                : "n/a";
    }

    public boolean hasAsset() {
        return this.asset != null;
    }

    public String getAsset() {
        return this.asset == null ? "n/a" : this.asset;
    }

    public boolean hasIsin() {
        return this.isin != null;
    }

    public String getIsin() {
        return this.isin == null ? "n/a" : this.isin;
    }

    public DateTime getDate() {
        return this.date;
    }

    public long getDateAsLong() {
        // Drops the time of day: toLocalDate keeps the booking's calendar date and toDate returns
        // midnight of that date in the default time zone, so bookings on the same day share one
        // value. Requires a non-null date.
        return this.date.toLocalDate().toDate().getTime();
    }

    public String getDescription() {
        return this.description;
    }
}
