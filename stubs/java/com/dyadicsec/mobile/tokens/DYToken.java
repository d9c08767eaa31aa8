// Stand-in for the Dyadic MPC token SDK (not served by any registry): called members only; tokens live in memory.
package com.dyadicsec.mobile.tokens;

import com.dyadicsec.mobile.DYStatus;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * A token of one user, known by its UID.
 */
public class DYToken {
    private final String mUid = UUID.randomUUID().toString();
    private final String mUserName;

    public DYToken(String userName) {
        mUserName = userName;
    }

    public String getUserName() {
        return mUserName;
    }

    public String getUID() {
        return mUid;
    }

    public DYProxyRequest createRefreshRequest() {
        return request("refresh");
    }

    public DYProxyRequest updateRefreshRequest(JSONObject serverResponse, DYContext context) {
        return answer(serverResponse, context, "refresh");
    }

    public boolean finalizeRefreshRequest(DYContext context) {
        return isFor(context, "refresh");
    }

    /**
     * A request naming the operation and this token.
     */
    protected DYProxyRequest request(String operation) {
        JSONObject serverRequest = new JSONObject();
        try {
            serverRequest.put("operation", operation).put("token_id", mUid).put("user_name", mUserName);
        } catch (JSONException e) {
            return new DYProxyRequest(new DYStatus(2, e.getMessage(), ""), null, null);
        }
        return new DYProxyRequest(DYStatus.OK, serverRequest, new DYContext(operation));
    }

    /**
     * Accepts the server's response when it belongs to the operation under way.
     */
    protected DYProxyRequest answer(JSONObject serverResponse, DYContext context, String operation) {
        if (serverResponse == null || !isFor(context, operation)) {
            return new DYProxyRequest(new DYStatus(3, "no " + operation + " under way", "start the operation again"), null, context);
        }
        return new DYProxyRequest(DYStatus.OK, serverResponse, context);
    }

    protected boolean isFor(DYContext context, String operation) {
        return context != null && operation.equals(context.getOperation());
    }
}
