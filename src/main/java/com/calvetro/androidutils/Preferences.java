/*
 * Subclasses call the protected save and load pairs with their own keys. Every write opens its own
 * editor and applies it, so each save is a separate commit, and a load right after it already sees
 * the new value.
 */
package com.calvetro.androidutils;

import android.content.SharedPreferences;

/**
 * Typed access to a SharedPreferences file. Subclasses name the keys; each value is read back with
 * the type it was saved with.
 */
public abstract class Preferences
{
    private final SharedPreferences preferences;

    protected Preferences(SharedPreferences preferences)
    {
        this.preferences = preferences;
    }

    protected void save(String key, String value)
    {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // failed disk write is not reported here.
        preferences.edit().putString(key, value).apply();
    }

    protected void save(String key, boolean value)
    {
        preferences.edit().putBoolean(key, value).apply();
    }

    protected void save(String key, long value)
    {
        preferences.edit().putLong(key, value).apply();
    }

    /**
     * Bytes are stored as Base64 text, so load(key, byte[]) must be used to read them back
     */
    protected void save(String key, byte[] value)
    {
        // Example: the bytes {1, 2, 3} are stored as the string "AQID".
        save(key, Encoding.toBase64(value));
    }

    protected String load(String key, String defaultValue)
    {
        // A key saved with another type makes getString throw ClassCastException instead of
        // returning the default.
        return preferences.getString(key, defaultValue);
    }

    protected boolean load(String key, boolean defaultValue)
    {
        return preferences.getBoolean(key, defaultValue);
    }

    protected long load(String key, long defaultValue)
    {
        return preferences.getLong(key, defaultValue);
    }

    protected byte[] load(String key, byte[] defaultValue)
    {
        // Null as the default tells a missing key apart from a stored value, so the caller's
        // default is returned as given without decoding.
        String value = preferences.getString(key, null);

        // Stored text that is not valid Base64 makes the decoder throw IllegalArgumentException.
        return (value != null) ? Encoding.fromBase64(value) : defaultValue;
    }

    protected boolean contains(String key)
    {
        return preferences.contains(key);
    }

    protected void remove(String key)
    {
        preferences.edit().remove(key).apply();
    }

    /**
     * Removes every value of the file, including those saved through other instances of it
     */
    public void clear()
    {
        preferences.edit().clear().apply();
    }
}
