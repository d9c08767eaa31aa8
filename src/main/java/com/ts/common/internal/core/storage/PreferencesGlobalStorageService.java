/*
 * Keeps every global key/value pair in one JSON object held in memory and stored as a single
 * master-key-encrypted string under one preference. Construction first migrates plaintext entries
 * from the legacy global service, which uses the same "global" file name, and then decrypts the
 * stored record into memory. Each write or remove changes the JSON object and then re-encrypts and
 * stores the whole record, so every change costs a full flush. The string operations and the
 * migration synchronize on one static lock shared by every instance.
 */
package com.ts.common.internal.core.storage;

import android.content.Context;

import com.ts.common.api.core.common.PreferencesStorage;
import com.ts.common.api.core.encryption.Encryptor;
import com.ts.common.api.core.encryption.MasterKeyException;
import com.ts.common.api.core.storage.GlobalStorageService;
import com.ts.common.internal.core.logger.Log;

import java.nio.charset.Charset;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class PreferencesGlobalStorageService extends PreferencesStorage implements GlobalStorageService
{
    private static final String PREFS_GLOBAL_FILE_NAME = "global";

    private static final String PREF_MASTER_RECORD = ".pref.master.v1";

    private static final String TAG = Log.getLogTag(PreferencesGlobalStorageService.class);
    /**
     * Static, so instances built by separate factory calls still serialize their access to the
     * shared record and file.
     */
    private static final Object lock = new Object();
    private JSONObject mMasterRecord;
    private Encryptor mEncryptor;

    @Inject
    public PreferencesGlobalStorageService(Context context, Encryptor encryptor) {
        super(context, PREFS_GLOBAL_FILE_NAME);
        mEncryptor = encryptor;
        migrateToSecuredIfNeeded();
        readMasterRecord();
    }

    @Override
    public void clearAll() {
        // Resets memory before the file is wiped, and no flush follows. The master entry is
        // therefore absent afterwards, and the next construction runs migration again.
        mMasterRecord = new JSONObject();


        clearAllPrefs();
    }


    public void writeString(String key, String value){
        synchronized (lock)
        {
            try
            {
                mMasterRecord.put(key, value);
            } catch (JSONException e)
            {
                Log.e(TAG, "Failed to store value for key: " + key, e);
                // The failure is rethrown unchecked, and the flush below is skipped.
                throw new RuntimeException("Failed to store value for key: " + key, e);
            }

            flush();
        }
    }

    public String readString(String key){
        synchronized (lock)
        {
            // Returns null, not an empty string, for an absent key.
            return mMasterRecord.optString(key, null);
        }
    }

    public void removeString(String key){
        synchronized (lock)
        {
            mMasterRecord.remove(key);
            flush();
        }
    }

    private void readMasterRecord(){
        try
        {

            String encryptedValue = getStringPref(PREF_MASTER_RECORD);
            // The decrypted bytes are read as UTF-8 text and parsed as the JSON record.
            String decrypted = new String(mEncryptor.decryptWithMasterKey(encryptedValue), Charset.forName("UTF-8"));
            mMasterRecord = new JSONObject(decrypted);
        } catch (JSONException e)
        {
            Log.e(TAG, "failed to read storage", e);
            // Corrupt JSON is fatal and stops construction.
            throw new RuntimeException("failed to read storage", e);
        }catch (MasterKeyException e)
        {
            Log.e(TAG, "failed to decrypt storage, clearing", e);
            // A master-key failure is not fatal: all stored global data is discarded and an empty
            // record is used.
            clearAll();
        }
    }

    private void flush(){
        setStringPref(PREF_MASTER_RECORD, mEncryptor.encryptWithMasterKey(mMasterRecord.toString()));
    }


    private void migrateToSecuredIfNeeded(){
        synchronized (lock)
        {
            // The presence of the master entry marks migration as done; its absence, even after
            // clearAll, starts the migration again.
            if (!containsPref(PREF_MASTER_RECORD))
            {
                Log.d(TAG, "preforming migration to secure storage");
                JSONObject newMasterRecord = new JSONObject();// the new master record that will be encrypted and stored

                // Constructing the legacy service may run that service's own migration from the
                // older file name before getAll is read.
                LegacyPreferencesGlobalStorageService legacyPrefs = new LegacyPreferencesGlobalStorageService(mContext);
                Map<String, ?> pendingRecords = legacyPrefs.getAll();

                try
                {
                    for (Map.Entry<String, ?> entry : pendingRecords.entrySet())
                    {
                        // Copies every legacy entry, whatever its type, under its original key.
                        newMasterRecord.put(entry.getKey(), entry.getValue());
                    }
                }
                catch (JSONException e)
                {
                    Log.e(TAG, "failed to secure storage", e);
                    throw new RuntimeException("Failed to secure storage", e);
                }

                mMasterRecord = newMasterRecord;
                // store the encrypted value
                flush();

                // if we've reached this place it means that the new master record was successfully stored
                // clear the data from the legacy storage
                for (Map.Entry<String, ?> entry : pendingRecords.entrySet()){
                    // Runs only after flush has returned, so a failure while encrypting or storing
                    // leaves the legacy entries in place. The master entry is not in
                    // pendingRecords, so this loop does not remove it.
                    legacyPrefs.removeString(entry.getKey());
                }

            }
        }

    }

}
