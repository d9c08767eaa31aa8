/*
 * Deletes the SIGN token that belongs to a user. The constructor finds the token, asks it for a
 * delete request and stores that request's payload and context. finalize feeds the server reply
 * back with the same context. It resolves true only when the update status is zero and
 * finalizeDeleteRequest returns true.
 */
package com.ts.sdkhost.impl.dyadic;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dyadicsec.mobile.DYStatus;
import com.dyadicsec.mobile.tokens.DYProxyRequest;
import com.ts.common.internal.core.logger.Log;
import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.AuthenticationErrorCode;
import com.ts.mobile.sdk.impl.AuthenticationErrorImpl;
import com.ts.mobile.sdk.util.PromiseFuture;

import org.json.JSONObject;

public class DyadicOperationDeleteHandle extends DyadicOperationBaseHandle {

    private static final String TAG = Log.getLogTag(DyadicOperationDeleteHandle.class);

    public DyadicOperationDeleteHandle(@NonNull final String username, @NonNull final Context context) throws AuthenticationError {
        super(context);

        // Load SIGN Token
        retrieveAndSetSignToken(username);

        // Check if we have a Signing Token
        if (signToken == null) {
            String errMessage =  "DyadicOperationDeleteHandle SignToken couldn't be fetched";
            Log.e(TAG, errMessage);
            throw new AuthenticationErrorImpl(AuthenticationErrorCode.Internal,"Dyadic delete failed: SignToken couldn't be fetched");
        }

        // The request carries its own status; on a non-zero code, construction throws before any
        // request or context is stored.
        final DYProxyRequest proxyRequest = signToken.createDeleteRequest();
        final DYStatus dyStatus = proxyRequest.getStatus();

        if(dyStatus.getCode() != 0)
            throw createErrorFromDYStatus(TAG,"DYStatus createDeleteRequest failed", dyStatus);

        setServerRequest(proxyRequest.getServerRequest());
        setDyadicContext(proxyRequest.getContext());
    }

    @Override
    public PromiseFuture<Boolean, AuthenticationError> finalize(@NonNull  JSONObject serverResponse) {
        // The promise is settled before it is returned. A failed update rejects with the logged
        // status error. A false from finalizeDeleteRequest rejects with a generic Internal error.
        final PromiseFuture<Boolean, AuthenticationError> ret = new PromiseFuture<>();

        final DYProxyRequest updateRequest = signToken.updateDeleteRequest(serverResponse, getDyadicContext());
        final DYStatus updateRequestDYStatus = updateRequest.getStatus();

        if(updateRequestDYStatus.getCode() != 0)
            ret.reject(createErrorFromDYStatus(TAG,"failed to finalize Dyadic Delete", updateRequestDYStatus));
        else if(signToken.finalizeDeleteRequest(getDyadicContext()))
            ret.complete(true);
        else
            ret.reject(new AuthenticationErrorImpl(AuthenticationErrorCode.Internal, "Failed to finalize dyadic delete"));

        return ret;
    }
}
