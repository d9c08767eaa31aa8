package com.ts.mobile.sdk;

import com.ts.mobile.sdk.util.PromiseFuture;

import java.util.Map;

/**
 * Device management session services
 */
public interface DeviceManagementSessionServices
{
    /**
     * Do no use/implement directly - for future use only
     * @hide
     */
    public final static String __tarsusInterfaceName = "DeviceManagementSessionServices";
    /**
     * Returns a UIContext of the Device Management Session
     * @see com.ts.mobile.sdk.UIContext
     * @see com.ts.mobile.sdk.SessionServices
     */
    UIContext getUiContext();

    /**
     * Re-load the list of managed devices from the server for the corresponding client.
     * @see com.ts.mobile.sdk.DeviceManagementSession
     */
    PromiseFuture<Boolean, AuthenticationError> requestRefreshDevices();

    /**
     * Removes a client from the server
     * @param deviceToRemove  A ManagedDevice object.
     * @see com.ts.mobile.sdk.DeviceManagementSession
     * @param params  Operation parameters
     */
    PromiseFuture<Boolean, AuthenticationError> removeDevice(ManagedDevice deviceToRemove, Map<String, Object> params);

    /**
     * Rename a client on the server.
     *
     * @param device  A ManagedDevice object.
     * @see com.ts.mobile.sdk.DeviceManagementSession
     * @param newFriendlyName  A new friendly name to use for the renamed device
     * @param params  Operation parameters
     */
    PromiseFuture<Boolean, AuthenticationError> renameDevice(ManagedDevice device, String newFriendlyName, Map<String, Object> params);

    /**
     * Removes the current device from the server.
     * @param params  Operation parameters
     */
    PromiseFuture<Boolean, AuthenticationError> removeCurrentDeviceAndFinishSession(Map<String, Object> params);

    /**
     * Finishes the Device Management session cleanly and closes the associated UI.
     * @see com.ts.mobile.sdk.DeviceManagementSession
     */
    void finishSession();
};
