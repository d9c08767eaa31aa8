/*
 * Reads every account known to the injected AccountManager and stores each account's name and type
 * as a list under the "accounts" key of the shared Information. Both values pass through
 * nFingerprintDeviceCollectionFieldWithMd5 first.
 */
package com.ts.common.internal.core.collection.impl;

import android.accounts.Account;
import android.accounts.AccountManager;

import com.ts.common.api.core.collection.Collector;
import com.ts.common.api.core.collection.Information;
import com.ts.common.internal.core.logger.Log;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Collect account information from accounts which are synced to this device.
 */
public class AccountsCollector extends CollectorBase {
    private static final String TAG = Log.getLogTag(AccountsCollector.class);
    private AccountManager mAccountManager;

    /**
     * Account collector is built on AccountManager object
     * @param am
     */
    @Inject
    public AccountsCollector(AccountManager am) {
        mAccountManager = am;
    }

    @Override
    public String getID() {
        return "accounts";
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public boolean update(final Information info, final CollectorCallback callback, Map<String, Object> collectionParams) {
        try {
            // Any exception, including a failing getAccounts call, is logged and swallowed. The
            // method still returns true, so the executor counts this collector as finished either
            // way.
            Account[] contacts = mAccountManager.getAccounts();

            // With no accounts, the key is left out entirely rather than written as an empty list.
            if (contacts.length > 0) {
                List<Collectable> accountInfo = new LinkedList<Collectable>();

                for (final Account contact : contacts) {
                    Log.d(TAG, "Adding account with type: " + contact.type);
                    final Collectable item = new AccountData(contact.name, contact.type);
                    accountInfo.add(item);
                }

                info.putList(getID(), accountInfo);
            }
        } catch (Exception e) {
            Log.d(TAG, "Exception caught: " + e.getMessage(), e);
        }

        Log.d(TAG, "Collection sourceCollectionComplete");
        return true;
    }

    @Override
    public String toString() {
        return "AccountsCollector";
    }

    /**
     * Name and type are trimmed, lowercased, hex-encoded and MD5-hashed by the base class, so only
     * hex digests reach the output. A null field yields null, and JSONObject.put with a null value
     * leaves that key out.
     */
    private static class AccountData extends Collectable {
        public AccountData(final String accountName, final String accountType) {
            put("name", nFingerprintDeviceCollectionFieldWithMd5(accountName));
            put("type", nFingerprintDeviceCollectionFieldWithMd5(accountType));
        }
    }
}
