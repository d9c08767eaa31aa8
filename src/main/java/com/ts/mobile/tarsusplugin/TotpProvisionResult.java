/*
 * Abstract base that holds no state of its own. Its only factory builds an escape result from an
 * ActionEscapeRequest through the impl class. TotpProvisionOutput extends it to add provisioning
 * data.
 */
package com.ts.mobile.tarsusplugin;

import com.ts.mobile.sdk.ActionEscapeRequest;
import com.ts.mobile.tarsusplugin.impl.TotpProvisionResultImpl;

@SuppressWarnings("unused")
public abstract class TotpProvisionResult {

    public static String __tarsusInterfaceName = "TotpProvisionResult";
    


    public static TotpProvisionResult createEscapeRequest(ActionEscapeRequest escapeRequest) {
        return TotpProvisionResultImpl.createEscapeRequestImpl(escapeRequest);
    }
}
