// Stand-in for the Dyadic MPC token SDK (not served by any registry): called members only; tokens live in memory.
package com.dyadicsec.mobile.tokens;

import com.dyadicsec.mobile.DYStatus;
import com.dyadicsec.mobile.credentials.DYNonBlockingCredentials;
import com.dyadicsec.mobile.tokens.sign.DYSignToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Creates tokens and lists the enrolled ones.
 */
public class DYTokenFactory {
    private final List<DYToken> mTokens = new ArrayList<>();

    public static class DYCreateTokenResult {
        private final DYStatus mStatus;
        private final DYToken mToken;

        public DYCreateTokenResult(DYStatus status, DYToken token) {
            mStatus = status;
            mToken = token;
        }

        public DYStatus getStatus() {
            return mStatus;
        }

        public DYToken getToken() {
            return mToken;
        }
    }

    public synchronized List<DYToken> listTokens() {
        return new ArrayList<>(mTokens);
    }

    /**
     * The token is listed once its enrollment is finalised.
     */
    public DYCreateTokenResult createToken(String userName, String displayName, DYNonBlockingCredentials credentials, Map<String, String> params) {
        try {
            return new DYCreateTokenResult(DYStatus.OK, new DYSignToken(this, userName));
        } catch (Exception e) {
            return new DYCreateTokenResult(new DYStatus(4, "key generation failed: " + e.getMessage(), ""), null);
        }
    }

    public synchronized void add(DYToken token) {
        mTokens.add(token);
    }

    public synchronized void remove(DYToken token) {
        mTokens.remove(token);
    }
}
