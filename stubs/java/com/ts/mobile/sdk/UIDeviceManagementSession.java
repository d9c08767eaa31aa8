// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.sdk;

import java.util.List;
import java.util.Map;

/**
 * Lists the user's devices; the list is set before the session starts.
 */
public interface UIDeviceManagementSession {

    void setSessionDevicesList(List<ManagedDevice> devices);

    void startSession(DeviceManagementSessionServices services, PolicyAction policyAction, Map<String, Object> clientContext);

    void endSession();
}
