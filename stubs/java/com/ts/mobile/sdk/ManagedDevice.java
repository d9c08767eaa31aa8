// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.sdk;

import java.util.List;

public abstract class ManagedDevice {
    private DeviceInfo mInfo;
    private List<DeviceManagementAction> mAvailableActions;

    public DeviceInfo getInfo() {
        return mInfo;
    }

    public void setInfo(DeviceInfo info) {
        this.mInfo = info;
    }

    public List<DeviceManagementAction> getAvailableActions() {
        return mAvailableActions;
    }

    public void setAvailableActions(List<DeviceManagementAction> availableActions) {
        this.mAvailableActions = availableActions;
    }
}
