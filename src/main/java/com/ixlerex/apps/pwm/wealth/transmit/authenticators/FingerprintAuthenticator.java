/*
 * Provides the two SDK hooks for fingerprint authentication as anonymous classes. promptController
 * bridges the SDK's prompt to the UI callback: it keeps the listener the SDK registers, hands it
 * to the UI when the prompt is shown, and forwards error prompts as messages. createSession
 * returns an authenticator session whose input future is completed at once. Its error recovery
 * retries on invalid input and otherwise returns the recovery the SDK passed in.
 */
package com.ixlerex.apps.pwm.wealth.transmit.authenticators;

import com.ixlerex.apps.pwm.wealth.transmit.handlers.BaseUIHandler;
import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.AuthenticationErrorCode;
import com.ts.mobile.sdk.AuthenticationErrorRecovery;
import com.ts.mobile.sdk.AuthenticatorDescription;
import com.ts.mobile.sdk.AuthenticatorSessionMode;
import com.ts.mobile.sdk.FingerprintInput;
import com.ts.mobile.sdk.FingerprintPromptController;
import com.ts.mobile.sdk.FingerprintPromptControllerListener;
import com.ts.mobile.sdk.InputOrControlResponse;
import com.ts.mobile.sdk.PolicyAction;
import com.ts.mobile.sdk.UIAuthenticatorSession;
import com.ts.mobile.sdk.util.PromiseFuture;

import java.util.List;
import java.util.Map;

public class FingerprintAuthenticator {
    
    public static FingerprintPromptController promptController(final BaseUIHandler.FingerprintUIHandlerCallback fingerprintCallback) {
        // Each call creates a new controller with its own listener slot, so controllers share
        // nothing but the callback.
        return new FingerprintPromptController() {
            
            // Set by setListener and read by show, so the SDK must register the listener before
            // showing the prompt or the UI receives null.
            private FingerprintPromptControllerListener listener;
            
            @Override
            public void setTitle(String s) {
            
            }
            
            @Override
            public void setPrompt(String message, Boolean error) {
                // Non-error prompts are ignored; only error messages reach the UI.
                if (error) {
                    fingerprintCallback.onFingerprintError(message);
                }
            }
            
            @Override
            public void setListener(FingerprintPromptControllerListener listener) {
                this.listener = listener;
            }
            
            @Override
            public void show() {
                fingerprintCallback.onFingerprintRequested(listener);
            }
            
            @Override
            public void hide() {
            
            }
            
            @Override
            public Boolean shouldReportOsLockAsSpecificError() {
                return null;
            }
        };
    }
    
    public static UIAuthenticatorSession<FingerprintInput> createSession()
    {
        return new UIAuthenticatorSession<FingerprintInput>(){
    
            @Override
            public void startSession(AuthenticatorDescription authenticator, AuthenticatorSessionMode mode, PolicyAction triggeringPolicy, Map<String, Object> map) {
            
            }
    
            @Override
            public void changeSessionModeToRegistrationAfterExpiration() {
            
            }
    
            @Override
            public void endSession() {
            
            }
    
            @Override
            public PromiseFuture<InputOrControlResponse<FingerprintInput>, Void> promiseInput() {
                PromiseFuture<InputOrControlResponse<FingerprintInput>, Void> promiseFuture = new PromiseFuture<>();
                // Completed immediately, so this session never waits on the UI for its input.
                promiseFuture.complete(InputOrControlResponse.createInputResponse(FingerprintInput.create("")));
                return promiseFuture;
            }
    
            @Override
            public PromiseFuture<AuthenticationErrorRecovery, Void> promiseRecoveryForError(AuthenticationError error, List<AuthenticationErrorRecovery> list, AuthenticationErrorRecovery authenticationErrorRecovery) {
                PromiseFuture<AuthenticationErrorRecovery, Void> promiseFuture = new PromiseFuture<>();
    
                // InvalidInput always yields RetryAuthenticator; any other code passes back,
                // unchanged, the recovery given as the last argument.
                if (error.getErrorCode() == AuthenticationErrorCode.InvalidInput) {
                    promiseFuture.complete(AuthenticationErrorRecovery.RetryAuthenticator);
                } else {
                    promiseFuture.complete(authenticationErrorRecovery);
                }
            
                return promiseFuture;
            }
        };
    }
    
}
