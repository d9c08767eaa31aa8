/*
 * Connects the SDK's password authenticator session to the app's password UI. promiseInput hands a
 * fresh future to the callback, which completes it with an input or control response.
 * promiseRecoveryForError picks a recovery and then tells the UI an error occurred. The lifecycle
 * methods take no action, and no state is kept between calls.
 */
package com.ixlerex.apps.pwm.wealth.transmit.authenticators;

import com.ixlerex.apps.pwm.wealth.transmit.handlers.BaseUIHandler;
import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.AuthenticationErrorCode;
import com.ts.mobile.sdk.AuthenticationErrorRecovery;
import com.ts.mobile.sdk.AuthenticatorDescription;
import com.ts.mobile.sdk.AuthenticatorSessionMode;
import com.ts.mobile.sdk.InputOrControlResponse;
import com.ts.mobile.sdk.PasswordInput;
import com.ts.mobile.sdk.PolicyAction;
import com.ts.mobile.sdk.UIAuthenticatorSession;
import com.ts.mobile.sdk.util.PromiseFuture;

import java.util.List;
import java.util.Map;

public class PasswordAuthenticator implements UIAuthenticatorSession<PasswordInput> {
    
    private final BaseUIHandler.PasswordUIHandlerCallback passwordCallback;
    
    public PasswordAuthenticator(BaseUIHandler.PasswordUIHandlerCallback passwordCallback){
        this.passwordCallback = passwordCallback;
    }
    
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
    public PromiseFuture<AuthenticationErrorRecovery, Void> promiseRecoveryForError(AuthenticationError error, List<AuthenticationErrorRecovery> list, AuthenticationErrorRecovery previousResponse) {
        
        PromiseFuture<AuthenticationErrorRecovery, Void> promiseFuture = new PromiseFuture<>();
        
        // For example, an InvalidInput error gives RetryAuthenticator so the password is asked for
        // again; any other code passes previousResponse back unchanged.
        if (error.getErrorCode() == AuthenticationErrorCode.InvalidInput) {
            promiseFuture.complete(AuthenticationErrorRecovery.RetryAuthenticator);
        } else {
            promiseFuture.complete(previousResponse);
        }
        // The UI is told of every error code, not only InvalidInput, and only after the future is
        // already completed.
        passwordCallback.onPasswordError();
        return promiseFuture;
    }
    
    @Override
    public PromiseFuture<InputOrControlResponse<PasswordInput>, Void> promiseInput() {
        
        PromiseFuture<InputOrControlResponse<PasswordInput>, Void> promiseFuture = new PromiseFuture<>();
        
        // The future is returned uncompleted; the SDK's request resolves only once the UI
        // completes it.
        passwordCallback.onPasswordRequested(promiseFuture);
        
        return promiseFuture;
    }
    
}
