/*
 * Reply to a redirect step: the redirect response type, plus an optional JSON object of parameters
 * that override additional ones. create takes only the response type; the override can be supplied
 * afterwards through setAdditionalParametersOverride.
 */
package com.ts.mobile.sdk;

import com.ts.mobile.sdk.impl.RedirectInputImpl;

import org.json.JSONObject;

public abstract class RedirectInput {

    public static String __tarsusInterfaceName = "RedirectInput";

    private RedirectResponseType mRedirectResponse;
    /**
     * Stored by reference, so later changes the caller makes to the same JSONObject are visible
     * through the getter.
     */
    private JSONObject mAdditionalParametersOverride;

    public RedirectResponseType getRedirectResponse() {
        return mRedirectResponse;
    }

    public void setRedirectResponse(RedirectResponseType mRedirectResponse) {
        this.mRedirectResponse = mRedirectResponse;
    }

    public JSONObject getAdditionalParametersOverride() {
        return mAdditionalParametersOverride;
    }

    public void setAdditionalParametersOverride(JSONObject mAdditionalParametersOverride) {
        this.mAdditionalParametersOverride = mAdditionalParametersOverride;
    }

    public static RedirectInput create(RedirectResponseType redirectResponse) {
        return RedirectInputImpl.createImpl(redirectResponse);
    }


}
