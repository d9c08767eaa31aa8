// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.sdk;

import org.json.JSONObject;

public abstract class OtpFormatExternal extends OtpFormat {
    private JSONObject mData;

    public JSONObject getData() {
        return mData;
    }

    public void setData(JSONObject data) {
        this.mData = data;
    }
}
