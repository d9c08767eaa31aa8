/*
 * Holds a JSON result payload for an IDP invocation. Instances come only from create, which
 * delegates to the impl class. The setter is protected, so only subclasses can fill the payload.
 */
package com.ts.mobile.tarsusplugin;

import com.ts.mobile.tarsusplugin.impl.IdpInvocationResultImpl;

import org.json.JSONObject;

@SuppressWarnings("unused")
public abstract class IdpInvocationResult {

    public static String __tarsusInterfaceName = "IdpInvocationResult";
    
    private JSONObject mResultPayload;

    public JSONObject getResultPayload() {
        return mResultPayload;
    }

    protected void setResultPayload(JSONObject resultPayload) {
        mResultPayload = resultPayload;
    }


    public static IdpInvocationResult create(JSONObject resultPayload) {
        return IdpInvocationResultImpl.createImpl(resultPayload);
    }
}
