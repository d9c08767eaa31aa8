/*
 * Stores user and session values in the app's default SharedPreferences, passing stored strings
 * through Wealth.security() on the way in and out. Plain strings go through saveEncrypted and
 * getEncrypted. The portfolio account list and its currency are instead Java-serialized, encrypted
 * as bytes and Base64-encoded, because preferences hold only strings. Read failures are logged and
 * turned into a blank string, an empty AccountList or null rather than an exception. The has...
 * checks test key presence, and for the token and manager they also require a non-blank decrypted
 * value.
 */
package com.ixlerex.apps.pwm.wealth.utils;

import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.calvetro.androidutils.Encoding;
import com.calvetro.androidutils.Preferences;
import com.ixlerex.apps.pwm.wealth.app.Wealth;
import com.ixlerex.apps.pwm.wealth.model.portfolio.AccountList;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Currency;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class SecuredPreferences extends Preferences
{
    private static final String PREF_TOKEN = "token";
    private static final String PREF_REGISTERED_USERNAME = "registered_username";
    private static final String PREF_REMEMBER_USERNAME = "remember_username";
    private static final String PREF_DRAFT_MESSAGE = "draft_message";
    private static final String PREF_PORTFOLIO_ACCOUNTS = "portfolio_accounts";
    private static final String PREF_PORTFOLIO_ACCOUNTS_CURRENCY = "portfolio_accounts_currency";
    private static final String PREF_DEFAULT_MANAGER = "default_manager";
    private static final String PREF_LOCATION = "location";
    private static final String PREF_DEVICE_ID = "device_id";
    private static final String PREF_USER_ID = "user_id";
    private static final String PREF_LOCATION_NAME = "location_name";

    /**
     * Serves both as the default for load and as the value stored for a cleared portfolio list or
     * currency. Readers treat it as "nothing stored".
     */
    private static final String DEFAULT_BLANK = "";

    public SecuredPreferences()
    {
        // Uses the application-wide default preferences file, so these keys sit beside any other
        // entries written to that same file.
        super(PreferenceManager.getDefaultSharedPreferences(Wealth.context()));
    }

    /**
     * A null or empty value is skipped, so any earlier ciphertext under the key stays in place;
     * remove is the way to clear. Encryption or save failures are only logged, so the caller
     * cannot tell that the value was not stored.
     */
    private void saveEncrypted(String key, String value)
    {
        try
        {
            if (!TextUtils.isEmpty(value))
            {
                save(key, Wealth.security().encrypt(value));
            }
        }
        catch (Exception e)
        {
            Logger.error(e);
        }
    }

    /**
     * A missing or empty entry comes back as the empty string without a decrypt. A decrypt failure
     * is logged and also yields the empty string, so blank means absent, cleared or unreadable
     * alike.
     */
    private String getEncrypted(String key)
    {
        try
        {
            String encryptedValue = load(key, DEFAULT_BLANK);

            if (TextUtils.isEmpty(encryptedValue))
            {
                return encryptedValue;
            }
            else
            {
                return Wealth.security().decrypt(encryptedValue);
            }
        }
        catch (Exception e)
        {
            Logger.error(e);
        }

        return DEFAULT_BLANK;
    }

    public void clearDeviceToken()
    {
        remove(PREF_TOKEN);
    }

    public String deviceToken()
    {
        return getEncrypted(PREF_TOKEN);
    }

    /**
     * Requires both the key and a non-blank decrypted token, so an entry that no longer decrypts
     * counts as absent.
     */
    public boolean hasDeviceToken()
    {
        boolean result = contains(PREF_TOKEN);
        return result && !TextUtils.isEmpty(deviceToken());
    }

    public void saveUserId(String userId)
    {
        saveEncrypted(PREF_USER_ID, userId);
    }

    public String getUserId()
    {
        return getEncrypted(PREF_USER_ID);
    }

    /**
     * Checks only that the key exists and does not decrypt it, unlike hasDeviceToken and
     * hasManagerId.
     */
    public boolean hasUserId()
    {
        return contains(PREF_USER_ID);
    }

    public void saveDeviceId(String deviceId)
    {
        saveEncrypted(PREF_DEVICE_ID, deviceId);
    }

    public String getDeviceId()
    {
        return getEncrypted(PREF_DEVICE_ID);
    }

    /**
     * The name is trimmed and lowercased before storing and normalized again on read. For example,
     * " User1 " and "user1" end up as the same stored name.
     */
    public void saveRegisteredUsername(String username)
    {
        saveEncrypted(PREF_REGISTERED_USERNAME, username.trim().toLowerCase());
    }

    public String getRegisteredUsername()
    {
        return getEncrypted(PREF_REGISTERED_USERNAME).trim().toLowerCase();
    }

    public void saveManagerId(String managerId)
    {
        saveEncrypted(PREF_DEFAULT_MANAGER, managerId);
    }

    public String getManagerId()
    {
        return getEncrypted(PREF_DEFAULT_MANAGER);
    }

    public boolean hasManagerId()
    {
        boolean result = contains(PREF_DEFAULT_MANAGER);
        return result && !TextUtils.isEmpty(getManagerId());
    }

    /**
     * Writes code and name as two separate entries. An empty argument leaves that entry's old
     * value, per saveEncrypted.
     */
    public void saveLocation(String locationCode, String locationName)
    {
        saveEncrypted(PREF_LOCATION, locationCode);
        saveEncrypted(PREF_LOCATION_NAME, locationName);
    }

    public void saveLocationName(String locationName)
    {
        saveEncrypted(PREF_LOCATION_NAME, locationName);
    }

    public String getLocationCode()
    {
        return getEncrypted(PREF_LOCATION);
    }

    public String getLocationName()
    {
        return getEncrypted(PREF_LOCATION_NAME);
    }

    public void saveRememberUsername(String username)
    {
        saveEncrypted(PREF_REMEMBER_USERNAME, username);
    }

    public void clearRememberUsername()
    {
        remove(PREF_REMEMBER_USERNAME);
    }

    public String getRememberUsername()
    {
        return getEncrypted(PREF_REMEMBER_USERNAME);
    }

    /**
     * Each draft lives under its own key, draft_message_<id>; for example, id 42 gives
     * draft_message_42. Empty or null text removes the key, because saveEncrypted alone would keep
     * the old draft.
     */
    public void saveDraftMessage(String id, CharSequence value)
    {
        String key = PREF_DRAFT_MESSAGE + "_" + id;

        if (TextUtils.isEmpty(value))
        {
            remove(key);
        }
        else
        {
            saveEncrypted(key, value.toString());
        }
    }

    public String getDraftMessage(String id)
    {
        return getEncrypted(PREF_DRAFT_MESSAGE + "_" + id);
    }

    /**
     * Null writes the blank marker, which getPortfolioAccounts reads back as a new empty list.
     * Otherwise Java serialization is used, so AccountList and everything it holds must be
     * Serializable, with class versions compatible with older saves for those to load.
     */
    public void savePortfolioAccounts(AccountList list)
    {
        if (list == null)
        {
            save(PREF_PORTFOLIO_ACCOUNTS, DEFAULT_BLANK);
        }
        else
        {
            try
            {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                ObjectOutputStream out = new ObjectOutputStream(bos);
                out.writeObject(list);
                // Closing flushes the object stream into bos before its bytes are taken.
                out.close();

                byte[] bytes = bos.toByteArray();
                // Base64 turns the encrypted bytes into text for the string preference.
                save(PREF_PORTFOLIO_ACCOUNTS, Encoding.toBase64(Wealth.security().encrypt(bytes)));
            }
            catch (IOException e)
            {
                Logger.error(e);
            }
        }
    }

    /**
     * Loads the stored list, applies AccountList.filter with the given accounts and writes the
     * result back. With nothing stored, an empty list goes through filter and is saved.
     */
    public void filterSavedPortfolioAccounts(AccountList accounts)
    {
        AccountList filtered = getPortfolioAccounts();
        filtered.filter(accounts);
        savePortfolioAccounts(filtered);
    }

    /**
     * Reverses savePortfolioAccounts: Base64 decode, decrypt, deserialize, cast. A blank entry,
     * and any failure including a class mismatch or a bad cast, is answered with a new empty list.
     */
    public AccountList getPortfolioAccounts()
    {
        String bytes = load(PREF_PORTFOLIO_ACCOUNTS, DEFAULT_BLANK);

        if (TextUtils.isEmpty(bytes))
        {
            return new AccountList();
        }
        else
        {
            try
            {
                byte[] message = Encoding.fromBase64(bytes);
                byte[] decrypt = Wealth.security().decrypt(message);

                ByteArrayInputStream bis = new ByteArrayInputStream(decrypt);
                ObjectInputStream in = new ObjectInputStream(bis);
                Object object = in.readObject();
                in.close();

                return (AccountList) object;
            }
            catch (Exception e)
            {
                Logger.error(e);
                return new AccountList();
            }
        }
    }

    /**
     * Uses the same encoding as savePortfolioAccounts; null stores the blank marker.
     */
    public void savePortfolioAccountsCurrency(Currency currency)
    {
        if (currency == null)
        {
            save(PREF_PORTFOLIO_ACCOUNTS_CURRENCY, DEFAULT_BLANK);
        }
        else
        {
            try
            {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                ObjectOutputStream out = new ObjectOutputStream(bos);
                out.writeObject(currency);
                out.close();

                byte[] bytes = bos.toByteArray();
                save(PREF_PORTFOLIO_ACCOUNTS_CURRENCY, Encoding.toBase64(Wealth.security().encrypt(bytes)));
            }
            catch (IOException e)
            {
                Logger.error(e);
            }
        }
    }

    /**
     * Returns null both when nothing is stored and when decoding fails, so callers must handle
     * null.
     */
    public Currency getPortfolioAccountsCurrency()
    {
        String bytes = load(PREF_PORTFOLIO_ACCOUNTS_CURRENCY, DEFAULT_BLANK);

        if (TextUtils.isEmpty(bytes))
        {
            return null;
        }
        else
        {
            try
            {
                byte[] message = Encoding.fromBase64(bytes);
                byte[] decrypt = Wealth.security().decrypt(message);

                ByteArrayInputStream bis = new ByteArrayInputStream(decrypt);
                ObjectInputStream in = new ObjectInputStream(bis);
                Object object = in.readObject();
                in.close();

                return (Currency) object;
            }
            catch (Exception e)
            {
                Logger.error(e);
                return null;
            }
        }
    }
}
