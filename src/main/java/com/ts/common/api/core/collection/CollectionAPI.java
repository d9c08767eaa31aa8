package com.ts.common.api.core.collection;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

@SuppressWarnings("WeakerAccess")
public abstract class CollectionAPI
{
  /**
   * Callback interface definition for delivering collection results to the SDK client callers.
   */
  public interface CollectionCallback
  {
    void collectionComplete(@NonNull CollectionResult result);
  }

  /**
   * By default every registry ID is enabled except APP_PERMISSIONS and LOCATION_COUNTRY, which
   * only run after setEnabledCollectors names them.
   */
  protected static List<String> sEnabledCollectorsIDs = Arrays.asList(
      CollectorRegistry.DEVICE_DETAILS,
      CollectorRegistry.CONTACTS,
      CollectorRegistry.ACCOUNTS,
      CollectorRegistry.LOCATION,
      CollectorRegistry.OWNER_DETAILS,
      CollectorRegistry.PACKAGES,
      CollectorRegistry.BT_DEVICES,
      CollectorRegistry.EXTERNAL_SDK_DETAILS,
      CollectorRegistry.HW_AUTHENTICATORS
  );

  /**
   * The whole list is replaced, not added to, and an empty call enables nothing. The list is
   * fixed-size and backed by the passed array.
   */
  public static synchronized void setEnabledCollectors(@NonNull String... collectorIDs)
  {
    sEnabledCollectorsIDs = Arrays.asList(collectorIDs);
  }

  /**
   * Returns the stored list itself, not a copy.
   */
  public static List<String> getEnabledCollectorsIDs()
  {
    return sEnabledCollectorsIDs;
  }

  /**
   * Collect data from the given collectors, using the configuration available in metadata.
   *
   * @param callback     The callback to be notified when the data is available.
   * @param collectorIDs Array of collectors to be run.
   */
  public abstract void collectData(@Nullable CollectionCallback callback, @NonNull Map<String, Object> metadata, @NonNull String... collectorIDs);

  /**
   * Collect all user with device data if collectors are enabled, using the configuration available in metadata.
   *
   * @param callback The callback to be notified when the all data is available.
   */
  public abstract void collectAllData(@Nullable CollectionCallback callback, @NonNull Map<String, Object> metadata);
}
