/*
 * Serializable value for a currency whose identity is its code alone. The name is only for
 * display, and neither field changes after construction.
 */
package com.ixlerex.apps.pwm.wealth.model.portfolio;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * A currency, e.g. code "CHF" and name "Swiss Franc". The fields keep the JSON names, so the
 * currency can also be read straight from { "code", "name" }. Two currencies are equal when their
 * codes are, whatever their display names.
 */
public class Currency implements Serializable {

    private String name;
    private String code;

    public Currency(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getCode() {
        return this.code;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // TextUtils.equals treats two null codes as equal, so two currencies without a code match
        // each other.
        return TextUtils.equals(code, ((Currency) o).code);
    }

    @Override
    public int hashCode() {
        // A null code hashes to 0, in step with equals treating null codes as equal.
        return code != null ? code.hashCode() : 0;
    }

}
