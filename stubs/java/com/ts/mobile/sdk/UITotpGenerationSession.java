// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.sdk;

import com.ts.mobile.sdk.util.PromiseFuture;

import java.util.Map;

public interface UITotpGenerationSession {

    void startSession(TotpGenerationSessionServices services, PolicyAction policyAction, Map<String, Object> clientContext);

    void endSession();

    void setMessage(String message);

    void setTotpCode(String code, Integer ttlSeconds, Integer remainingSeconds);

    PromiseFuture<InputOrControlResponse<TotpChallengeInput>, Void> promiseChallengeInput();
}
