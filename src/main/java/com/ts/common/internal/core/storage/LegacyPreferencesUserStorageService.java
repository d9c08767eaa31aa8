/*
 * Gives access to one user's legacy preferences file, named "user." plus the username. It holds
 * the device id, the bound flag, a fingerprint signature alias, an eye-auth public key, and an
 * encryption alias and salt for each authentication method. Per-method keys are built by the two
 * static helpers from the method's methodName, so each method has its own pair of entries. An
 * empty file is filled on construction through the inherited migrate, using the bare username as
 * the source name.
 */
package com.ts.common.internal.core.storage;

import android.content.Context;
import android.util.Base64;

import com.ts.common.api.core.common.PreferencesStorage;
import com.ts.common.internal.core.web.data.controlflow.authentication.AuthenticationMethodType;

@Deprecated
public class LegacyPreferencesUserStorageService extends PreferencesStorage {
    private static final String PREFS_USER_FILE_NAME_PREFIX = "user.";
    private static final String PREF_NAME_BOUND = "bound";
    private static final String PREF_NAME_DEVICE_ID = "device_id";
    private static final String AUTH_KEY_PREFIX = "auth.key.";
    private static final String PREF_AUTH_DATA_ENC_ALIAS = ".enc_alias";
    private static final String PREF_AUTH_DATA_SALT_POSTFIX = ".salt";
    private static final String PREF_EYEAUTH_PUB_KEY = ".pref.eyeauth.pub_key";
    private static final String PREF_FINGER_AUTH_ALIAS = ".pref.finger.signature_alias";


    private final String mUsername;

    public LegacyPreferencesUserStorageService(Context context, String userName) {
        super(context, PREFS_USER_FILE_NAME_PREFIX + userName);

        // check if we need to migrate the old prefs to the new location
        if (isEmpty()) {
            // The source name is the bare username without the "user." prefix, the same form of
            // name the global legacy scan opens.
            migrate(userName);
        }

        mUsername = userName;
    }

    public void clearAll() {
        clearAllPrefs();
    }

    public String getUser() {
        return mUsername;
    }

    public String getDeviceId() {
        return getStringPref(PREF_NAME_DEVICE_ID);
    }


    public boolean hasAuthData(AuthenticationMethodType authType) {
        String encAlias = getStringPref(getEncAliasPrefName(authType));
        String salt = getStringPref(getSaltPrefName(authType));
        // Both entries must be present; an alias without its salt, or a salt without its alias,
        // counts as no data.
        return (encAlias != null) && (salt != null);
    }

    public byte[] getStoredSalt(AuthenticationMethodType authType) {
        String encodedSalt = getStringPref(getSaltPrefName(authType));
        // Decodes the salt preference as NO_WRAP Base64 back to raw bytes; hasAuthData reports
        // whether this entry exists.
        return Base64.decode(encodedSalt, Base64.NO_WRAP);

    }

    public String getEncAlias(AuthenticationMethodType authType) {
        return getStringPref(getEncAliasPrefName(authType));
    }

    public boolean isBound() {
        return getBoolPref(PREF_NAME_BOUND);
    }

    public String getFingerprintSignatureAlias() {
        return getStringPref(PREF_FINGER_AUTH_ALIAS);
    }

    public void setEyeAuthPublicKey(String publicKey) {
        setStringPref(PREF_EYEAUTH_PUB_KEY, publicKey);
    }

    public String getEyeAuthPublicKey() {
        return getStringPref(PREF_EYEAUTH_PUB_KEY);
    }


    private static String getEncAliasPrefName(AuthenticationMethodType authType) {
        // Example: a method whose methodName is "m" gives "auth.key.m.enc_alias".
        return AUTH_KEY_PREFIX + authType.methodName() + PREF_AUTH_DATA_ENC_ALIAS;
    }

    private static String getSaltPrefName(AuthenticationMethodType authType) {
        // Same scheme with ".salt", for example "auth.key.m.salt".
        return AUTH_KEY_PREFIX + authType.methodName() + PREF_AUTH_DATA_SALT_POSTFIX;
    }
}
