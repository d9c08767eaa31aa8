/*
 * Stores typed app settings in the default SharedPreferences through the Preferences base class's
 * save, load and contains helpers. Each setting has a fixed key, and each getter supplies its own
 * fallback. Tutorial and menu-state keys are built by adding a suffix to a base key. getLocale
 * fills in and saves the app locale the first time it finds none stored.
 */
package com.ixlerex.apps.pwm.wealth.utils;

import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.calvetro.androidutils.Preferences;
import com.ixlerex.apps.pwm.wealth.app.Wealth;
import com.ixlerex.apps.pwm.wealth.helpers.LocaleHelper;
import com.ixlerex.apps.pwm.wealth.helpers.TutorialHelper;

public class NormalPreferences extends Preferences
{
    private static final String PREF_DISCLAIMER_TITLE = "disclaimer_title";
    private static final String PREF_DISCLAIMER_CONTENT = "disclaimer_content";
    private static final String PREF_ENCRYPTION_KEY = "encryption_key";
    private static final String PREF_FINGERPRINT_ENABLED = "fingerprint_enabled";
    private static final String PREF_MENU_STATE = "menu_state";

    private static final String PREF_APPROVAL_NOTIFICATIONS = "approval_notifications";
    private static final String PREF_DEFAULT_TAC_ACCEPTED = "default_tac_accepted";
    private static final String PREF_LAST_CHECK_VERSION = "last_check_version";
    private static final String PREF_LANGUAGE = "language";
    private static final String PREF_SETTING_UPDATE_REQUIRED = "setting_update_required";
    private static final String PREF_TUTORIAL = "tutorial";

    /**
     * An empty string stands for "not set" for the disclaimer and the locale.
     */
    private static final String DEFAULT_BLANK = "";

    public NormalPreferences()
    {
        // Needs Wealth.context() to be available when the object is created.
        super(PreferenceManager.getDefaultSharedPreferences(Wealth.context()));
    }

    public void saveDisclaimer(String title, String content)
    {
        save(PREF_DISCLAIMER_TITLE, title);
        save(PREF_DISCLAIMER_CONTENT, content);
    }

    public String getDisclaimerTitle()
    {
        return load(PREF_DISCLAIMER_TITLE, DEFAULT_BLANK);
    }

    public String getDisclaimerContent()
    {
        return load(PREF_DISCLAIMER_CONTENT, DEFAULT_BLANK);
    }

    public boolean hasDisclaimer()
    {
        // Both parts must be non-empty; for example, a saved title with a blank content gives
        // false.
        return !TextUtils.isEmpty(getDisclaimerTitle()) && !TextUtils.isEmpty(getDisclaimerContent());
    }

    public void saveEncryptionKey(byte[] encryptionKey)
    {
        try
        {
            // A failure while saving the bytes is logged and swallowed, so the key may stay
            // absent.
            save(PREF_ENCRYPTION_KEY, encryptionKey);
        }
        catch (Exception e)
        {
            Logger.error(e);
        }
    }

    public byte[] getEncryptionKey()
    {
        // Returns an empty array when nothing is stored.
        return load(PREF_ENCRYPTION_KEY, new byte[] {});
    }

    public boolean hasEncryptionKey()
    {
        // Tests only that the key exists, not the length of the stored bytes.
        return contains(PREF_ENCRYPTION_KEY);
    }

    public void enabledFingerprint(boolean enabled)
    {
        save(PREF_FINGERPRINT_ENABLED, enabled);
    }

    public boolean isFingerprintEnabled()
    {
        return load(PREF_FINGERPRINT_ENABLED, false);
    }

    public void approvalNotifications(boolean activate)
    {
        save(PREF_APPROVAL_NOTIFICATIONS, activate);
    }

    public boolean approvalNotifications()
    {
        // Defaults to true when never set, so approval notifications are on until turned off.
        return load(PREF_APPROVAL_NOTIFICATIONS, true);
    }

    public void defaultTacAccepted()
    {
        // One-way flag; this class has no method that sets it back to false.
        save(PREF_DEFAULT_TAC_ACCEPTED, true);
    }

    public boolean isDefaultTacAccepted()
    {
        return load(PREF_DEFAULT_TAC_ACCEPTED, false);
    }

    public void saveLastCheckVersion(long lastCheck)
    {
        save(PREF_LAST_CHECK_VERSION, lastCheck);
    }

    public long getLastCheckVersion()
    {
        // 0 means no version check has been recorded yet.
        return load(PREF_LAST_CHECK_VERSION, 0L);
    }

    public void saveLocale(String locale)
    {
        // Stores the value returned by LocaleHelper.validLocale, which may differ from the
        // argument passed in.
        save(PREF_LANGUAGE, LocaleHelper.validLocale(locale));
    }

    public String getLocale()
    {
        String locale = load(PREF_LANGUAGE, DEFAULT_BLANK);

        // On first use the app locale is taken and saved, so later calls return that stored value
        // instead of asking LocaleHelper again.
        if (TextUtils.isEmpty(locale))
        {
            locale = LocaleHelper.appLocale();
            saveLocale(locale);
        }

        return locale;
    }

    public void saveOnboardDisplayed()
    {
        // The onboarding flag is kept under the setting_update_required key; this class only ever
        // sets it to true.
        save(PREF_SETTING_UPDATE_REQUIRED, true);
    }

    public boolean isOnboardDisplayed()
    {
        return load(PREF_SETTING_UPDATE_REQUIRED, false);
    }

    public boolean isTutorialShowed(TutorialHelper tutorialHelper) {
        // One key per tutorial constant; a constant named X is read from "tutorial_X" and is false
        // until saveTutorialShowed runs for it.
        return load(PREF_TUTORIAL + "_" + tutorialHelper.name(), false);
    }

    public void saveTutorialShowed(TutorialHelper tutorialHelper) {
        save(PREF_TUTORIAL + "_" + tutorialHelper.name(), true);
    }

    public void saveMenuState(String menuName, String menuState)
    {
        // Menu name "markets" is stored under "menu_state_markets"; menus with different names
        // never share a value.
        save(PREF_MENU_STATE + "_" + menuName, menuState);
    }

    public String getMenuState(String menuName, String defaultState)
    {
        // The caller's default comes back until saveMenuState has written that menu's key.
        return load(PREF_MENU_STATE + "_" + menuName, defaultState);
    }
}
