// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.sdk;

import com.ts.mobile.sdk.util.PromiseFuture;

import java.util.List;
import java.util.Map;

/**
 * Offers the user to register more authenticators.
 */
public interface UIPromotionSession {

    void startSession(Map<String, Object> clientContext, PolicyAction policyAction);

    void endSession();

    PromiseFuture<PromotionInput, Void> promptIntroduction(String title, String message, String yesText, String noText);

    PromiseFuture<PromotionInput, Void> setPromotedAuthenticators(List<AuthenticatorDescription> authenticators);
}
