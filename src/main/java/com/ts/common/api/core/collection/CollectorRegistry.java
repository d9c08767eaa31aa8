/*
 * String keys that name the data collectors which can be switched on or off. CollectionAPI enables
 * nine of them by default. APP_PERMISSIONS and LOCATION_COUNTRY are left out of that default and
 * must be passed to setEnabledCollectors explicitly.
 */
package com.ts.common.api.core.collection;

/**
 * Registry for all collectors that are possible to enable or disable.
 */
@SuppressWarnings("WeakerAccess")
public class CollectorRegistry
{
  /**
   * Each value, not the constant name, is the ID stored in the enabled list; for example, PACKAGES
   * is "installed_packages".
   */
  public static final String CONTACTS = "contacts";
  public static final String LOCATION = "location";
  public static final String PACKAGES = "installed_packages";
  public static final String APP_PERMISSIONS = "app_permissions";
  public static final String ACCOUNTS = "accounts";
  public static final String LOCATION_COUNTRY = "country";
  public static final String DEVICE_DETAILS = "device_details";
  public static final String OWNER_DETAILS = "owner_details";
  public static final String EXTERNAL_SDK_DETAILS = "external_sdk_details";
  public static final String BT_DEVICES = "bt_accessories";
  public static final String HW_AUTHENTICATORS = "hw_authenticators";
}
