// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.sdk;

import com.ts.mobile.sdk.util.PromiseFuture;

import java.util.List;
import java.util.Map;

/**
 * The UI of one authenticator during a flow: started, asked for input until done, then ended.
 */
public interface UIAuthenticatorSession<T extends InputResponseType> {

    void startSession(AuthenticatorDescription description, AuthenticatorSessionMode mode, PolicyAction policyAction, Map<String, Object> clientContext);

    void endSession();

    void changeSessionModeToRegistrationAfterExpiration();

    PromiseFuture<InputOrControlResponse<T>, Void> promiseInput();

    PromiseFuture<AuthenticationErrorRecovery, Void> promiseRecoveryForError(AuthenticationError error, List<AuthenticationErrorRecovery> validRecoveries, AuthenticationErrorRecovery defaultRecovery);
}
