/*
 * Enrolls a new RSA SIGN token for a user. The constructor first applies the server info to
 * DYMobile, then creates the token with empty credentials and custom parameters. It then asks the
 * new token for an enrollment request and stores that request's payload and context. Any failing
 * status in the constructor throws. finalize applies the server reply and resolves true once both
 * the update and finalizeEnrollmentRequest succeed.
 */
package com.ts.sdkhost.impl.dyadic;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dyadicsec.mobile.DYMobile;
import com.dyadicsec.mobile.DYStatus;
import com.dyadicsec.mobile.tokens.DYProxyRequest;
import com.dyadicsec.mobile.tokens.DYTokenFactory;
import com.dyadicsec.mobile.tokens.sign.DYSign;
import com.dyadicsec.mobile.tokens.sign.IDYSignToken;
import com.ts.common.internal.core.logger.Log;
import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.AuthenticationErrorCode;
import com.ts.mobile.sdk.impl.AuthenticationErrorImpl;
import com.ts.mobile.sdk.util.PromiseFuture;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class DyadicOperationEnrollHandle extends DyadicOperationBaseHandle {

    private static final String TAG = Log.getLogTag(DyadicOperationEnrollHandle.class);

    public DyadicOperationEnrollHandle(@NonNull final Context context, @NonNull final String username, @NonNull final JSONObject serverInfo) throws AuthenticationError {
        super(context);

        // Server info is applied before token creation; a non-zero status stops enrollment before
        // any token exists.
        final DYStatus serverStatus = DYMobile.getInstance().updateServerInfo(serverInfo);
        if(serverStatus.getCode() != 0)
            throw createErrorFromDYStatus(TAG,"Dyadic enroll failed", serverStatus);


        // Start Dyadic process
        final Map<String, String> customParams = new HashMap<>();
        // The same map goes to both createToken and createEnrollmentRequest, so both calls see
        // identical settings.
        customParams.put("is_pqc", "TRUE");
        customParams.put("SIGN_TOKEN_TYPE", IDYSignToken.SignTokenType.RSA.toString());

        // The username is passed as both the first and the second argument.
        final DYTokenFactory.DYCreateTokenResult result = DYSign.getInstance().getFactory().createToken(username, username, generateEmptyCredentials(), customParams);
        final DYStatus createTokenStatus = result.getStatus();

        if(createTokenStatus.getCode() != 0)
            throw createErrorFromDYStatus(TAG,"Dyadic enroll failed", createTokenStatus);

        // The token and its UID are stored as soon as creation succeeds, before the enrollment
        // request is built.
        signToken = (IDYSignToken)result.getToken();
        tokenId = signToken.getUID();

        final DYProxyRequest enrollRequest = ((IDYSignToken)result.getToken()).createEnrollmentRequest(generateEmptyCredentials(), customParams);

        final DYStatus enrollRequestStatus = enrollRequest.getStatus();
        if(enrollRequestStatus.getCode() != 0)
            throw createErrorFromDYStatus(TAG,"Dyadic enroll failed", enrollRequestStatus);


        setServerRequest(enrollRequest.getServerRequest());
        setDyadicContext(enrollRequest.getContext());
    }

    @Override
    public PromiseFuture<Boolean, AuthenticationError> finalize(@NonNull  JSONObject serverResponse) {
        final PromiseFuture<Boolean, AuthenticationError> ret = new PromiseFuture<>();

        // The update uses empty credentials again, as creation and the enrollment request did.
        final DYProxyRequest updateRequest = signToken.updateEnrollmentRequest(serverResponse, generateEmptyCredentials(), getDyadicContext());
        final DYStatus updateStatus = updateRequest.getStatus();

        if(updateStatus.getCode() != 0)
            ret.reject(createErrorFromDYStatus(TAG,"failed to finalize Dyadic Enroll", updateStatus));
        else if(signToken.finalizeEnrollmentRequest(getDyadicContext()))
            ret.complete(true);
        else
            ret.reject(new AuthenticationErrorImpl(AuthenticationErrorCode.Internal, "Failed to finalize dyadic enrollment"));

        return ret;
    }
}
