/*
 * Lists the devices bonded to the default Bluetooth adapter. For each one it stores a hashed name
 * and a readable major device class under "bt_accessories" in the shared Information. update works
 * synchronously and returns true, so the executor treats the collector as finished when it
 * returns. getBTMajorDeviceClass turns the platform's integer class into the label that is stored.
 */
package com.ts.common.internal.core.collection.impl;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;

import com.ts.common.api.core.collection.Collector;
import com.ts.common.api.core.collection.Information;
import com.ts.common.internal.core.logger.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

/**
 * Collect paired bluetooth devices on this device.
 */
public class BluetoothDevicesCollector extends CollectorBase {

    private static final String TAG = Log.getLogTag(BluetoothDevicesCollector.class);
    private static final String TAG_NAME = "name";
    private static final String TAG_CLASS = "class";
    private static final String TAG_MANUFACTURER = "manufacturer";
    private static final String TAG_SYSTEM_ID = "system_id";

    @Inject
    public BluetoothDevicesCollector() { super(); };

    /**
     * Method is collecting paired bluetooth devices, and encoded information for each such device
     * @param info structure where collected information is to be written
     * @param callback collector callback
     * @param collectionParams additional collection parameters
     * @return true, collection is complete when this method returns
     */
    @Override
    public boolean update(final Information info, final CollectorCallback callback, Map<String, Object> collectionParams) {

        // getDefaultAdapter returns null on hardware without Bluetooth. In that case the key stays
        // absent from the result.
        final BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
        if (btAdapter != null) {
            Log.w(TAG, "BT Adapter is not null");
            final Set<BluetoothDevice> pairedDevices = btAdapter.getBondedDevices();
            // No bonded devices also leaves the key absent rather than writing an empty list.
            if (pairedDevices != null && !pairedDevices.isEmpty()) {
                // Sized to the bonded set, since each bonded device adds exactly one map.
                List<Map> deviceList = new ArrayList<>(pairedDevices.size());
                for (BluetoothDevice btDevice : pairedDevices) {
                   final Map<String, Object> device = new HashMap<>();
                   // The device name gets the same trim, lowercase, hex and MD5 normalization as
                   // account names. A null name stores null.
                   device.put(TAG_NAME, nFingerprintDeviceCollectionFieldWithMd5(btDevice.getName()));
                   // The platform's integer major class is converted to a string label before
                   // storing, so the output carries names rather than raw numbers.
                   device.put(TAG_CLASS, getBTMajorDeviceClass(btDevice.getBluetoothClass().getMajorDeviceClass()));
                   deviceList.add(device);
                }
                info.putList(getID(),deviceList);
            }
        } else {
            Log.w(TAG, "BT Adapter is null");
        }

        Log.d(TAG, "Collection sourceCollectionComplete");
        return true;
    }

    /**
     * Maps a major class constant to its label. Any value outside the listed cases, such as a
     * major class added in a later platform release, becomes "unknown!".
     */
    private String getBTMajorDeviceClass(int majorDeviceClass){
        switch (majorDeviceClass) {
            case BluetoothClass.Device.Major.AUDIO_VIDEO:
                return "AUDIO_VIDEO";
            case BluetoothClass.Device.Major.COMPUTER:
                return "COMPUTER";
            case BluetoothClass.Device.Major.IMAGING:
                return "IMAGING";
            case BluetoothClass.Device.Major.HEALTH:
                return "HEALTH";
            case BluetoothClass.Device.Major.MISC:
                return "MISC";
            case BluetoothClass.Device.Major.NETWORKING:
                return "NETWORKING";
            case BluetoothClass.Device.Major.PERIPHERAL:
                return "PERIPHERAL";
            case BluetoothClass.Device.Major.PHONE:
                return "PHONE";
            case 7936: // BluetoothClass.Device.Major.UNCATEGORIZED
                return "UNCATEGORIZED";
            case BluetoothClass.Device.Major.TOY:
                return "TOY";
            case BluetoothClass.Device.Major.WEARABLE:
                return "WEARABLE";

            default:
                return "unknown!";
        }
    }


    @Override
    public String getID() {
        return "bt_accessories";
    }

    @Override
    public String toString() {
        return "BluetoothDevicesCollector";
    }
}
