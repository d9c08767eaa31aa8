/*
 * Supplies the bind-method form for an SDK form session by asking the UI callback to render it.
 * Which methods are offered comes from boolean flags in the JSON payload given at construction,
 * and these are read each time promiseFormInput runs. The returned future is completed by the UI.
 * The session lifecycle and error hooks take no action.
 */
package com.ixlerex.apps.pwm.wealth.transmit.authenticators;

import com.ixlerex.apps.pwm.wealth.transmit.handlers.BaseUIHandler;
import com.ts.mobile.sdk.FormInput;
import com.ts.mobile.sdk.PolicyAction;
import com.ts.mobile.sdk.UIFormSession;
import com.ts.mobile.sdk.util.PromiseFuture;

import java.util.Map;

import org.json.JSONObject;

public class BindMethodAuthenticator implements UIFormSession {
    
    private final BaseUIHandler.BindMethodUIHandlerCallback formCallback;
    private final JSONObject payload;
    
    public BindMethodAuthenticator(BaseUIHandler.BindMethodUIHandlerCallback formCallback, JSONObject payload){
        this.formCallback = formCallback;
        this.payload = payload;
    }
    
    @Override
    public void startSession(Map<String, Object> map, PolicyAction triggeringPolicy) {
        
    }
    
    @Override
    public void endSession() {
        
    }
    
    @Override
    public void onContinue(JSONObject transmitError) {
    
    }
    
    @Override
    public void onError(JSONObject transmitError) {
    
    }
    
    @Override
        public PromiseFuture<FormInput, Void> promiseFormInput() {
        PromiseFuture<FormInput, Void> promiseFuture = new PromiseFuture<>();
        
        // Flags are passed in the order token, QR code, emergency code, emergency QR.
        formCallback.onBindMethodFormRequested(promiseFuture, isEnabled("tokenMethodEnabled"),isEnabled("qrcodeMethodEnabled"),isEnabled("emergencyCodeMethodEnabled"),isEnabled("emergencyQRMethodEnabled"));
    
        return promiseFuture;
    }
    
    // A missing or invalid flag counts as disabled
    private boolean isEnabled(String key){
        try {
            // Catching Exception also covers a null payload, which makes every method disabled.
            return payload.getBoolean(key);
        }
        catch(Exception e){
            return false;
        }
    }
}
