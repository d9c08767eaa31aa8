/*
 * Serializable bank account value with id, name, IBAN, BIC and currency. Identity is the id alone:
 * equals and hashCode ignore every other field, and AccountList relies on this for contains and
 * filtering. Getters replace a missing IBAN or BIC with an empty string and a missing currency
 * code with "n/a".
 */
package com.ixlerex.apps.pwm.wealth.model.portfolio;

import android.text.TextUtils;

import java.io.Serializable;

public class Account implements Serializable {

    private final String id;
    private final String name;
    private final String iban;
    private final String bic;
    private final Currency currency;

    public Account(String id,
                   String name,
                   String iban,
                   String bic,
                   Currency currency) {
        this.id = id;
        this.name = name;
        this.iban = iban;
        this.bic = bic;
        this.currency = currency;
    }

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getIban() {
        return TextUtils.isEmpty(iban) ? "" : formatIban(iban);
    }

    /**
     * Inserts a space after each group of four characters because the counter resets once it
     * reaches four, so "ABCD1234EF" becomes "ABCD 1234 EF". A space is only added ahead of a
     * following character, so eight characters give "ABCD 1234" with no trailing space.
     */
    private String formatIban(final String unformatted) {

        int i = 0;
        final StringBuilder formatted = new StringBuilder();
        for (final char c : unformatted.toCharArray()) {
            if (i == 4) {
                formatted.append(" ");
                i = 0;
            }

            i++;
            formatted.append(c);
        }
        return formatted.toString().trim();
    }

    public String getBic() {
        return TextUtils.isEmpty(bic) ? "" : bic;
    }

    public boolean hasCurrency() {
        return this.currency != null;
    }

    public Currency getCurrency() {
        return this.currency;
    }

    public String getReferenceCurrency() {
        return this.currency != null ? this.currency.getCode() : "n/a";
    }

    @Override
    public String toString() {
        return this.name;
    }

    @Override
    public boolean equals(final Object o) {

        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Account account = (Account) o;
        return TextUtils.equals(id, account.id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
