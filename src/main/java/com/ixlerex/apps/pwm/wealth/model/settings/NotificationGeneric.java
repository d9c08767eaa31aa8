/*
 * Notification setting holding a type code and account ids, with checks that say which kind of
 * notification it is by comparing the type against fixed codes.
 */
package com.ixlerex.apps.pwm.wealth.model.settings;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class NotificationGeneric {

    /**
     * Both fields start with non-null defaults, so if nothing overwrites them the checks return
     * false and getAccountIds returns an empty list.
     */
    private String type = "";
    private List<String> accountIds = new ArrayList<>();

    public boolean isSecureCommunication() {
        return TextUtils.equals(type, "SECUREMESSAGE");
    }

    public boolean isPublicationFinancialViews() {
        return TextUtils.equals(type, "PUBLICATION.FINANCIAL_VIEWS");
    }

    public boolean isTransactionInvestments() {
        return TextUtils.equals(type, "TRANSACTION.INVESTMENTS");
    }

    public boolean isTransactionDeposits() {
        return TextUtils.equals(type, "TRANSACTION.DEPOSITS_WITHDRAWALS");
    }

    public boolean isTransactionIncome() {
        return TextUtils.equals(type, "TRANSACTION.INCOME_OTHERS");
    }

    public boolean isTransactionSecurities() {
        return TextUtils.equals(type, "TRANSACTION.SECURITIES_EVENTS");
    }

    public boolean isDocument() {
        // Matches any type that starts with "DOCUMENT", such as "DOCUMENT.LETTER", while the other
        // checks need an exact match; indexOf returns 0 only for that prefix.
        return TextUtils.indexOf(type, "DOCUMENT") == 0;
    }

    public String getType() {
        return type;
    }

    public List<String> getAccountIds() {
        // Returns the stored list itself, not a copy.
        return accountIds;
    }
}
