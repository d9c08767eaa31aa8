/*
 * Models a publication terms agreement whose acceptance is kept as a status string; isAccepted,
 * invert and update all read or write that one string, and getCategory maps the stored category
 * code onto the Category enum.
 */
package com.ixlerex.apps.pwm.wealth.model.terms;

import android.text.TextUtils;

public class PublicationTerms {

    public enum Category {
        FINANCIAL_VIEWS("FINANCIAL_VIEWS"),
        INVESTMENT_INSIGHTS("INVESTMENT_INSIGHTS");

        final String code;

        Category(String code) {
            this.code = code;
        }

        public String code() {
            return code;
        }

        public static Category fromCode(String code) {
            for (Category category : values()) {
                if (TextUtils.equals(code, category.code)) {
                    return category;
                }
            }

            // Unknown, empty or null codes give null, so getCategory returns null for the default
            // empty category.
            return null;
        }
    }

    private static final String PENDING = "PENDING";
    private static final String ACCEPTED = "ACCEPTED";

    private String agreementStatus = "";
    private String category = "";
    private String name;
    private Terms terms;

    public Terms getTerms() {
        return terms;
    }

    public boolean isAccepted() {
        return TextUtils.equals(agreementStatus, ACCEPTED);
    }

    public void invert() {
        // Flips the state: an accepted agreement becomes PENDING, and anything else, including the
        // initial empty status, becomes ACCEPTED.
        update(!isAccepted());
    }

    public void update(boolean accepted) {
        if (accepted) {
            agreementStatus = ACCEPTED;
        } else {
            agreementStatus = PENDING;
        }
    }

    public String getName() {
        return name;
    }

    public Category getCategory() {
        return Category.fromCode(category);
    }
}
