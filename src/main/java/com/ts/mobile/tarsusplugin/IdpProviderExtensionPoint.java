package com.ts.mobile.tarsusplugin;

import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.util.PromiseFuture;

import org.json.JSONObject;

/**
 * Represents an IDP provider plugin.
 */
public interface IdpProviderExtensionPoint extends ExtensionPointInterface {

    /**
     * canHandleIdp returns a boxed Boolean, so it may return null, and unboxing a null would
     * throw.
     */
    String __tarsusInterfaceName = "IdpProviderExtensionPoint";

    /**
     *  Does this session handle this IDP?
     */
    Boolean canHandleIdp(String input0);

    /**
     *  Start a new session for a specific IDP.
     */
    IdpAuthSession createIdpAuthSession(String input0);

    /**
     *  Resume an IDP invocation from continuation data.
     */
    PromiseFuture<IdpInvocationResult, AuthenticationError> resumeFromContinuation(JSONObject input0, JSONObject input1);
}
