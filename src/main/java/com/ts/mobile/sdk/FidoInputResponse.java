package com.ts.mobile.sdk;

import org.json.JSONObject;

/**
 * FidoInputResponse
 */
public abstract class FidoInputResponse extends InputResponseType
{
    /**
     * Do no use/implement directly - for future use only
     * @hide
     */
    public static String __tarsusInterfaceName = "FidoInputResponse";

    /**
     * Creates FIDO input response
     * @param payload  JSON data provided by UAF layer
     */
    public static FidoInputResponse createSuccessResponse(JSONObject payload)
    {
        // A success response carries only the UAF payload.
        return com.ts.mobile.sdk.impl.FidoInputResponseImpl.createSuccessResponseImpl(payload);
    }

    /**
     * Creates failed FIDO input response
     * @param descriptor  Authenticator responsible for generating the error
     * @param error  Error details
     */
    public static FidoInputResponse createdFailedResponse(AuthenticatorDescription descriptor, AuthenticationError error)
    {
        // A failed response carries the authenticator that failed and the error, instead of a
        // payload.
        return com.ts.mobile.sdk.impl.FidoInputResponseImpl.createdFailedResponseImpl(descriptor, error);
    }

}
