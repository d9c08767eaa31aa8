/*
 * Counts the rows the ContentResolver returns for the contacts URI and stores that number as
 * "contacts_count" under the "contacts" section. No contact fields are read or stored.
 */
package com.ts.common.internal.core.collection.impl;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.ts.common.api.core.collection.Collector;
import com.ts.common.api.core.collection.Information;
import com.ts.common.internal.core.logger.Log;

import java.util.Map;

import javax.inject.Inject;

/**
 * Collect contacts of current user.
 */
public class ContactsCollector extends CollectorBase {
    private static final String TAG = Log.getLogTag(ContactsCollector.class);
    private static final String COUNT_TAG = "contacts_count";
    private static final String[] QUERY_COLUMNS = {ContactsContract.Data.LOOKUP_KEY};

    private ContentResolver mContentResolver;

    /**
     * Contacts collector is built on ContentResolver object
     * @param resolver
     */
    @Inject
    public ContactsCollector(ContentResolver resolver) {
        mContentResolver = resolver;
    }

    @Override
    public String getID() {
        return "contacts";
    }

    @Override
    public boolean update(final Information info, final CollectorCallback callback, Map<String, Object> collectionParams) {
        Log.d(TAG, "Collecting contacts info");

        // A null count from a failed query is passed on as is. putIfNotNullOrEmpty decides whether
        // anything is stored.
        info.putIfNotNullOrEmpty(getID(), COUNT_TAG, getContactsCount());

        Log.d(TAG, "Collection sourceCollectionComplete");
        return true;
    }

    private Integer getContactsCount() {
        Integer contactsCount = null;

        Cursor cur = null;

        try {
            // A null projection requests all columns, though only the row count is used.
            cur = mContentResolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
            if (cur != null) {
                contactsCount = cur.getCount();
            } else
                Log.e(TAG, "Contacts query failed, cursor is null");
        } catch (final Exception exc) {
            Log.e(TAG, "Caught exception when trying to access contacts", exc);
        } finally {
            if (cur != null)
                cur.close();
        }

        // Null means the count could not be obtained, which is distinct from 0 for an empty
        // contact list.
        return contactsCount;
    }

    @Override
    public String toString() {
        return "ContactsCollector";
    }
}
