// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.sdk.impl;

import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.AuthenticatorDescription;
import com.ts.mobile.sdk.FidoInputResponse;

import org.json.JSONObject;

/**
 * A success carries the FIDO client's payload; a failure the authenticator and the error.
 */
public class FidoInputResponseImpl extends FidoInputResponse {

    private JSONObject mPayload;
    private AuthenticatorDescription mAuthenticator;
    private AuthenticationError mError;

    public JSONObject getPayload() {
        return mPayload;
    }

    public AuthenticatorDescription getAuthenticator() {
        return mAuthenticator;
    }

    public AuthenticationError getError() {
        return mError;
    }

    public static FidoInputResponse createSuccessResponseImpl(JSONObject payload) {
        FidoInputResponseImpl response = new FidoInputResponseImpl();
        response.mPayload = payload;
        return response;
    }

    public static FidoInputResponse createdFailedResponseImpl(AuthenticatorDescription authenticator, AuthenticationError error) {
        FidoInputResponseImpl response = new FidoInputResponseImpl();
        response.mAuthenticator = authenticator;
        response.mError = error;
        return response;
    }
}
