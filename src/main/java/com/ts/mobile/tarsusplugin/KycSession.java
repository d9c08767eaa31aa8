package com.ts.mobile.tarsusplugin;

import com.ts.mobile.sdk.InputOrControlResponse;
import com.ts.mobile.sdk.PolicyAction;
import com.ts.mobile.sdk.util.PromiseFuture;

import java.util.Map;

import org.json.JSONObject;

/**
 * Represents an id&v flow.
 */
public interface KycSession {

    /**
     * The future from collectKycData rejects with Void, so a failure carries no error value. An
     * outcome is either an input response or a control response.
     */
    String __tarsusInterfaceName = "KycSession";

    /**
     *  Begin a session.
     */
    void startSession(Map<String, Object> sessionInfo, PolicyAction triggeringPolicy);

    /**
     *  End a session
     */
    void endSession();

    /**
     *  Collect KYC data.
     */
    PromiseFuture<InputOrControlResponse<KycDataCollectionResult>, Void> collectKycData(JSONObject kycData);
}
