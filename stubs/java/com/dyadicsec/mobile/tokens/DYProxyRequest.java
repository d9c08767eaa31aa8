// Stand-in for the Dyadic MPC token SDK (not served by any registry): called members only; tokens live in memory.
package com.dyadicsec.mobile.tokens;

import com.dyadicsec.mobile.DYStatus;

import org.json.JSONObject;

/**
 * A request the app forwards to the server, with the context to finish the operation.
 */
public class DYProxyRequest {
    private final DYStatus mStatus;
    private final JSONObject mServerRequest;
    private final DYContext mContext;

    public DYProxyRequest(DYStatus status, JSONObject serverRequest, DYContext context) {
        mStatus = status;
        mServerRequest = serverRequest;
        mContext = context;
    }

    public DYStatus getStatus() {
        return mStatus;
    }

    public JSONObject getServerRequest() {
        return mServerRequest;
    }

    public DYContext getContext() {
        return mContext;
    }
}
