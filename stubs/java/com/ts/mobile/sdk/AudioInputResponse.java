// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.sdk;

import org.json.JSONObject;

public abstract class AudioInputResponse extends InputResponseType {
    private JSONObject mAcquisitionResponse;

    public JSONObject getAcquisitionResponse() {
        return mAcquisitionResponse;
    }

    public void setAcquisitionResponse(JSONObject acquisitionResponse) {
        this.mAcquisitionResponse = acquisitionResponse;
    }
}
