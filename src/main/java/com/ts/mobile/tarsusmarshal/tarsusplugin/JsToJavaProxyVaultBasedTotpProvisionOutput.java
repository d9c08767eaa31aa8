/*
 * Presents a JavaScript provision-output object as a VaultBasedTotpProvisionOutput. Both getters
 * are overridden to call the JS method of the same name on each access. The base class's stored
 * fields stay unused, and every read reflects what the JS object returns at that moment.
 */
package com.ts.mobile.tarsusmarshal.tarsusplugin;

import com.eclipsesource.v8.Releasable;
import com.eclipsesource.v8.V8;
import com.eclipsesource.v8.V8Array;
import com.eclipsesource.v8.V8Object;
import com.ts.mobile.tarsusmarshal.JsMarshallingProxy;
import com.ts.mobile.tarsusmarshal.MarshallingUtils;
import com.ts.mobile.tarsusplugin.TotpProvisionResult;
import com.ts.mobile.tarsusplugin.VaultBasedTotpProvisionOutput;

@SuppressWarnings("unused")
public class JsToJavaProxyVaultBasedTotpProvisionOutput extends VaultBasedTotpProvisionOutput implements JsMarshallingProxy {

    private V8Object underlyingObject;
    private V8 runtime;

    public JsToJavaProxyVaultBasedTotpProvisionOutput(V8Object jsObjectNotYetOwnedByUs) {
        // Twinning gives the proxy a handle that does not depend on the caller's.
        underlyingObject = jsObjectNotYetOwnedByUs.twin();
        runtime = underlyingObject.getRuntime();
    }

    @Override
    public V8Object getUnderlyingJsObject() {
        return underlyingObject;
    }

    @Override
    public TotpProvisionResult getUnprotectedProvisionOutput() {
        V8Array marshalledArgs = new V8Array(runtime);
        Object jsReturn = MarshallingUtils.executeRaisingJSFunction(underlyingObject, "getUnprotectedProvisionOutput", marshalledArgs);
        marshalledArgs.close();
        // The result is converted before its handle is released. A null result skips the close.
        TotpProvisionResult retVal = MarshallingUtils.marshalJsValueToInterface((V8Object) jsReturn, TotpProvisionResult.class);
        if (jsReturn != null) ((Releasable) jsReturn).close();
        return retVal;
    }

    @Override
    public String getSecretToLock() {
        V8Array marshalledArgs = new V8Array(runtime);
        Object jsReturn = MarshallingUtils.executeRaisingJSFunction(underlyingObject, "getSecretToLock", marshalledArgs);
        marshalledArgs.close();
        // A JS null becomes Java null. Any other result is cast to String, so a non-string return
        // throws ClassCastException.
        return (String) (MarshallingUtils.isJsNull(jsReturn) ?  null : jsReturn);
    }
}
