/*
 * Provides typed get/set helpers over one private SharedPreferences file, named with a fixed
 * prefix, for subclasses. Each accessor re-fetches the preferences from the Context. Each write
 * opens its own editor and commits with apply(), which persists asynchronously. migrate copies
 * another preferences file into this one and then deletes the source where the platform allows.
 */
package com.ts.common.api.core.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ts.common.internal.core.logger.Log;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Wrapper around the platform commons {@link SharedPreferences} interface.
 *
 * @see SharedPreferences
 */
public class PreferencesStorage
{
  private static final String TAG = Log.getLogTag(PreferencesStorage.class);

  private static final String PREFS_COMMON_FILE_PREFIX = "com.ts.prefs.";
  private String mPrefsName;

  protected Context mContext;

  public PreferencesStorage(@NonNull Context context, @NonNull String prefsName)
  {
    // A name of "user" yields the file "com.ts.prefs.user"; the private prefix keeps this file
    // apart from others.
    mPrefsName = PREFS_COMMON_FILE_PREFIX + prefsName;
    mContext = context;
  }

  protected SharedPreferences getPreferences()
  {
    return mContext.getSharedPreferences(mPrefsName, Context.MODE_PRIVATE);
  }

  protected SharedPreferences.Editor edit()
  {
    return getPreferences().edit();
  }

  protected final String getPrefsName()
  {
    return mPrefsName;
  }

  protected final void setStringSetPref(@NonNull String key, @NonNull Set<String> value)
  {
    // apply() updates memory at once and writes to disk in the background, so a reader sees the
    // new value immediately.
    edit().putStringSet(key, value).apply();
    Log.v(TAG, "Stored key: " + key + ", value: " + value);
  }

  protected final Set<String> getStringSetPref(@NonNull String key)
  {
    // If the key is missing, a new empty set is returned rather than null.
    return getPreferences().getStringSet(key, new HashSet<>());
  }

  protected final void setStringPref(@NonNull String key, @NonNull String value)
  {
    edit().putString(key, value).apply();
    Log.v(TAG, "Stored key: " + key + ", value: " + value);
  }

  protected final void removeStringPref(@NonNull String key)
  {
    edit().remove(key).apply();
    Log.v(TAG, "Removed key: " + key);
  }

  protected final void setIntPref(@NonNull String key, @NonNull Integer value)
  {
    edit().putInt(key, value).apply();
    Log.v(TAG, "Stored key: " + key + ", value: " + value);
  }

  @Nullable
  protected final String getStringPref(@NonNull String key)
  {
    return getPreferences().getString(key, null);
  }

  @Nullable
  protected final Integer getIntPref(@NonNull String key)
  {
    // A missing key reads as 0, so callers who must tell "unset" from 0 should check containsPref
    // first.
    return getPreferences().getInt(key, 0);
  }

  protected final boolean getBoolPref(@NonNull String key)
  {
    // Missing keys read as false.
    return getPreferences().getBoolean(key, false);
  }

  protected final void setBoolPref(@NonNull String key, boolean value)
  {
    edit().putBoolean(key, value).apply();
  }

  protected final void clearPref(@NonNull String key)
  {
    edit().remove(key).apply();
  }

  protected final boolean containsPref(@NonNull String key)
  {
    return getPreferences().contains(key);
  }

  protected final void clearAllPrefs()
  {
    // From API 24 the whole file is deleted; older versions only clear its keys, so an empty file
    // stays behind.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
    {
      mContext.deleteSharedPreferences(mPrefsName);
    } else
    {
      edit().clear().apply();
    }
  }

  public boolean isEmpty()
  {
    return getPreferences().getAll().isEmpty();
  }

  /**
   * Copies String, Set, Integer, Long, Float and Boolean entries under the same keys. Values of
   * any other type are skipped. An empty source writes nothing. The source file is deleted only on
   * API 24 and up; on older devices it stays, so a later call would copy it again.
   */
  protected void migrate(@NonNull String oldPreferencesName)
  {
    SharedPreferences oldSharedPreferences = mContext.getSharedPreferences(oldPreferencesName, Context.MODE_PRIVATE);
    Map<String, ?> preferencesMap = oldSharedPreferences.getAll();

    if (!preferencesMap.isEmpty())
    {
      SharedPreferences.Editor sharedPreferencesEditor = getPreferences().edit();
      for (Map.Entry<String, ?> entry : preferencesMap.entrySet())
      {
        Object value = entry.getValue();
        String preferenceName = entry.getKey();
        if (value instanceof String)
        {
          sharedPreferencesEditor.putString(preferenceName, (String) value);
        } else if (value instanceof Set)
        {
          //noinspection unchecked
          sharedPreferencesEditor.putStringSet(preferenceName, (Set<String>) value);
        } else if (value instanceof Integer)
        {
          sharedPreferencesEditor.putInt(preferenceName, (Integer) value);
        } else if (value instanceof Long)
        {
          sharedPreferencesEditor.putLong(preferenceName, (Long) value);
        } else if (value instanceof Float)
        {
          sharedPreferencesEditor.putFloat(preferenceName, (Float) value);
        } else if (value instanceof Boolean)
        {
          sharedPreferencesEditor.putBoolean(preferenceName, (Boolean) value);
        }
      }
      // All copied entries are applied in a single batch.
      sharedPreferencesEditor.apply();
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
    {
      mContext.deleteSharedPreferences(oldPreferencesName);
    }
  }
}
