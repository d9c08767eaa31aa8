/*
 * Ordered, mutable collection of Account objects that also serves as a selection filter. Every set
 * overload ends in set(List), which clears the backing list and copies the given accounts in.
 * Membership tests use Account.equals, that is the id, and drive filter and getSelectableAccounts.
 * The remaining methods derive currencies, single-account checks and joined id or name strings
 * from the list in its order.
 */
package com.ixlerex.apps.pwm.wealth.model.portfolio;

import android.text.TextUtils;

import com.ixlerex.apps.pwm.wealth.adapters.portfolio.PortfolioAccountAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AccountList implements Serializable {

    private final List<Account> list = new ArrayList<>();

    public AccountList(final List<Account> list) {
        set(list);
    }

    public AccountList(final Account... accounts) {
        set(accounts);
    }

    public void set(final List<Account> accounts) {
        this.list.clear();
        this.list.addAll(accounts);
    }

    public void set(final Account... accounts) {
        this.set(Arrays.asList(accounts));
    }

    public void set(final AccountList list) {
        this.set(list.getList());
    }

    /**
     * Returns the backing list itself, so adding or removing through it changes this AccountList
     * directly.
     */
    public List<Account> getList() {
        return this.list;
    }

    /**
     * Linear search that returns the first account whose id matches, or null when none does,
     * including on an empty list.
     */
    public Account getAccountById(final String accountId) {
        for (final Account account : list) {
            if (TextUtils.equals(account.getId(), accountId)) {
                return account;
            }
        }
        return null;
    }

    /**
     * Builds one selectable entry per account, in this list's order, and marks it selected when
     * filterList holds an account with the same id.
     */
    public List<PortfolioAccountAdapter.SelectableAccount> getSelectableAccounts(final AccountList filterList) {
        final List<PortfolioAccountAdapter.SelectableAccount> selectableList = new ArrayList<>();
        for (final Account item : list) {
            selectableList.add(new PortfolioAccountAdapter.SelectableAccount(item, filterList.contains(item)));
        }
        return selectableList;
    }

    public Currency[] getCurrencies() {

        // The set merges duplicates by Currency equality, so the array holds each distinct
        // currency once, in no guaranteed order; accounts without a currency are skipped.
        final Set<Currency> currencies = new HashSet<>();
        for (final Account account : list) {
            if (account.hasCurrency()) {
                currencies.add(account.getCurrency());
            }
        }
        return currencies.toArray(new Currency[currencies.size()]);
    }

    public Currency getUnifiedCurrency() {

        final List<Currency> currencies = new ArrayList<>();
        Currency currency;

        for (final Account account : list) {
            currency = account.getCurrency();
            if (account.hasCurrency() && !currencies.contains(currency)) {
                currencies.add(currency);
            }
        }

        // For example, accounts in CHF, CHF and one with no currency collect to [CHF] and return
        // CHF; CHF and EUR give two entries and return null, as does a list where no account has a
        // currency.
        if (currencies.size() > 1 || currencies.isEmpty()) {
            return null;
        }

        return currencies.get(0);
    }

    public void add(final Account account) {
        this.list.add(account);
    }

    public void remove(final Account account) {
        this.list.remove(account);
    }

    /**
     * Keeps only accounts whose id appears in filteredAccounts and preserves this list's order; an
     * empty filter empties the list.
     */
    public void filter(final AccountList filteredAccounts) {

        final List<Account> accounts = new ArrayList<>();

        for (final Account account : list) {
            if (filteredAccounts.contains(account)) {
                accounts.add(account);
            }
        }
        this.list.clear();
        this.list.addAll(accounts);
    }

    public boolean contains(final Account account) {

        for (final Account item : list) {
            if (item.equals(account)) {
                return true;
            }
        }
        return false;
    }

    public boolean hasOnlyOneAccount() {
        return this.list.size() == 1;
    }

    public boolean isConsolidation() {
        return this.list.size() > 1;
    }

    /**
     * Precondition: the list must not be empty, since get(0) throws otherwise.
     */
    public Account getAccount() {
        return this.list.get(0);
    }

    public String getAccountIds() {
        return joinAccounts(JoinType.BY_ID, ",");
    }

    public String getAccountNames() {
        return joinAccounts(JoinType.BY_NAME, ", ");
    }

    private String joinAccounts(final JoinType joinType, final String delimiter) {

        final StringBuilder result = new StringBuilder();
        for (final Account account : list) {
            // The delimiter goes before every entry after the first, e.g. ids "a" and "b" give
            // "a,b", and names "A" and "B" give "A, B".
            if (result.length() != 0) {
                result.append(delimiter);
            }

            switch (joinType) {
                case BY_ID:
                    result.append(account.getId());
                    break;
                case BY_NAME:
                    result.append(account.getName());
                    break;
            }
        }
        return result.toString();
    }

    public boolean isEmpty() {
        return this.list.isEmpty();
    }

    @Override
    public boolean equals(final Object o) {

        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final AccountList that = (AccountList) o;
        // Equality is order-sensitive: the same accounts in a different order are not equal.
        return list.equals(that.list);
    }

    @Override
    public int hashCode() {
        return list.hashCode();
    }

    private enum JoinType {BY_ID, BY_NAME}
}
