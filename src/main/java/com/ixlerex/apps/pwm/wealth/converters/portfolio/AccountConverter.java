/*
 * Builds Account models from parsed JSON accounts. convert runs the id and name through the
 * inherited getStringNotEmpty check, while convertAcceptNull passes both through
 * getStringAcceptNull instead. Both copy iban and bic unchecked and resolve the reference currency
 * through CurrencyConverter, falling back to null on any failure. fromJsonList applies convert to
 * a whole list.
 */
package com.ixlerex.apps.pwm.wealth.converters.portfolio;

import com.ixlerex.apps.pwm.wealth.api.portfolio.json.JsonAccount;
import com.ixlerex.apps.pwm.wealth.converters.base.BaseConverter;
import com.ixlerex.apps.pwm.wealth.converters.base.InvalidJsonObjectException;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Account;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Currency;
import com.ixlerex.apps.pwm.wealth.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class AccountConverter extends BaseConverter {

    public Account convert(JsonAccount jsonAccount) throws InvalidJsonObjectException {

        if (jsonAccount == null) {
            throw new InvalidJsonObjectException(null, "Empty JSON");
        }

        String id = getStringNotEmpty(jsonAccount, jsonAccount.id, "Invalid id");
        String name = getStringNotEmpty(jsonAccount, jsonAccount.name, "Invalid name");
        String iban = jsonAccount.iban;
        String bic = jsonAccount.bic;
        Currency referenceCurrency = getCurrency(jsonAccount);

        return new Account(id, name, iban, bic, referenceCurrency);
    }

    public Account convertAcceptNull(JsonAccount jsonAccount) throws InvalidJsonObjectException {

        if (jsonAccount == null) {
            throw new InvalidJsonObjectException(null, "Empty JSON");
        }

        String id = getStringAcceptNull(jsonAccount.id);
        String name = getStringAcceptNull(jsonAccount.name);
        String iban = jsonAccount.iban;
        String bic = jsonAccount.bic;
        Currency referenceCurrency = getCurrency(jsonAccount);

        return new Account(id, name, iban, bic, referenceCurrency);
    }

    /**
     * Any exception from CurrencyConverter, including the InvalidJsonObjectException it throws for
     * a null referenceCurrency, yields null, so a bad currency never makes an account fail.
     */
    private Currency getCurrency(JsonAccount jsonAccount) {
        try {
            return new CurrencyConverter().convert(jsonAccount.referenceCurrency);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A null list gives an empty list. Each element whose convert throws is logged and skipped:
     * with three inputs where the second throws, the result holds the first and third in input
     * order.
     */
    public List<Account> fromJsonList(List<JsonAccount> jsonAccounts) {

        List<Account> accounts = new ArrayList<>();

        if (jsonAccounts != null) {
            for (JsonAccount jsonAccount : jsonAccounts) {
                try {
                    accounts.add(convert(jsonAccount));
                } catch (Exception e) {
                    Logger.error(e);
                }
            }
        }

        return accounts;
    }

}
