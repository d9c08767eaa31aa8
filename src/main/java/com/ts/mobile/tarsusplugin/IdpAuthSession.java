package com.ts.mobile.tarsusplugin;

import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.PolicyAction;
import com.ts.mobile.sdk.util.PromiseFuture;

import java.util.Map;

import org.json.JSONObject;

/**
 * Represents an IDP auth request for a plugin IDP.
 */
public interface IdpAuthSession {

    /**
     * Order of use, per the comments below: startSession, then invokeIdp.
     * serializeContinuationData supports a retry or resume, and endSession ends the session.
     */
    String __tarsusInterfaceName = "IdpAuthSession";

    /**
     *  Initiate the IDP Auth
     */
    void startSession(String input0, JSONObject input1, PolicyAction input2, Map<String, Object> input3);

    /**
     *  End the session
     */
    void endSession();

    /**
     *  Serialize state for retries or resuming.
     */
    JSONObject serializeContinuationData();

    /**
     *  Invoke the IDP - This could result in a continuation
     */
    PromiseFuture<IdpInvocationResult, AuthenticationError> invokeIdp();
}
