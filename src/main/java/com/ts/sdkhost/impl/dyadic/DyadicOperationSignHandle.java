/*
 * Signs caller-supplied bytes with a user's SIGN token. The constructor finds the token and builds
 * a SHA-256 sign request with empty credentials. It then attaches a proxyPayload to the request's
 * server payload and stores that payload with the request context. finalize applies the server
 * reply with empty credentials. It resolves true only when the update status is zero and
 * finalizeSignRequest returns true.
 */
package com.ts.sdkhost.impl.dyadic;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dyadicsec.mobile.DYMobileUtils;
import com.dyadicsec.mobile.DYStatus;
import com.dyadicsec.mobile.tokens.DYProxyRequest;
import com.dyadicsec.mobile.tokens.sign.IDYSignToken;
import com.ts.common.internal.core.logger.Log;
import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.AuthenticationErrorCode;
import com.ts.mobile.sdk.impl.AuthenticationErrorImpl;
import com.ts.mobile.sdk.util.PromiseFuture;

import org.json.JSONException;
import org.json.JSONObject;

public class DyadicOperationSignHandle extends DyadicOperationBaseHandle {

    private static final String TAG = Log.getLogTag(DyadicOperationSignHandle.class);

    public DyadicOperationSignHandle(@NonNull final String username, @NonNull final Context context, @NonNull final byte[] dataToSign) throws AuthenticationError{
        super(context);

        // Load SIGN Token
        retrieveAndSetSignToken(username);

        // Check if we have a Signing Token
        if (signToken == null) {
            final String errMessage = "DyadicOperationDeleteHandle SignToken couldn't be fetched";
            Log.e(TAG, errMessage);
            throw new AuthenticationErrorImpl(AuthenticationErrorCode.Internal,"Dyadic delete failed: SignToken couldn't be fetched");
        }

        // SHA256 is the hash algorithm the token applies to dataToSign when building the sign
        // request.
        final DYProxyRequest proxyRequest = signToken.createSignRequest(dataToSign, generateEmptyCredentials(), IDYSignToken.HASH_ALGORITHM.SHA256);
        final DYStatus proxyRequestDYStatus = proxyRequest.getStatus();

        if(proxyRequestDYStatus.getCode() != 0)
            throw createErrorFromDYStatus(TAG,"Dyadic sign failed", proxyRequestDYStatus);

        // proxyPayload holds two Base64 strings: the token's encoded public key and the raw input
        // bytes, which are not hashed.
        final JSONObject payload = new JSONObject();
        try {
            payload.put("publicKey", DYMobileUtils.BytesToBase64(signToken.getPublicKey().getEncoded()));
            payload.put("originalData", DYMobileUtils.BytesToBase64(dataToSign));
            proxyRequest.getServerRequest().put("proxyPayload", payload);
        }catch (JSONException e){
            final String msg =String.format("Payload json failed. reason: %s.", e.getMessage());
            Log.e(TAG, msg, e);
            throw new AuthenticationErrorImpl(AuthenticationErrorCode.Internal,"Dyadic sign failed: " + e.getMessage());
        }

        setServerRequest(proxyRequest.getServerRequest());
        setDyadicContext(proxyRequest.getContext());
    }

    @Override
    public PromiseFuture<Boolean, AuthenticationError> finalize(@NonNull JSONObject serverResponse) {
        final PromiseFuture<Boolean, AuthenticationError> ret = new PromiseFuture<>();

        // The update call receives the same empty credentials and the context stored by the
        // constructor.
        final DYProxyRequest updateRequest = signToken.updateSignRequest(serverResponse, generateEmptyCredentials(), getDyadicContext());
        final DYStatus updateRequestDYStatus = updateRequest.getStatus();

        // A failed update rejects with the logged status error. A false from finalizeSignRequest
        // rejects with a generic Internal error.
        if(updateRequestDYStatus.getCode() != 0)
            ret.reject(createErrorFromDYStatus(TAG,"failed to finalize Dyadic Sign", updateRequestDYStatus));
        else if(signToken.finalizeSignRequest(getDyadicContext()))
            ret.complete(true);
        else
            ret.reject(new AuthenticationErrorImpl(AuthenticationErrorCode.Internal, "Failed to finalize dyadic sign"));

        return ret;
    }
}
