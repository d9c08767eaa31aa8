// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.tarsusplugin.impl;

import com.ts.mobile.tarsusplugin.KycDataCollectionResult;

import org.json.JSONObject;

public class KycDataCollectionResultImpl extends KycDataCollectionResult {

    public static KycDataCollectionResult createImpl(JSONObject payload) {
        KycDataCollectionResultImpl result = new KycDataCollectionResultImpl();
        result.setPayload(payload);
        return result;
    }
}
