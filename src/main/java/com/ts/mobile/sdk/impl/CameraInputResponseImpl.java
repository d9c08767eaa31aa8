/*
 * Camera input response whose constructor stores the given JSON object as the acquisition
 * response.
 */
package com.ts.mobile.sdk.impl;

import com.ts.mobile.sdk.CameraInputResponse;

import org.json.JSONObject;

public class CameraInputResponseImpl extends CameraInputResponse {

    public CameraInputResponseImpl(JSONObject response) {
        setAcquisitionResponse(response);
    }

}
