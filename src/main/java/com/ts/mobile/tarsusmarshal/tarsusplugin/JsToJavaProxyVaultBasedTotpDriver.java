/*
 * Lets Java code use a TOTP driver that is written as a JavaScript object in a J2V8 runtime. Each
 * method converts its Java arguments to V8 values and calls the JS method of the same name on the
 * held object. It then releases the temporary handles and returns a PromiseFuture that a listener
 * on the returned JS promise settles. A resolved value is wrapped as a Java interface, and a
 * rejection is wrapped as an AuthenticationError. Every argument is created in the runtime that
 * owns the held object.
 */
package com.ts.mobile.tarsusmarshal.tarsusplugin;

import com.eclipsesource.v8.Releasable;
import com.eclipsesource.v8.V8;
import com.eclipsesource.v8.V8Array;
import com.eclipsesource.v8.V8Object;
import com.eclipsesource.v8.V8Value;
import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.PolicyAction;
import com.ts.mobile.sdk.UIHandler;
import com.ts.mobile.sdk.util.PromiseFuture;
import com.ts.mobile.tarsusmarshal.JsMarshallingProxy;
import com.ts.mobile.tarsusmarshal.JsPromiseListener;
import com.ts.mobile.tarsusmarshal.MarshallingUtils;
import com.ts.mobile.tarsusplugin.TotpCodeGenerator;
import com.ts.mobile.tarsusplugin.VaultBasedTotpDriver;
import com.ts.mobile.tarsusplugin.VaultBasedTotpProvisionOutput;

import java.util.Map;

import org.json.JSONObject;

@SuppressWarnings("unused")
public class JsToJavaProxyVaultBasedTotpDriver implements VaultBasedTotpDriver, JsMarshallingProxy {

    /**
     * This handle is owned by this proxy and is a twin of the object passed in. Every call runs
     * against it, and getUnderlyingJsObject exposes it.
     */
    private V8Object underlyingObject;
    private V8 runtime;

    public JsToJavaProxyVaultBasedTotpDriver(V8Object jsObjectNotYetOwnedByUs) {
        // Twinning gives the proxy its own handle to the same JS object, so the caller may close
        // the handle it passed without breaking this proxy.
        underlyingObject = jsObjectNotYetOwnedByUs.twin();
        runtime = underlyingObject.getRuntime();
    }

    @Override
    public V8Object getUnderlyingJsObject() {
        return underlyingObject;
    }

    @Override
    public PromiseFuture<TotpCodeGenerator, AuthenticationError> promiseCodeGenerator(Integer input0,
                                                                                      String input1,
                                                                                      JSONObject input2,
                                                                                      Map<String, Object> input3,
                                                                                      UIHandler input4) {
        // The JSON, map and UI handler must be converted to V8 values. input0 and input1 are
        // pushed below as plain Java values.
        V8Value jsArg0 = MarshallingUtils.jsonToDictionary(input2, runtime);
        V8Value jsArg1 = MarshallingUtils.canonicalMapObjectToJsonValue(input3, runtime);
        V8Value jsArg2 = MarshallingUtils.marshalInterfaceToJsValue(input4, runtime);
        // JS receives five arguments in the Java parameter order: integer, string, dictionary, map
        // value, then handler.
        V8Array marshalledArgs = new V8Array(runtime).push(input0).push(input1).push(jsArg0).push(jsArg1).push(jsArg2);
        Object jsReturn = MarshallingUtils.executeRaisingJSFunction(underlyingObject, "promiseCodeGenerator", marshalledArgs);
        // The argument array and each marshalled temporary are separate handles, so each is closed
        // after the call returns. A null temporary is skipped rather than closed.
        marshalledArgs.close();
        if (jsArg0 != null) jsArg0.close();
        if (jsArg1 != null) jsArg1.close();
        if (jsArg2 != null) jsArg2.close();
        PromiseFuture<TotpCodeGenerator, AuthenticationError> retPromise = new PromiseFuture<>();
        JsPromiseListener listener = new JsPromiseListener() {
            @Override
            public void accept(Object jsArg0) {
                // The resolved JS value is converted before its handle is closed, because closing
                // releases it. A null value skips the close.
                TotpCodeGenerator marshalledArg0 = MarshallingUtils.marshalJsValueToInterface((V8Object) jsArg0, TotpCodeGenerator.class);
                if (jsArg0 != null) ((Releasable) jsArg0).close();
                retPromise.complete(marshalledArg0);
            }
            @Override
            public void reject(Object jsArg1) {
                AuthenticationError marshalledArg1 = MarshallingUtils.marshalJsValueToInterface((V8Object) jsArg1, AuthenticationError.class);
                if (jsArg1 != null) ((Releasable) jsArg1).close();
                retPromise.reject(marshalledArg1);
            }
        };
        // The JS method must return a promise object. The future returned here is settled only
        // through accept or reject above.
        MarshallingUtils.hookPromiseListener((V8Object) jsReturn, listener);
        return retPromise;
    }

    @Override
    public PromiseFuture<VaultBasedTotpProvisionOutput, AuthenticationError> promiseProvisionOutput(JSONObject input0,
                                                                                                    PolicyAction input1,
                                                                                                    Map<String, Object> input2,
                                                                                                    UIHandler input3) {
        V8Value jsArg0 = MarshallingUtils.jsonToDictionary(input0, runtime);
        V8Value jsArg1 = MarshallingUtils.marshalInterfaceToJsValue(input1, runtime);
        V8Value jsArg2 = MarshallingUtils.canonicalMapObjectToJsonValue(input2, runtime);
        V8Value jsArg3 = MarshallingUtils.marshalInterfaceToJsValue(input3, runtime);
        // Four marshalled arguments are passed in the Java parameter order. PolicyAction and
        // UIHandler both go through the interface marshaller.
        V8Array marshalledArgs = new V8Array(runtime).push(jsArg0).push(jsArg1).push(jsArg2).push(jsArg3);
        Object jsReturn = MarshallingUtils.executeRaisingJSFunction(underlyingObject, "promiseProvisionOutput", marshalledArgs);
        marshalledArgs.close();
        if (jsArg0 != null) jsArg0.close();
        if (jsArg1 != null) jsArg1.close();
        if (jsArg2 != null) jsArg2.close();
        if (jsArg3 != null) jsArg3.close();
        PromiseFuture<VaultBasedTotpProvisionOutput, AuthenticationError> retPromise = new PromiseFuture<>();
        JsPromiseListener listener = new JsPromiseListener() {
            @Override
            public void accept(Object jsArg0) {
                // This follows the same order as promiseCodeGenerator: convert, close, then
                // complete.
                VaultBasedTotpProvisionOutput marshalledArg0 = MarshallingUtils.marshalJsValueToInterface((V8Object) jsArg0, VaultBasedTotpProvisionOutput.class);
                if (jsArg0 != null) ((Releasable) jsArg0).close();
                retPromise.complete(marshalledArg0);
            }
            @Override
            public void reject(Object jsArg1) {
                AuthenticationError marshalledArg1 = MarshallingUtils.marshalJsValueToInterface((V8Object) jsArg1, AuthenticationError.class);
                if (jsArg1 != null) ((Releasable) jsArg1).close();
                retPromise.reject(marshalledArg1);
            }
        };
        MarshallingUtils.hookPromiseListener((V8Object) jsReturn, listener);
        return retPromise;
    }
}
