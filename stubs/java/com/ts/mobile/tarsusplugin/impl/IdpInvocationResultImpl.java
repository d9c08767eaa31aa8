// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.tarsusplugin.impl;

import com.ts.mobile.tarsusplugin.IdpInvocationResult;

import org.json.JSONObject;

public class IdpInvocationResultImpl extends IdpInvocationResult {

    public static IdpInvocationResult createImpl(JSONObject resultPayload) {
        IdpInvocationResultImpl result = new IdpInvocationResultImpl();
        result.setResultPayload(resultPayload);
        return result;
    }
}
