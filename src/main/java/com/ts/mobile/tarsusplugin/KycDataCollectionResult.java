/*
 * Carries a JSON payload of collected KYC data. Because it extends InputResponseType, it can be
 * used wherever that response type is expected. create delegates construction to the impl class,
 * and subclasses set the payload through the protected setter.
 */
package com.ts.mobile.tarsusplugin;

import com.ts.mobile.sdk.InputResponseType;
import com.ts.mobile.tarsusplugin.impl.KycDataCollectionResultImpl;

import org.json.JSONObject;

@SuppressWarnings("unused")
public abstract class KycDataCollectionResult extends InputResponseType {

    public static String __tarsusInterfaceName = "KycDataCollectionResult";
    
    private JSONObject mPayload;

    public JSONObject getPayload() {
        return mPayload;
    }

    protected void setPayload(JSONObject payload) {
        mPayload = payload;
    }


    public static KycDataCollectionResult create(JSONObject payload) {
        return KycDataCollectionResultImpl.createImpl(payload);
    }
}
