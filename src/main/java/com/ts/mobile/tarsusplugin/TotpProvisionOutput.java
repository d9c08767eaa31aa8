package com.ts.mobile.tarsusplugin;

import org.json.JSONObject;

/**
 * Represents the result of the provisioning.
 */
@SuppressWarnings("unused")
public abstract class TotpProvisionOutput extends TotpProvisionResult {

    public static String __tarsusInterfaceName = "TotpProvisionOutput";
    
    /**
     * These setters are public, unlike the protected setters of the other result types.
     */
    private JSONObject mAssertionData;

    private JSONObject mStoredData;

    /**
     *  Get the assertion data that is part of the provisioning
     */
    public JSONObject getAssertionData() {
        return mAssertionData;
    }

    /**
     *  Set the assertion data.
     */
    public void setAssertionData(JSONObject assertionData) {
        mAssertionData = assertionData;
    }

    /**
     *  Get the data to store as part of the provisioning.
     */
    public JSONObject getStoredData() {
        return mStoredData;
    }

    /**
     *  Set the data to store as part of the provisioning
     */
    public void setStoredData(JSONObject storedData) {
        mStoredData = storedData;
    }


    /**
     * This overloads rather than overrides Object.finalize(), since its parameter list differs, so
     * the garbage collector never calls it.
     */
    public abstract void finalize(JSONObject input0);
}
