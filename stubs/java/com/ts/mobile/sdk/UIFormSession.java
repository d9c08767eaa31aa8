// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.sdk;

import com.ts.mobile.sdk.util.PromiseFuture;

import java.util.Map;

import org.json.JSONObject;

/**
 * A form the server asks the app to fill in; the app knows the form by its id.
 */
public interface UIFormSession {

    void startSession(Map<String, Object> clientContext, PolicyAction policyAction);

    void endSession();

    PromiseFuture<FormInput, Void> promiseFormInput();

    /**
     * The server's answer to a submission that is not final yet.
     */
    void onContinue(JSONObject payload);

    void onError(JSONObject payload);
}
