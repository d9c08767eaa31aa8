package com.ts.mobile.tarsusmarshal.tarsusplugin;

import com.eclipsesource.v8.Releasable;
import com.eclipsesource.v8.V8;
import com.eclipsesource.v8.V8Array;
import com.eclipsesource.v8.V8Object;
import com.eclipsesource.v8.V8Value;
import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.util.PromiseFuture;
import com.ts.mobile.tarsusmarshal.JsMarshallingProxy;
import com.ts.mobile.tarsusmarshal.JsPromiseListener;
import com.ts.mobile.tarsusmarshal.MarshallingUtils;
import com.ts.mobile.tarsusplugin.FilteredSessionExchangeRequest;
import com.ts.mobile.tarsusplugin.PluginSessionInfo;
import com.ts.mobile.tarsusplugin.SessionMessageFilteringExtensionPoint;

/**
 * Java view of a JS message filter. Each filter call returns a future that settles from the JS
 * promise.
 */
public class JsToJavaProxySessionMessageFilteringExtensionPoint
implements SessionMessageFilteringExtensionPoint, JsMarshallingProxy {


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
    public JsToJavaProxySessionMessageFilteringExtensionPoint(V8Object underlyingObject) {
        // twin() gives this proxy its own handle to the JS object, independent of the caller's
        // handle.
        this.underlyingObject = underlyingObject.twin();
        this.runtime = underlyingObject.getRuntime();
    }

    @Override
    public PromiseFuture<Boolean, AuthenticationError> filterMessage(
        PluginSessionInfo sessionInfo, 
        FilteredSessionExchangeRequest request
    ) {
        // Marshal parameters: 

        final V8Value sessionInfo_ = MarshallingUtils.marshalInterfaceToJsValue(sessionInfo, runtime); 

        // Both interfaces become new JS handles. They must stay open until the JS call returns and
        // are closed right after it.
        final V8Value request_ = MarshallingUtils.marshalInterfaceToJsValue(request, runtime); 

        // Actual passing to the JavaScript function call:
        V8Array args_ = new V8Array(runtime)
            .push(sessionInfo_)
            .push(request_)
            
;

        // The JS method must return a promise object, which the listener below is attached to.
        final Object ret_ = MarshallingUtils.executeRaisingJSFunction(this.underlyingObject, "filterMessage", args_);

        args_.close();

        // Close the objects only if the underlying C++ objects are regular Java objects (not primitive types).
        // No need to close if they are primitive wrappers, like Integer or Boolean.

        if (sessionInfo_ != null) {
            sessionInfo_.close();
        }

        if (request_ != null) {
            request_.close();
        }

        // The future settles only when the JS promise settles, not when this method returns.
        final PromiseFuture<Boolean, AuthenticationError> retPromise = new PromiseFuture();

MarshallingUtils.hookPromiseListener((V8Object)ret_, new JsPromiseListener() {
    public void accept(Object jsresultobject) {
final Boolean result;
// A JS null resolves the future with null rather than reaching the Boolean cast.
if (MarshallingUtils.isJsNull(jsresultobject)) {
  result = null;
} else {
  result = (Boolean)(jsresultobject );
}

        retPromise.complete(result);
    }
    public void reject(Object jserror) {
        AuthenticationError error = null;
        // The rejection value is marshalled into an AuthenticationError before its handle is
        // closed.
        error = MarshallingUtils.marshalJsValueToInterface((V8Object)jserror, AuthenticationError.class);
        // The close is skipped when JS rejects with null.
        if (jserror != null) {
            ((Releasable)jserror).close();
        }

        retPromise.reject(error);
    }
});

return retPromise;
    }

    private V8Object underlyingObject;
    private V8 runtime;
}
