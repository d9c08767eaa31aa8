/*
 * Gathers device, telephony, network, security-state and runtime attributes and writes each one
 * into a shared Information object under the collector id "device_details". update is the single
 * entry point: it records the frontal camera flag and the master key time, then calls helper
 * collectors, most of them gated by runtime permission checks and by API level. Above API 28, wifi
 * data comes from the active network's capabilities; at or below it, wifi data comes from
 * WifiManager. Hardware addresses, SSIDs and BSSIDs are passed through
 * nFingerprintDeviceCollectionFieldWithMd5 before being stored. Most helpers catch and log their
 * own failures, so one missing value does not stop the others.
 */
package com.ts.common.internal.core.collection.impl;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.KeyguardManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.ts.common.api.core.collection.Collector;
import com.ts.common.api.core.collection.Information;
import com.ts.common.api.core.encryption.Encryptor;
import com.ts.common.internal.core.collection.utils.RootDetectionUtils;
import com.ts.common.internal.core.collection.utils.TamperDetectionUtils;
import com.ts.common.internal.core.external_authenticators.device.camera.CameraCharacteristicsProvider;
import com.ts.common.internal.core.logger.Log;
import com.ts.common.internal.core.utils.J2V8Utils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Arrays;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import javax.inject.Inject;

public class DeviceDetailsCollector extends CollectorBase {

    private static final String TAG = Log.getLogTag(DeviceDetailsCollector.class);

    //keys
    public static final String KEY_WIFI_MAC = "wifi_mac";
    /**
     * Each key is passed to Information.put together with getID(). VAL_OS_TYPE is a value rather
     * than a key, and it is stored under KEY_OS_TYPE.
     */
    public static final String KEY_DEVICE_ID = "device_id";
    public static final String KEY_SUBSCRIBER_ID = "subscriber_id";
    public static final String KEY_SIM_SERIAL = "sim_serial";
    public static final String KEY_HW_TYPE = "hw_type";
    public static final String KEY_TIME_ZONE = "tz";
    public static final String KEY_MASTER_KEY_GENERATION_TS = "master_key_generated";
    public static final String KEY_CONNECTION = "connection";
    public static final String KEY_WIFI_NETWORK = "wifi_network";
    public static final String KEY_BT_MAC = "bt_mac";
    public static final String KEY_HAS_DEVICE_LOCK = "screen_lock";
    public static final String KEY_HAS_HW_SECURITY = "has_hw_security";
    public static final String KEY_SIM_OPERATOR = "sim_operator";
    public static final String KEY_SIM_OPERATOR_NAME = "sim_operator_name";
    public static final String KEY_IS_ROAMING = "roaming";
    public static final String KEY_OS_TYPE = "os_type";
    public static final String KEY_OS_VERSION = "os_version";
    public static final String KEY_DEVICE_MODEL = "device_model";
    public static final String KEY_DEVICE_NAME = "device_name";
    public static final String VAL_OS_TYPE = "Android";
    public static final String KEY_IS_JAILBROKEN = "jailbroken";
    public static final String KEY_IS_TAMPERED = "tampered";
    public static final String KEY_TIME_SINCE_LAST_REBOOT = "last_reboot";
    public static final String KEY_BOOT_LOADER = "boot_loader";
    public static final String KEY_KNOWN_NETWORKS = "known_networks";
    public static final String KEY_BASE_OS = "base_os";
    public static final String KEY_SECURITY_PATCH = "security_patch";
    public static final String KEY_LOGGED_USERS = "logged_users";
    public static final String KEY_SUPPORTED_ABIS = "supported_abis";
    public static final String KEY_JS_ENGINE_ATTRIBUTES = "sflags";
    public static final String KEY_FRONTAL_CAMERA = "frontal_camera";

    /**
     * collectJsEngineAttributes assigns this inside its try block, so any linkage error raised by
     * touching J2V8Utils is caught and logged there instead of escaping update.
     */
    public static Class<?> j2v8UtilsClass;
    private Context mContext;
    private TelephonyManager mTelephonyManager;
    /**
     * This may be null. The API 28-and-below wifi branch in update tests it before calling
     * collectWifiMac and collectWifiNetworks.
     */
    private WifiManager mWifyManager;
    private ContentResolver mContentResolver;
    private ConnectivityManager mConnectivityManager;
    private PackageManager mPackageManager;
    private Encryptor mEncryptor;
    private CameraCharacteristicsProvider mCameraCharacteristicsProvider;

    /**
     * All collaborators are injected and stored as given; none are null-checked here.
     */
    @Inject
    public DeviceDetailsCollector(Context context, TelephonyManager telephonyManager, WifiManager wifiManager, ContentResolver contentResolver,
                                  ConnectivityManager connectivityManager, PackageManager packageManager,
                                  Encryptor encryptor, CameraCharacteristicsProvider cameraCharacteristicsProvider) {
        mTelephonyManager = telephonyManager;
        mWifyManager = wifiManager;
        mContentResolver = contentResolver;
        mConnectivityManager = connectivityManager;
        mContext = context;
        mPackageManager = packageManager;
        mEncryptor = encryptor;
        mCameraCharacteristicsProvider = cameraCharacteristicsProvider;
    }

    /**
     * Always returns true, even when a step throws. The outer catch logs any Throwable, and every
     * step after the failing one is skipped. For example, a throw from getMasterKeyGenerationTime
     * leaves device details, root state and wifi data uncollected. collectFrontalCamera runs
     * outside that try and handles its own Exceptions.
     */
    @Override
    public boolean update(Information information, Collector.CollectorCallback collectorCallback, Map<String, Object> map) {
        collectFrontalCamera(information);
        try {
            information.put(getID(), KEY_MASTER_KEY_GENERATION_TS, mEncryptor.getMasterKeyGenerationTime());
            collectDeviceDetails(information);

            // The Bluetooth MAC is read when either BLUETOOTH or BLUETOOTH_ADMIN is granted; one
            // of them is enough.
            if (hasPermission(Manifest.permission.BLUETOOTH) ||
                    hasPermission(Manifest.permission.BLUETOOTH_ADMIN)) {
                collectBtMac(information);
            }

            // The cell connection's local IP is collected only when network state may be read.
            if (hasPermission(Manifest.permission.ACCESS_NETWORK_STATE)) {
                collectMobileInfo(information);
            }

            information.put(getID(), KEY_IS_JAILBROKEN, RootDetectionUtils.isRooted(true, mPackageManager));
            information.put(getID(), KEY_IS_TAMPERED, TamperDetectionUtils.isTampered(mContext));
            information.put(getID(), KEY_BOOT_LOADER, Build.BOOTLOADER);
            // elapsedRealtime is the number of milliseconds since boot, including deep sleep. So
            // this key holds a duration, not a wall-clock timestamp.
            information.put(getID(), KEY_TIME_SINCE_LAST_REBOOT, SystemClock.elapsedRealtime());
            information.put(getID(), KEY_BASE_OS, Build.VERSION.BASE_OS);
            information.put(getID(), KEY_SECURITY_PATCH, Build.VERSION.SECURITY_PATCH);

            collectJsEngineAttributes(information);
            collectSupportedABIs(information);

            // SDK_INT above P means API 29 or later. There the active network's WifiInfo is used,
            // and both network state and fine location must be granted. At API 28 and below,
            // WifiManager supplies the MAC, the configured networks and the current connection.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                if (hasPermission(Manifest.permission.ACCESS_NETWORK_STATE) &&
                        hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    collectActiveWifiNetworkInfo(information);
                }
            } else {
                if (hasPermission(Manifest.permission.ACCESS_WIFI_STATE) && mWifyManager != null) {
                    collectWifiMac(information);
                    collectWifiNetworks(information);
                }
            }
        } catch (Throwable t) {
            Log.e(TAG,"Error occurred on device details collection",t);
        }
        Log.d(TAG, "Collection deviceDetailsCollectionComplete");
        return true;
    }

    /***
     * Collects information about the active network when it uses the wifi transport:
     * the wifi mac, the connected wifi network and the local ip address.
     * @param information the information collected about the device.
     */
    @TargetApi(Build.VERSION_CODES.P)
    private void collectActiveWifiNetworkInfo(Information information) {
        // With no active network, or no capabilities for it, nothing is stored at all, not even
        // the local IP.
        Network network = mConnectivityManager.getActiveNetwork();
        if(network == null){
            return;
        }
        NetworkCapabilities cap = mConnectivityManager.getNetworkCapabilities(network);
        if(cap == null){
            return;
        }
        if(cap.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)){
            // When the transport info is not a WifiInfo, the MAC and current network are skipped,
            // but the local IP below is still attempted.
            if(cap.getTransportInfo() instanceof  WifiInfo){
                WifiInfo wifiInfo = (WifiInfo) cap.getTransportInfo();
                String wifiMac = wifiInfo.getMacAddress();
                // A null MAC, or one equal to 02:00:00:00:00:00, becomes null, so
                // putIfNotNullOrEmpty stores nothing. Any other MAC is stored only in its
                // fingerprinted form.
                information.putIfNotNullOrEmpty(getID(), KEY_WIFI_MAC,
                        wifiMac == null || wifiMac.equals("02:00:00:00:00:00") ? null : nFingerprintDeviceCollectionFieldWithMd5(wifiMac));
                // Security flags are looked up by SSID. secure stays null when the SSID was not
                // among the scan results or location permission is missing.
                Map<String, Boolean> wifiSecurityInfo = secureNetworkInfo();
                try {
                    String ssid = removeQuotes(wifiInfo.getSSID());
                    String bssid = removeQuotes(wifiInfo.getBSSID());
                    Boolean secure = wifiSecurityInfo.get(ssid);
                    // The network is stored only when the SSID is not "<unknown ssid>" and the
                    // BSSID is not 02:00:00:00:00:00.
                    if (!ssid.equals("<unknown ssid>") && !bssid.equals("02:00:00:00:00:00")) {
                        information.put(getID(), KEY_WIFI_NETWORK,
                                new WifiKnownNetwork(bssid, ssid, secure, mEncryptor));
                    }
                } catch (Throwable t) {
                    Log.e(TAG, "Could not collect wifi network data", t);
                }
            }
            try {
                // Tagged as wifi because this branch runs only for a wifi transport. The address
                // itself comes from getLocalIpAddress, which does not filter by interface.
                collectLocalIpAddress(information, true);
            } catch (Throwable t) {
                Log.e(TAG, "Could not collect local ip", t);
            }

        }
    }

    /**
     * Checks this app's own runtime grant; any result other than PERMISSION_GRANTED counts as
     * denied.
     */
    private boolean hasPermission(String permission) {
        int result = ContextCompat.checkSelfPermission(mContext, permission);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    private String getConnectionString(boolean wifi, String localIpAddress) {
        return ((wifi) ? "wifi" : "cell") + ": " + localIpAddress;
    }

    /**
     * Nothing is stored when no usable IPv4 address is found.
     */
    private void collectLocalIpAddress(Information information, boolean wifi) {
        String ipAddress = getLocalIpAddress();

        if (ipAddress != null) {
            // save connection as connection type: ip address
            information.put(getID(), KEY_CONNECTION, getConnectionString(wifi, ipAddress));
        }
    }

    /**
     * Walks the interfaces in enumeration order and returns the first IPv4 address that is not
     * loopback. IPv6 addresses are skipped. Returns null when no such address exists or when the
     * enumeration throws.
     */
    private String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        if (inetAddress instanceof Inet4Address) {
                            return inetAddress.getHostAddress();
                        }
                    }
                }
            }
        } catch (Exception ex) {
            Log.e(TAG, "failed to get LOCAL ip address: " + ex.getMessage());
        }

        return null;
    }

    private void collectJsEngineAttributes(Information information) {
        // This default is stored when getJsEngineAttrs throws, so the key is always written.
        // 0x7FFFFFFF is the largest int value.
        long attrs = 0x7FFFFFFF;

        try {
            j2v8UtilsClass = J2V8Utils.class;

            attrs = J2V8Utils.getJsEngineAttrs();
        } catch (Throwable ex) {
            Log.w(TAG, "can't get JS engine attributes", ex);
        }

        // Logged in hex; the default shows as 0x7fffffff.
        Log.d(TAG, String.format("JS attrs = 0x%x", attrs));
        information.put(getID(), KEY_JS_ENGINE_ATTRIBUTES, attrs);
    }

    private void collectSupportedABIs(Information information) {

        // Stored as a fixed-size list view of the Build array. Nothing is stored when the array is
        // null or empty.
        if (Build.SUPPORTED_ABIS != null && Build.SUPPORTED_ABIS.length > 0) {
            Collection<String> abis = Arrays.asList(Build.SUPPORTED_ABIS);
            information.put(getID(), KEY_SUPPORTED_ABIS, abis);
        }
    }

    @SuppressLint({"HardwareIds", "MissingPermission"})
    private void collectDeviceDetails(Information information) {
        // One try wraps every step. An exception from, for example, getSimOperator skips all later
        // keys, including roaming, screen lock and hardware security.
        try {
            /* collect IMSI and IMEI only if READ_PHONE_STATE permission is granted */

            if (hasPermission(Manifest.permission.READ_PHONE_STATE)) {
                String deviceId = null;
                // The subscriber id, SIM serial and device id are read only at API 28 and below.
                // Above that, deviceId stays null and only the warning below is logged.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    information.putIfNotNullOrEmpty(getID(), KEY_SUBSCRIBER_ID, mTelephonyManager.getSubscriberId());
                    information.putIfNotNullOrEmpty(getID(), KEY_SIM_SERIAL, mTelephonyManager.getSimSerialNumber());

                    // Below API 26, getDeviceId is used. From API 26 the id depends on the phone
                    // type: IMEI for GSM, MEID for CDMA, and none for other types, which leaves
                    // deviceId null.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        deviceId = mTelephonyManager.getDeviceId();
                    } else {
                        if (mTelephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_GSM) {
                            deviceId = mTelephonyManager.getImei();
                        } else if (mTelephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA) {
                            deviceId = mTelephonyManager.getMeid();
                        }
                    }
                }

                if (deviceId != null) {
                    information.putIfNotNullOrEmpty(getID(), KEY_DEVICE_ID, deviceId);
                } else {
                    Log.w(TAG, String.format("Failed to set '%s'", KEY_DEVICE_ID));
                }
            }


            information.put(getID(), KEY_TIME_ZONE, TimeZone.getDefault().getID());
            information.putIfNotNullOrEmpty(getID(), KEY_OS_TYPE, VAL_OS_TYPE);
            information.putIfNotNullOrEmpty(getID(), KEY_OS_VERSION, Build.VERSION.RELEASE);
            // Joined with a slash; for example, MANUFACTURER "Acme" and MODEL "X1" give "Acme/X1".
            information.putIfNotNullOrEmpty(getID(), KEY_DEVICE_MODEL, Build.MANUFACTURER + '/' + Build.MODEL);
            // "Tablet" when the screen size class is LARGE or XLARGE, as decided by isTablet.
            information.putIfNotNullOrEmpty(getID(), KEY_HW_TYPE, isTablet(mContext) ? "Tablet" : "Phone");
            // Holds Settings.Secure.ANDROID_ID, not a user-visible device name.
            information.putIfNotNullOrEmpty(getID(), KEY_DEVICE_NAME, Settings.Secure.getString(mContentResolver, Settings.Secure.ANDROID_ID));
            information.putIfNotNullOrEmpty(getID(), KEY_SIM_OPERATOR, mTelephonyManager.getSimOperator());
            information.putIfNotNullOrEmpty(getID(), KEY_SIM_OPERATOR_NAME, mTelephonyManager.getSimOperatorName());
            information.putIfNotNullOrEmpty(getID(), KEY_IS_ROAMING, mTelephonyManager.isNetworkRoaming());
            information.putIfNotNullOrEmpty(getID(), KEY_HAS_DEVICE_LOCK, doesDeviceHaveSecuritySetup());
            information.putIfNotNullOrEmpty(getID(), KEY_HAS_HW_SECURITY, mEncryptor.hasHWSecurityForKeys());

        } catch (Throwable t) {
            Log.e(TAG, "Could not collect general device identifiers", t);
        }
    }

    @SuppressLint("MissingPermission")
    @TargetApi(23)
    private void collectMobileInfo(Information information) {
        boolean connected = false;

        try {
            Network network = mConnectivityManager.getActiveNetwork();
            NetworkInfo activeNetwork = null;
            if(mConnectivityManager.getNetworkCapabilities(network).hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)){
                activeNetwork = mConnectivityManager.getNetworkInfo(network);
            }

            if (activeNetwork != null) {
                connected = activeNetwork.isConnected();
            }

            if (connected) {
                // collect local ip address
                collectLocalIpAddress(information, false);
            } else {
                Log.i(TAG, "Cell network info is not available");
            }

        } catch (Throwable t) {
            Log.e(TAG, "Could not collect cell network info", t);
        }
    }

    @SuppressLint("HardwareIds")
    private void collectBtMac(Information information) {
        try {
            // getDefaultAdapter returns null on devices without Bluetooth, in which case no key is
            // written.
            BluetoothAdapter myDevice = BluetoothAdapter.getDefaultAdapter();
            if (myDevice != null) {
                Log.w(TAG, "BT Adapter is not null, getting MAC");
                String btMac = myDevice.getAddress();
                // Same filtering as the wifi MAC: a null MAC or 02:00:00:00:00:00 stores nothing;
                // any other MAC is stored in its fingerprinted form.
                information.putIfNotNullOrEmpty(getID(), KEY_BT_MAC,
                        btMac == null || btMac.equals("02:00:00:00:00:00") ? null : nFingerprintDeviceCollectionFieldWithMd5(btMac));
            }
        } catch (Throwable t) {
            Log.e(TAG, "Could not collect bt mac", t);
        }
    }

    @SuppressLint("HardwareIds")
    private void collectWifiMac(Information information) {
        try {
            WifiInfo wifiInfo = mWifyManager.getConnectionInfo();
            String wifiMac = wifiInfo.getMacAddress();
            // Uses the current connection's WifiInfo from WifiManager. This path is only reached
            // at API 28 and below.
            information.putIfNotNullOrEmpty(getID(), KEY_WIFI_MAC,
                    wifiMac == null || wifiMac.equals("02:00:00:00:00:00") ? null : nFingerprintDeviceCollectionFieldWithMd5(wifiMac));
        } catch (Throwable t) {
            Log.e(TAG, "Could not collect wifi mac", t);
        }
    }

    @SuppressLint("MissingPermission")
    private Map<String, Boolean> secureNetworkInfo() {
        // Maps each scanned SSID, with its quotes removed, to whether it is secured. Returns an
        // empty map without location permission or on any Exception. When several access points
        // share an SSID, each entry overwrites the last, so the final scan result wins.
        Map<String, Boolean> rv = new HashMap<>();
        try {
            // the security information of the wifi scan results is available only when ACCESS_COARSE_LOCATION or ACCESS_FINE_LOCATION perm is granted
            if ((hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) || (hasPermission(Manifest.permission.ACCESS_FINE_LOCATION))) {
                List<ScanResult> scanResultList = mWifyManager.getScanResults();
                if (scanResultList != null) {
                    for (ScanResult item : scanResultList) {
                        String capabilities = item.capabilities;
                        if (!TextUtils.isEmpty(item.SSID)) {
                            String ssid = removeQuotes(item.SSID);
                            //get secure flag (WEP, WPA, WPA2 -> private,  OPEN, WPS -> public)
                            if (capabilities.toUpperCase().contains("WEP")) {
                                rv.put(ssid, true);
                            } else if (capabilities.toUpperCase().contains("WPA") || capabilities.toUpperCase().contains("WPA2")) {
                                rv.put(ssid, true);
                            } else {
                                rv.put(ssid, false);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Caught exception evaluating wifi security", e);
        }
        return rv;
    }

    /**
     * Returns the first network whose type is TYPE_WIFI, and only at API 28 and below. Above
     * API 28 it always returns null.
     */
    private NetworkInfo getWifiNetworkInfo() {
        NetworkInfo wifiNetworkInfo = null;
        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.P){
            for (Network network : mConnectivityManager.getAllNetworks()) {
                NetworkInfo netInfo = mConnectivityManager.getNetworkInfo(network);
                if (netInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    wifiNetworkInfo = netInfo;
                    break;
                }
            }
        }

        return wifiNetworkInfo;
    }

    /**
     * Catches only Exception, so an Error from the provider propagates out of update, which calls
     * this method before its own try.
     */
    private void collectFrontalCamera(Information information) {
        try {
            boolean frontalCameraSupported = mCameraCharacteristicsProvider.isFrontCameraSupported(mContext);
            information.put(getID(), KEY_FRONTAL_CAMERA, frontalCameraSupported);
        } catch (Exception e) {
            Log.e(TAG, "Could not collect frontal camera", e);
        }
    }

    /**
     * Strips one pair of surrounding double quotes, so "\"Home\"" becomes "Home". A string quoted
     * on one side only comes back unchanged. An empty string throws from charAt(0), and a lone
     * quote character throws from substring(1, 0). Each caller catches these exceptions.
     */
    private String removeQuotes(String s) {
        return (s.charAt(0) == '"' && s.charAt(s.length() - 1) == '"') ? s.substring(1, s.length() - 1) : s;
    }

    /**
     * Stores every configured network that has a non-null SSID as a list, then, if a wifi
     * NetworkInfo is connected, the current network and the local IP. Because getWifiNetworkInfo
     * returns null above API 28, the second part only runs on older releases.
     */
    private void collectWifiNetworks(Information information) {
        Map<String, Boolean> wifiSecurityInfo = secureNetworkInfo();
        try {
            List<WifiConfiguration> configList = mWifyManager.getConfiguredNetworks();
            if (configList != null) {
                List<WifiKnownNetwork> knowNetworksList = new LinkedList<>();
                for (WifiConfiguration item : configList) {
                    if (item.SSID != null) {
                        String ssid = removeQuotes(item.SSID);
                        // A null BSSID stays null before fingerprinting, while the SSID is always
                        // present here.
                        String bssid = (item.BSSID != null) ? removeQuotes(item.BSSID) : null;
                        Boolean secure = wifiSecurityInfo.get(ssid);
                        knowNetworksList.add(new WifiKnownNetwork(bssid, ssid, secure, mEncryptor));
                    }
                }
                // An empty list is not stored, so the key is absent rather than empty.
                if (knowNetworksList.size() > 0) {
                    information.put(getID(), KEY_KNOWN_NETWORKS, knowNetworksList);
                }
            }

            NetworkInfo activeWifiNetwork = getWifiNetworkInfo();
            boolean wifiConnected = (activeWifiNetwork != null) && activeWifiNetwork.isConnected();

            if (wifiConnected) {
                WifiInfo wifiInfo = mWifyManager.getConnectionInfo();
                String ssid = removeQuotes(wifiInfo.getSSID());
                String bssid = removeQuotes(wifiInfo.getBSSID());
                Boolean secure = wifiSecurityInfo.get(ssid);
                information.put(getID(), KEY_WIFI_NETWORK, new WifiKnownNetwork(bssid, ssid, secure, mEncryptor));
                // collect local ip address
                collectLocalIpAddress(information, true);
            }
        } catch (Throwable t) {
            Log.e(TAG, "Could not collect wifi networks", t);
        }
    }

    private static boolean isTablet(Context context) {
        // Masking screenLayout leaves only the size class. The size constants ascend from SMALL to
        // XLARGE, so >= LARGE matches both LARGE and XLARGE.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Any Throwable, such as a null KeyguardManager, yields false. Because isPatternSet returns
     * false, the result equals isKeyguardSecure.
     */
    private boolean doesDeviceHaveSecuritySetup() {
        try {
            return isPatternSet() || isPassOrPinSet();
        } catch (Throwable throwable) {
            Log.e(TAG, "Failed to get security state", throwable);
            return false;
        }
    }

    private boolean isPassOrPinSet() {
        KeyguardManager keyguardManager = (KeyguardManager) mContext.getSystemService(Context.KEYGUARD_SERVICE);
        return keyguardManager.isKeyguardSecure();
    }

    private boolean isPatternSet() {
        return false;
    }

    /**
     * Holds the fingerprinted bssid and ssid plus the raw secure flag. The flag may be null when
     * the SSID was absent from the scan results.
     */
    private static class WifiKnownNetwork extends Collectable {
        public WifiKnownNetwork(String bssid, String ssid, Boolean secure, Encryptor encryptor) {
            put("bssid", nFingerprintDeviceCollectionFieldWithMd5(bssid));
            put("ssid", nFingerprintDeviceCollectionFieldWithMd5(ssid));
            put("secure", secure);
        }
    }

    /**
     * This id is the first argument of every put this collector makes, so all of its values are
     * grouped under it.
     */
    @Override
    public String getID() {
        return "device_details";
    }

    @Override
    public String toString() {
        return "DeviceDetailsCollector";
    }
}
