// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.tarsusplugin.impl;

import com.ts.mobile.sdk.ActionEscapeRequest;
import com.ts.mobile.tarsusplugin.TotpProvisionResult;

/**
 * A provisioning result that escapes from the action instead of provisioning.
 */
public class TotpProvisionResultImpl extends TotpProvisionResult {

    private ActionEscapeRequest mEscapeRequest;

    public ActionEscapeRequest getEscapeRequest() {
        return mEscapeRequest;
    }

    public static TotpProvisionResult createEscapeRequestImpl(ActionEscapeRequest escapeRequest) {
        TotpProvisionResultImpl result = new TotpProvisionResultImpl();
        result.mEscapeRequest = escapeRequest;
        return result;
    }
}
