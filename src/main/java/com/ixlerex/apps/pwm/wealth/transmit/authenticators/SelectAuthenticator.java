/*
 * Answers an authenticator selection prompt without any UI by choosing from the offered options.
 */
package com.ixlerex.apps.pwm.wealth.transmit.authenticators;

import com.ts.mobile.sdk.AuthenticationOption;
import com.ts.mobile.sdk.AuthenticatorDescription;
import com.ts.mobile.sdk.AuthenticatorSelectionResult;
import com.ts.mobile.sdk.AuthenticatorType;
import com.ts.mobile.sdk.util.PromiseFuture;

import java.util.List;

public class SelectAuthenticator {
    
    // Selects the non-fingerprint authenticators offered
    public static PromiseFuture<AuthenticatorSelectionResult, Void> create(final List<AuthenticationOption> options) {
        PromiseFuture<AuthenticatorSelectionResult, Void> promiseFuture = new PromiseFuture<>();
        
        for (AuthenticationOption option : options) {
            final AuthenticatorDescription description = option.getAuthenticator();
            if (description.getType() != AuthenticatorType.Fingerprint) {
                // The future is completed once per non-fingerprint option, in list order. If every
                // option is fingerprint, or the list is empty, the future is returned without
                // being completed.
                promiseFuture.complete(AuthenticatorSelectionResult.createSelectionRequest(description));
            }
        }
        
        return promiseFuture;
    }
    
}
