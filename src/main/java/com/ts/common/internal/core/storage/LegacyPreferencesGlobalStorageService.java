/*
 * Reads and writes the plaintext "global" preferences file, which holds a last-username entry, a
 * set of known usernames and arbitrary string keys. When the file has no entries at construction,
 * it is filled from the older file name through the inherited migrate, and the last username is
 * then loaded into the pending field. getKnownUsernames falls back to scanning every file in the
 * app's shared_prefs directory for a legacy "bound" flag, and it caches what it finds.
 * PreferencesGlobalStorageService uses getAll on this class to move its entries into encrypted
 * storage.
 */
package com.ts.common.internal.core.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.ts.common.api.core.common.PreferencesStorage;
import com.ts.common.api.core.storage.GlobalStorageService;
import com.ts.common.internal.core.logger.Log;

import java.io.File;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

@Deprecated
public class LegacyPreferencesGlobalStorageService extends PreferencesStorage implements GlobalStorageService
{
    private static final String PREFS_GLOBAL_FILE_NAME = "global";
    private static final String PREFS_GLOBAL_OLD_FILE_NAME = "com.ts.common.internal.core.storage.PreferencesGlobalStorageService";

    private static final String PREF_KNOWN_USERNAMES = ".pref.known_usernames";
    private static final String PREF_LAST_USERNAME = ".pref.last_username";

    private static final String LEGACY_USER_PREFS_PREFIX = "com.ts.prefs.user.";
    private static final String LEGACY_PREF_NAME_BOUND = "bound";

    private static final String TAG = Log.getLogTag(LegacyPreferencesGlobalStorageService.class);

    /**
     * Starts as the stored last username, is replaced by setCurrentUsername and is set to null by
     * clearAll. Nothing here writes it back to preferences.
     */
    private String mPendingUsername;

    @Inject
    public LegacyPreferencesGlobalStorageService(Context context)
    {
        super(context, PREFS_GLOBAL_FILE_NAME);

        // check if we need to migrate the old prefs to the new location
        if (isEmpty()) {
            // Runs only when the global file has no entries, so data already under the new name
            // takes priority over the old file.
            migrate(PREFS_GLOBAL_OLD_FILE_NAME);
        }
        mPendingUsername = getLastLoggedUsername();

    }

    @Override
    public void clearAll() {
        clearAllPrefs();
        // Also clears the in-memory pending name, so it does not outlive the wiped preferences.
        mPendingUsername = null;
    }

    public Map<String, ?> getAll() {
        return getPreferences().getAll();
    }

    public String getLastLoggedUsername() {
        return getStringPref(PREF_LAST_USERNAME);
    }


    public void setCurrentUsername(String username) {
        // Only updates the in-memory field; the last-username preference stays as it was.
        mPendingUsername = username;
    }

    public Set<String> getKnownUsernames()
    {
        Set<String> knownUsernames = getStringSetPref(PREF_KNOWN_USERNAMES);
        // An empty stored set triggers the legacy directory scan; a non-empty set is returned as
        // is, without rescanning.
        if (knownUsernames.isEmpty()) {
            Log.d(TAG, "No known usernames in preferences, checking individual files");
            knownUsernames = getLegacyKnownUsernames();
            // An empty scan result is not written, so the scan repeats on every call until some
            // bound user is found.
            if (!knownUsernames.isEmpty()) {
                // store the known usernames in the global store for quicker access
                setStringSetPref(PREF_KNOWN_USERNAMES, knownUsernames);
            }
        }
        return knownUsernames;
    }

    public void writeString(String key, String value){
        setStringPref(key, value);
    }

    public String readString(String key){
        return getStringPref(key);
    }

    public void removeString(String key){
        removeStringPref(key);
    }

    public void removeKnownUsername(String username)
    {
        Set<String> knownUsernames = getStringSetPref(PREF_KNOWN_USERNAMES);
        // A username that is not in the set leaves the preference untouched and writes nothing.
        if (knownUsernames.contains(username)) {
            knownUsernames.remove(username);
            setStringSetPref(PREF_KNOWN_USERNAMES, knownUsernames);
        }
    }

    private Set<String> getLegacyKnownUsernames()
    {
        Set<String> usernames = new HashSet<>();

        // The directory sits under the app's data directory, where Android keeps preference XML
        // files.
        File sharedPreferencesDir = new File(mContext.getApplicationInfo().dataDir, "shared_prefs");
        // A missing path, or one that is not a directory, yields an empty set rather than an
        // error.
        if ((!sharedPreferencesDir.exists()) || (!sharedPreferencesDir.isDirectory())) {
            return usernames;
        }

        String[] prefsFileNames = sharedPreferencesDir.list();

        for (String prefsFileName : prefsFileNames) {
            Log.d(TAG, "Inspecting preferences file " + prefsFileName);

            String possibleUsername = prefsFileName;

            // if the file has xml suffix, trim it
            if (possibleUsername.endsWith(".xml")) {
                // Drops the four characters of ".xml".
                possibleUsername = prefsFileName.substring(0, prefsFileName.length() - 4);
                Log.d(TAG, "Suspect ends with xml, normalized to " + possibleUsername);
            }

            // if the file has the prefs prefix, trim it
            if (possibleUsername.startsWith(LEGACY_USER_PREFS_PREFIX)) {
                // Example: "com.ts.prefs.user.u1.xml" becomes "com.ts.prefs.user.u1" and then
                // "u1". A file without the prefix keeps its trimmed name, so every preferences
                // file in the directory is probed.
                possibleUsername = possibleUsername.substring(LEGACY_USER_PREFS_PREFIX.length(),
                                                              possibleUsername.length());
                Log.d(TAG, "Suspect starts with prefix, normalized to " + possibleUsername);
            }
            // Opens preferences named by the trimmed name, not the original file name; for the
            // example above that is "u1".
            SharedPreferences sp = mContext.getSharedPreferences(possibleUsername, Context.MODE_PRIVATE);

            Boolean b = sp.getBoolean(LEGACY_PREF_NAME_BOUND, false);

            // Only files whose "bound" boolean is true count; a missing key reads as false.
            if (b) {
                Log.d(TAG, "Suspect is a bound user: " + possibleUsername);
                usernames.add(possibleUsername);
            }
        }

        return usernames;
    }
}
