/*
 * Builds a future that is already completed with a SelectMethod control request, so whoever
 * receives it has the answer at once without any UI step.
 */
package com.ixlerex.apps.pwm.wealth.transmit.authenticators;

import com.ts.mobile.sdk.ControlRequest;
import com.ts.mobile.sdk.ControlRequestType;
import com.ts.mobile.sdk.util.PromiseFuture;

public class CancellationRequest {
    
    public static PromiseFuture<ControlRequest, Void> create() {
        PromiseFuture<ControlRequest, Void> promiseFuture = new PromiseFuture<>();
        promiseFuture.complete(ControlRequest.create(ControlRequestType.SelectMethod));
        return promiseFuture;
    }
    
}
