/*
 * Holds one collection run's output in two synchronized maps. Content maps each collector name to
 * either a field map, filled through put and getCollectorSection, or a list stored by putList.
 * Metadata holds the scheme version, set at construction, plus an optional timestamp, build
 * string, user ID and device token. The CollectionResult getters return these same map instances.
 */
package com.ts.common.api.core.collection;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Class that implements the thread-safe in-memory representation of collected data.
 */
public class Information implements CollectionResult
{
  private static final String KEY_METADATA_API_VERSION = "scheme_version";
  private static final String KEY_METADATA_TIMESTAMP = "timestamp";
  private static final String KEY_BUILD_VERSION = "version";
  private static final String KEY_METADATA_USER_ID = "USER_ID";
  private static final String KEY_METADATA_DEVICE_TOKEN = "DEVICE_TOKEN";

  /**
   * Values are either per-collector field maps or lists; a name must hold only one of the two
   * kinds.
   */
  private Map<String, Object> mContent;
  private Map<String, Object> mMetadata;

  public Information(int apiSchemeVersion)
  {
    mContent = Collections.synchronizedMap(new HashMap<>());
    mMetadata = Collections.synchronizedMap(new HashMap<>());
    putApiVersion(apiSchemeVersion);
  }

  /**
   * Only null is filtered out; any non-null value, including an empty string, is stored.
   */
  public void putIfNotNullOrEmpty(String sectionName, String fieldName, Object fieldValue)
  {
    if (fieldValue != null)
    {
      put(sectionName, fieldName, fieldValue);
    }
  }

  public void put(String sectionName, String fieldName, Object fieldValue)
  {
    Map<String, Object> section = getCollectorSection(sectionName);
    section.put(fieldName, fieldValue);
  }

  public void putList(String key, List<?> value)
  {
    mContent.put(key, value);
  }

  /**
   * Stores whole epoch seconds as a Long, using integer division; for example, 12999 ms becomes
   * 12.
   */
  public void setTimestamp()
  {
    mMetadata.put(KEY_METADATA_TIMESTAMP, System.currentTimeMillis() / 1000);
  }

  private void putApiVersion(int apiSchemeVersion)
  {
    mMetadata.put(KEY_METADATA_API_VERSION, apiSchemeVersion);
  }

  public String getVersion()
  {
    // The scheme version is stored as an int
    Object version = mMetadata.get(KEY_METADATA_API_VERSION);
    // The int is rendered as text, so 3 becomes "3"; the result is null only if the key is absent.
    return version == null ? null : String.valueOf(version);
  }

  public void setBuildVersion()
  {
    // Locale.US fixes the digit formatting, giving the form "name (number)".
    final String versionString = String.format(Locale.US, "%s (%d)", "6.3.3", 10191);
    mMetadata.put(KEY_BUILD_VERSION, versionString);
  }

  public void setUserId(String userId)
  {
    mMetadata.put(KEY_METADATA_USER_ID, userId);
  }

  public String getUserId()
  {
    return (String) mMetadata.get(KEY_METADATA_USER_ID);
  }

  public String getDeviceToken()
  {
    return (String) mMetadata.get(KEY_METADATA_DEVICE_TOKEN);
  }

  public void setDeviceToken(String deviceToken)
  {
    mMetadata.put(KEY_METADATA_DEVICE_TOKEN, deviceToken);
  }

  @Override
  public Object getCollectorResult(String sectionName)
  {
    return mContent.get(sectionName);
  }

  @Override
  public Map<String, Object> getAllCollectorResults()
  {
    // Returns the live map, so changes made through it show up in this object.
    return mContent;
  }

  @Override
  public Map<String, Object> getMetadata()
  {
    return mMetadata;
  }

  /**
   * Get collector section or create new if it does not exist.
   *
   * @param sectionName Name of the collector.
   * @return Instance of {@code Map<String, Object>} for given collector.
   */
  @SuppressWarnings("unchecked")
  Map<String, Object> getCollectorSection(String sectionName)
  {
    // Creates the section lazily, as a plain HashMap placed into the synchronized content map. If
    // the name already holds a list added by putList, this throws IllegalStateException.
    Object result = mContent.get(sectionName);
    Map<String, Object> section;
    if (result == null)
    {
      section = new HashMap<>();
      this.mContent.put(sectionName, section);
    } else if (result instanceof Map<?, ?>)
    {
      section = (Map<String, Object>) result;
    } else
    {
      throw new IllegalStateException("Expected map but got " + result.toString());
    }

    return section;
  }
}
