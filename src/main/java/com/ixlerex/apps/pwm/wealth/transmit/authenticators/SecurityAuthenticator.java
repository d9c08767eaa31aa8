/*
 * Feeds the SDK's device management session to the security UI. setSessionDevicesList stores the
 * devices, and startSession passes the session services and that same list to the callback. The
 * devices must therefore be set before the session starts.
 */
package com.ixlerex.apps.pwm.wealth.transmit.authenticators;

import com.ixlerex.apps.pwm.wealth.transmit.handlers.BaseUIHandler;
import com.ts.mobile.sdk.DeviceManagementSessionServices;
import com.ts.mobile.sdk.ManagedDevice;
import com.ts.mobile.sdk.PolicyAction;
import com.ts.mobile.sdk.UIDeviceManagementSession;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SecurityAuthenticator implements UIDeviceManagementSession {
    
    private final BaseUIHandler.SecurityUIHandlerCallback securityCallback;
    private final List<ManagedDevice> devices;
    
    public SecurityAuthenticator(BaseUIHandler.SecurityUIHandlerCallback securityCallback){
        this.securityCallback = securityCallback;
        devices = new ArrayList<>();
    }
    
    @Override
    public void startSession(DeviceManagementSessionServices sessionServices, PolicyAction triggeringPolicy, Map<String, Object> info) {
        securityCallback.onDevicesLoaded(sessionServices, devices);
    }
    
    @Override
    public void endSession() {
        
    }
    
    @Override
    public void setSessionDevicesList(List<ManagedDevice> deviceList) {
        // Appends without clearing, so entries from repeated calls accumulate in the list.
        devices.addAll(deviceList);
    }
}
