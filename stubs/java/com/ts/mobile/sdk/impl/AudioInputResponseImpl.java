// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.sdk.impl;

import com.ts.mobile.sdk.AudioInputResponse;

import org.json.JSONObject;

public class AudioInputResponseImpl extends AudioInputResponse {

    public AudioInputResponseImpl(JSONObject response) {
        setAcquisitionResponse(response);
    }
}
