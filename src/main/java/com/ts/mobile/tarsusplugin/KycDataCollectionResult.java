package com.ts.mobile.tarsusplugin;

import com.ts.mobile.sdk.InputResponseType;
import com.ts.mobile.tarsusplugin.impl.KycDataCollectionResultImpl;

import org.json.JSONObject;

/**
 * Wraps one JSON payload. It extends InputResponseType so that it can be the input type in the
 * response of KycSession.collectKycData.
 */
@SuppressWarnings("unused")
public abstract class KycDataCollectionResult extends InputResponseType {

    public static String __tarsusInterfaceName = "KycDataCollectionResult";
    
    private JSONObject mPayload;

    public JSONObject getPayload() {
        return mPayload;
    }

    protected void setPayload(JSONObject input0) {
        mPayload = input0;
    }


    public static KycDataCollectionResult create(JSONObject input0) {
        return KycDataCollectionResultImpl.createImpl(input0);
    }
}
