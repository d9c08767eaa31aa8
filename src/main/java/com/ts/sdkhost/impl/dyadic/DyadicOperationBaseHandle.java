/*
 * Base class for the operation handles. The constructor makes sure the DYMobile singleton is
 * initialized before any subclass touches tokens. Each subclass constructor then builds a proxy
 * request and stores its server payload and DYContext through the protected setters. Callers read
 * the payload with getServerRequest and later pass the server reply to the subclass's finalize,
 * which reuses the stored token and context. createErrorFromDYStatus turns any non-zero DYStatus
 * into a logged Internal AuthenticationError.
 */
package com.ts.sdkhost.impl.dyadic;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dyadicsec.mobile.DYMobile;
import com.dyadicsec.mobile.DYStatus;
import com.dyadicsec.mobile.credentials.DYNoCredentials;
import com.dyadicsec.mobile.credentials.DYNonBlockingCredentials;
import com.dyadicsec.mobile.tokens.DYContext;
import com.dyadicsec.mobile.tokens.DYToken;
import com.dyadicsec.mobile.tokens.sign.DYSign;
import com.dyadicsec.mobile.tokens.sign.IDYSignToken;
import com.ts.common.internal.core.logger.Log;
import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.AuthenticationErrorCode;
import com.ts.mobile.sdk.impl.AuthenticationErrorImpl;
import com.ts.mobile.sdkhost.DyadicOperationHandle;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public abstract class DyadicOperationBaseHandle implements DyadicOperationHandle {

    private static final String TAG = Log.getLogTag(DyadicOperationBaseHandle.class);
    /**
     * Filled by retrieveAndSetSignToken or directly by a subclass constructor; the sign-token
     * subclasses use it again in finalize.
     */
    protected IDYSignToken signToken;
    private JSONObject serverRequest;
    /**
     * Context of the first proxy request; finalize passes this same context to both the update
     * call and the finalize call.
     */
    private DYContext dyadicContext;
    /**
     * UID of the token the handle works on; null after retrieveAndSetSignToken finds no match.
     */
    protected String tokenId;

    public DyadicOperationBaseHandle(Context context) throws AuthenticationError {
        super();
        // init runs only when DYMobile is not yet initialized; a non-zero code from init aborts
        // construction with an Internal error.
        if (!DYMobile.getInstance().isInitialized()) {
            Log.d(TAG, "Initializing 'DYMobile' since it isn't initialized, version: " + DYMobile.getInstance().getVersion());
            final DYStatus initStatus = DYMobile.getInstance().init(context, null);

            // Check if DYMobile was initialized successfully
            if (initStatus.getCode() != 0)
                throw createErrorFromDYStatus(TAG,"DYStatus init failed", initStatus);
        }
    }

    @Override
    public final JSONObject getServerRequest() {
        return serverRequest;
    }

    @Override
    public final String getTokenId() {
        return tokenId;
    }

    protected final void setServerRequest(@NonNull final JSONObject serverRequest) {
        this.serverRequest = serverRequest;
    }

    protected final DYContext getDyadicContext() {
        return dyadicContext;
    }

    protected final void setDyadicContext(@NonNull final DYContext context) {
        this.dyadicContext = context;
    }

    /**
     * Returns a new DYNoCredentials on each call; the enroll and sign flows pass it wherever the
     * library expects credentials.
     */
    protected final DYNonBlockingCredentials generateEmptyCredentials() {
        return new DYNoCredentials();
    }

    /**
     * Picks the first token from the SIGN factory whose user name equals username and keeps its
     * UID and token. A null list, an empty list or no match resets both fields to null, so callers
     * must check signToken afterwards.
     */
    protected final void retrieveAndSetSignToken(@NonNull final String username) {
        final List<DYToken> tokenList = (List<DYToken>) (List) DYSign.getInstance().getFactory().listTokens();

        // Check if we have a SIGN token to work with
        if (tokenList != null && tokenList.size() > 0) {
            final Iterator<DYToken> iter = tokenList.iterator();

            while (iter.hasNext()) {
                final DYToken token = iter.next();
                if (token.getUserName().equals(username)) {
                    tokenId = token.getUID();
                    signToken = (IDYSignToken) token;
                    return;
                }
            }
        }

        tokenId = null;
        signToken = null;
    }

    /**
     * For reason "Dyadic sign failed" and code 5, the result is "Dyadic sign failed: errorCode=5
     * errorDescription=… errorSuggestion=…", used as both the log line and the error message. The
     * error is returned rather than thrown, so callers either throw it or reject a promise with
     * it.
     */
    protected final AuthenticationError createErrorFromDYStatus(@NonNull final String logTag, @NonNull final String reason, @NonNull final DYStatus dyStatus) {
        // Build the log message
        final String errorStr = String.format(Locale.US, "%s: errorCode=%d errorDescription=%s errorSuggestion=%s", reason, dyStatus.getCode(), dyStatus.getDescription(), dyStatus.getSuggestion());
        Log.e(logTag,errorStr);

        return new AuthenticationErrorImpl(AuthenticationErrorCode.Internal, errorStr);
    }
}
