/*
 * Holds the portfolio filter, meaning the selected accounts and the currency they are shown in.
 * The no-argument constructor loads both from SecuredPreferences and save writes both back, so a
 * state survives restarts only when save is called. Two states compare equal when their account
 * lists are equal and both currencies are non-null and equal. isEmpty marks a filter that cannot
 * be used, either because no accounts are selected or because no currency is set.
 */
package com.ixlerex.apps.pwm.wealth.model.portfolio;

import com.ixlerex.apps.pwm.wealth.utils.SecuredPreferences;

import java.io.Serializable;

public class PortfolioFilterState implements Serializable {

    private AccountList accounts;
    private Currency currency;

    public PortfolioFilterState() {
        SecuredPreferences preferences = new SecuredPreferences();
        this.accounts = preferences.getPortfolioAccounts();
        this.currency = preferences.getPortfolioAccountsCurrency();
    }

    /**
     * A filter for a single account uses that account's own currency.
     */
    public PortfolioFilterState(Account account) {
        this.accounts = new AccountList();
        this.accounts.set(account);
        this.currency = account.getCurrency();
    }

    public PortfolioFilterState(AccountList accounts, Currency currency) {
        this.accounts = accounts;
        this.currency = currency;
    }

    /**
     * Copies references rather than contents. After this call both states share one AccountList,
     * so filterAccounts on either one changes the other.
     */
    public void set(PortfolioFilterState filterState) {
        this.accounts = filterState.accounts;
        this.currency = filterState.currency;
    }

    public void save() {
        SecuredPreferences preferences = new SecuredPreferences();
        preferences.savePortfolioAccounts(accounts);
        preferences.savePortfolioAccountsCurrency(currency);
    }

    public boolean isConsolidation() {
        return accounts.isConsolidation();
    }

    public AccountList getAccountList() {
        return accounts;
    }

    public String getCurrencyCode() {
        // Gives an empty string when no currency is set, so callers never get null.
        return currency != null ? currency.getCode() : "";
    }

    public String getAccountIds() {
        return accounts.getAccountIds();
    }

    public String getAccountNames() {
        return accounts.getAccountNames();
    }

    private boolean equalAccounts(PortfolioFilterState filterState) {
        return accounts.equals(filterState.accounts);
    }

    private boolean equalCurrency(PortfolioFilterState filterState) {
        return currency != null && filterState.currency != null && currency.equals(filterState.currency);
    }

    public boolean isEmpty() {
        return accounts.isEmpty() || currency == null;
    }

    public void filterAccounts(AccountList filterAccounts) {
        accounts.filter(filterAccounts);
    }

    /**
     * Replaces the list with a new empty one instead of clearing it, so a list shared through set
     * is left untouched. Afterwards isEmpty returns true.
     */
    public void reset() {
        this.accounts = new AccountList();
        this.currency = null;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PortfolioFilterState other = (PortfolioFilterState) o;
        // Equality is checked from the other object's side, so a null currency on either side
        // makes the states unequal.
        return other.equalAccounts(this) && other.equalCurrency(this);
    }

    @Override
    public int hashCode() {
        int result = accounts.hashCode();
        // Combines the two field hashes with the usual factor of 31, and uses 0 for a missing
        // currency.
        result = 31 * result + (currency != null ? currency.hashCode() : 0);
        return result;
    }

}
