// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.sdk.impl;

import com.ts.mobile.sdk.ControlRequest;
import com.ts.mobile.sdk.ControlRequestType;

public class ControlRequestImpl extends ControlRequest {

    public static ControlRequest createImpl(ControlRequestType type) {
        ControlRequest request = new ControlRequestImpl();
        request.setRequestType(type);
        return request;
    }
}
