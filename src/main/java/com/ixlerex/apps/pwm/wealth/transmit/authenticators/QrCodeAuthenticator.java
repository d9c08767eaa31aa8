/*
 * Serves the SDK's QR scan session by passing a fresh future and the expected QR format to the UI
 * callback, which completes it with the scan response. Session start and end are only logged at
 * debug level under the TRANSMIT tag.
 */
package com.ixlerex.apps.pwm.wealth.transmit.authenticators;

import android.util.Log;

import com.ixlerex.apps.pwm.wealth.transmit.handlers.BaseUIHandler;
import com.ts.mobile.sdk.InputOrControlResponse;
import com.ts.mobile.sdk.PolicyAction;
import com.ts.mobile.sdk.QrCodeFormat;
import com.ts.mobile.sdk.ScanQrCodeInput;
import com.ts.mobile.sdk.ScanQrSession;
import com.ts.mobile.sdk.util.PromiseFuture;

import java.util.Map;

public class QrCodeAuthenticator implements ScanQrSession {
    
    private final BaseUIHandler.QrCodeUIHandlerCallBack qrCodeCallback;
    
    public QrCodeAuthenticator(BaseUIHandler.QrCodeUIHandlerCallBack qrCodeCallback){
        this.qrCodeCallback = qrCodeCallback;
    }
    
    @Override
    public void startSession(Map<String, Object> map, PolicyAction triggeringPolicy) {
        Log.d("TRANSMIT", "Start session");
    }
    
    @Override
    public void endSession() {
        Log.d("TRANSMIT", "End session");
    }
    
    @Override
    public PromiseFuture<InputOrControlResponse<ScanQrCodeInput>, Void> getScanQrResponse(String title, QrCodeFormat format) {
    
        PromiseFuture<InputOrControlResponse<ScanQrCodeInput>, Void> promiseFuture = new PromiseFuture<>();
        
        // The future is returned uncompleted; the SDK's request resolves only once the UI
        // completes it.
        qrCodeCallback.onQrCodeRequested(promiseFuture, format);
        
        return promiseFuture;
    }
    
}
