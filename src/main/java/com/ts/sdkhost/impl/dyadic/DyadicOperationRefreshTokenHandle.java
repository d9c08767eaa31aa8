/*
 * Refreshes an existing OTP token chosen by its UID. The constructor walks the OTP factory's
 * tokens. For the first token with a matching UID, it builds a refresh request and stores the
 * token, the request payload and the context. With no match, it logs and throws. finalize applies
 * the server reply to the stored token and resolves true only when the update status is zero and
 * finalizeRefreshRequest succeeds.
 */
package com.ts.sdkhost.impl.dyadic;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dyadicsec.mobile.DYStatus;
import com.dyadicsec.mobile.tokens.DYProxyRequest;
import com.dyadicsec.mobile.tokens.DYToken;
import com.dyadicsec.mobile.tokens.otp.DYOtp;
import com.ts.common.internal.core.logger.Log;
import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.AuthenticationErrorCode;
import com.ts.mobile.sdk.impl.AuthenticationErrorImpl;
import com.ts.mobile.sdk.util.PromiseFuture;

import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class DyadicOperationRefreshTokenHandle extends DyadicOperationBaseHandle {

    private static final String TAG = Log.getLogTag(DyadicOperationRefreshTokenHandle.class);
    /**
     * The token comes from the OTP factory, so this class keeps its own field and never sets the
     * inherited signToken.
     */
    private DYToken token;

    public DyadicOperationRefreshTokenHandle(@NonNull final Context context, @NonNull final String tokenId) throws AuthenticationError {
        super(context);

        final List<DYToken> tokenList = (List<DYToken>) (List) DYOtp.getInstance().getFactory().listTokens();
        final Iterator<DYToken> iter = tokenList.iterator();

        while (iter.hasNext()) {
            final DYToken token = iter.next();
            // Calling equals on the tokenId argument means a token whose UID is null never
            // matches.
            if (tokenId.equals(token.getUID())) {
                final DYProxyRequest refreshRequest = token.createRefreshRequest();
                final DYStatus refreshRequestStatus = refreshRequest.getStatus();

                // A failed refresh request throws from inside the loop, so no further tokens are
                // tried.
                if(refreshRequestStatus.getCode() != 0)
                    throw createErrorFromDYStatus(TAG,"Dyadic refresh failed", refreshRequestStatus);

                this.token = token;
                setServerRequest(refreshRequest.getServerRequest());
                setDyadicContext(refreshRequest.getContext());
                this.tokenId = tokenId;
                return;
            }
        }

        Log.e(TAG, "Failed to find token for id: " + tokenId);
        throw new AuthenticationErrorImpl(AuthenticationErrorCode.Internal, "Failed to find token for id: " + tokenId);
    }

    @Override
    public PromiseFuture<Boolean, AuthenticationError> finalize(@NonNull JSONObject serverResponse) {
        // The promise is settled before it is returned, either with true or with an Internal
        // error.
        final PromiseFuture<Boolean, AuthenticationError> ret = new PromiseFuture<>();

        final DYProxyRequest updateRequest = token.updateRefreshRequest(serverResponse, getDyadicContext());
        final DYStatus updateRequestDYStatus = updateRequest.getStatus();

        if(updateRequestDYStatus.getCode() != 0)
            ret.reject(createErrorFromDYStatus(TAG,"failed to finalize Dyadic Refresh", updateRequestDYStatus));
        else if(token.finalizeRefreshRequest(getDyadicContext()))
            ret.complete(true);
        else
            ret.reject(new AuthenticationErrorImpl(AuthenticationErrorCode.Internal, "Failed to finalize dyadic refresh"));

        return ret;
    }
}
