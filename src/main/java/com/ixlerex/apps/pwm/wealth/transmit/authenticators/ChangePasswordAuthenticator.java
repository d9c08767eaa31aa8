/*
 * Drives the change-password form of an SDK form session through the UI callback. Errors the SDK
 * reports via onContinue or onError are parsed into passwordError. The next promiseFormInput call
 * passes that value to the callback so the form can show it.
 */
package com.ixlerex.apps.pwm.wealth.transmit.authenticators;

import com.ixlerex.apps.pwm.wealth.model.authentication.PasswordError;
import com.ixlerex.apps.pwm.wealth.transmit.handlers.BaseUIHandler;
import com.ts.mobile.sdk.FormInput;
import com.ts.mobile.sdk.PolicyAction;
import com.ts.mobile.sdk.UIFormSession;
import com.ts.mobile.sdk.util.PromiseFuture;

import java.util.Map;

import org.json.JSONObject;

public class ChangePasswordAuthenticator implements UIFormSession {
    
    private final BaseUIHandler.ChangePasswordUIHandlerCallback formCallback;
    
    /**
     * This is null until the SDK reports a first error. Each report replaces the previous one, so
     * the form sees only the latest.
     */
    private PasswordError passwordError;
    
    public ChangePasswordAuthenticator(BaseUIHandler.ChangePasswordUIHandlerCallback formCallback){
        this.formCallback = formCallback;
    }
    
    
    @Override
    public void startSession(Map<String, Object> map, PolicyAction triggeringPolicy) {
        
    }
    
    @Override
    public void endSession() {
        
    }
    
    @Override
    public void onContinue(JSONObject transmitError) {
        passwordError = PasswordError.fromJson(transmitError);
    }
    
    @Override
    public void onError(JSONObject transmitError) {
        passwordError = PasswordError.fromJson(transmitError);
    }
    
    @Override
    public PromiseFuture<FormInput, Void> promiseFormInput() {
    
        PromiseFuture<FormInput, Void> promiseFuture = new PromiseFuture<>();
    
        formCallback.onChangePasswordFormRequested(promiseFuture, passwordError);
    
        return promiseFuture;
    }
}
