package com.ts.mobile.tarsusmarshal.tarsusplugin;

import com.eclipsesource.v8.Releasable;
import com.eclipsesource.v8.V8;
import com.eclipsesource.v8.V8Array;
import com.eclipsesource.v8.V8Object;
import com.eclipsesource.v8.V8Value;
import com.ts.mobile.sdk.InputOrControlResponse;
import com.ts.mobile.sdk.PolicyAction;
import com.ts.mobile.sdk.util.PromiseFuture;
import com.ts.mobile.tarsusmarshal.JsMarshallingProxy;
import com.ts.mobile.tarsusmarshal.JsPromiseListener;
import com.ts.mobile.tarsusmarshal.MarshallingUtils;
import com.ts.mobile.tarsusplugin.KycDataCollectionResult;
import com.ts.mobile.tarsusplugin.KycSession;

import java.util.Map;

import org.json.JSONObject;

/**
 * Java view of a JS KYC session object. Each interface call is forwarded to the JS method of the
 * same name on the held handle.
 */
public class JsToJavaProxyKycSession
implements KycSession, JsMarshallingProxy {


    /**
     * Getter for the underlying JS object
     */
    public V8Object getUnderlyingJsObject() {
        return underlyingObject;
    }


    /**
     * Marshalling variant of the constructor
     * Takes JS object and creates a new proxy object to it
     */
    public JsToJavaProxyKycSession(V8Object underlyingObject) {
        // twin() takes a separate handle to the same JS object, so the proxy stays usable after
        // the caller releases the handle it passed in. This proxy owns the twin.
        this.underlyingObject = underlyingObject.twin();
        this.runtime = underlyingObject.getRuntime();
    }

    @Override
    public void startSession(
        Map<String, Object> sessionInfo, 
        PolicyAction triggeringPolicy
    ) {
        // Marshal parameters: 

        final V8Value sessionInfo_ = MarshallingUtils.canonicalMapObjectToJsonValue(
                    sessionInfo, runtime); 

        // The map goes over as a JSON-style value and the policy as a marshalled interface. Both
        // are new handles, and both are closed after the call.
        final V8Value triggeringPolicy_ = MarshallingUtils.marshalInterfaceToJsValue(triggeringPolicy, runtime); 

        // Actual passing to the JavaScript function call:
        V8Array args_ = new V8Array(runtime)
            .push(sessionInfo_)
            .push(triggeringPolicy_)
            
;

        // The method name must match the JS side exactly. The marshalled arguments must stay open
        // until this call returns.
        final Object ret_ = MarshallingUtils.executeRaisingJSFunction(this.underlyingObject, "startSession", args_);

        // Closing the array releases only the array's own handle. Each pushed value holds its own
        // handle and is closed separately below.
        args_.close();

        // Close the objects only if the underlying C++ objects are regular Java objects (not primitive types).
        // No need to close if they are primitive wrappers, like Integer or Boolean.

        if (sessionInfo_ != null) {
            sessionInfo_.close();
        }

        if (triggeringPolicy_ != null) {
            triggeringPolicy_.close();
        }

        // A void JS method can still return an object. Only a releasable result needs closing;
        // null and primitive results need nothing.
        if (ret_ instanceof Releasable) {
            ((Releasable)ret_).close();
        }
        
    }
    @Override
    public PromiseFuture<InputOrControlResponse<KycDataCollectionResult>, Void> collectKycData(
        JSONObject kycData
    ) {
        // Marshal parameters: 

        final V8Value kycData_ = MarshallingUtils.jsonToDictionary(
                    kycData, runtime); 

        // Actual passing to the JavaScript function call:
        V8Array args_ = new V8Array(runtime)
            .push(kycData_)
            
;

        final Object ret_ = MarshallingUtils.executeRaisingJSFunction(this.underlyingObject, "collectKycData", args_);

        args_.close();

        // Close the objects only if the underlying C++ objects are regular Java objects (not primitive types).
        // No need to close if they are primitive wrappers, like Integer or Boolean.

        if (kycData_ != null) {
            kycData_.close();
        }

        // The future completes only when the JS promise resolves, not when this method returns.
        final PromiseFuture<InputOrControlResponse<KycDataCollectionResult>, Void> retPromise = new PromiseFuture();

// The JS method must return a promise object. Any other value fails this cast.
MarshallingUtils.hookPromiseListener((V8Object)ret_, new JsPromiseListener() {
    public void accept(Object jsresultobject) {
        // The result is marshalled before its handle is closed, because a released handle can no
        // longer be read.
        InputOrControlResponse<KycDataCollectionResult> result = (InputOrControlResponse<KycDataCollectionResult>)MarshallingUtils.marshalJsValueToInterface((V8Object)jsresultobject, InputOrControlResponse.class);
        if (jsresultobject != null) {
            ((Releasable)jsresultobject).close();
        }
        retPromise.complete(result);
    }
    public void reject(Object jserror) {
    }
});

return retPromise;
    }
    @Override
    public void endSession(
    ) {
        // Actual passing to the JavaScript function call:
        V8Array args_ = new V8Array(runtime)
            
;

        final Object ret_ = MarshallingUtils.executeRaisingJSFunction(this.underlyingObject, "endSession", args_);

        args_.close();

        // Close the objects only if the underlying C++ objects are regular Java objects (not primitive types).
        // No need to close if they are primitive wrappers, like Integer or Boolean.

        if (ret_ instanceof Releasable) {
            ((Releasable)ret_).close();
        }
        
    }

    private V8Object underlyingObject;
    private V8 runtime;
}
