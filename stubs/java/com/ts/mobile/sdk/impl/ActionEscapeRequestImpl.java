// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.sdk.impl;

import com.ts.mobile.sdk.ActionEscapeOption;
import com.ts.mobile.sdk.ActionEscapeRequest;

import org.json.JSONObject;

public class ActionEscapeRequestImpl extends ActionEscapeRequest {

    public ActionEscapeRequestImpl(ActionEscapeOption escapeOption, JSONObject escapeParameters) {
        setEscapeOption(escapeOption);
        setEscapeParameters(escapeParameters);
    }
}
