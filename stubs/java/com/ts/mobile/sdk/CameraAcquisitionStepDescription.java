// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.sdk;

import java.util.List;

import org.json.JSONObject;

public abstract class CameraAcquisitionStepDescription {
    private List<JSONObject> mAcquisitionChallenges;

    public List<JSONObject> getAcquisitionChallenges() {
        return mAcquisitionChallenges;
    }

    public void setAcquisitionChallenges(List<JSONObject> acquisitionChallenges) {
        this.mAcquisitionChallenges = acquisitionChallenges;
    }
}
