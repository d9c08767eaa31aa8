/*
 * Exposes a JavaScript object in a V8 runtime as a Java SeedBasedTotpCalculator, forwarding the
 * HMAC call to the JS method of the same name. Each call builds an argument array in the stored
 * runtime, invokes the method, releases the array and converts the result to a String.
 */
package com.ts.mobile.tarsusmarshal.tarsusplugin;

import com.eclipsesource.v8.V8;
import com.eclipsesource.v8.V8Array;
import com.eclipsesource.v8.V8Object;
import com.ts.mobile.tarsusmarshal.JsMarshallingProxy;
import com.ts.mobile.tarsusmarshal.MarshallingUtils;
import com.ts.mobile.tarsusplugin.SeedBasedTotpCalculator;

public class JsToJavaProxySeedBasedTotpCalculator
implements SeedBasedTotpCalculator, JsMarshallingProxy {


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
    public JsToJavaProxySeedBasedTotpCalculator(V8Object underlyingObject) {
        // twin() gives this proxy its own handle to the same JS object, so the caller may release
        // the one it passed in.
        this.underlyingObject = underlyingObject.twin();
        this.runtime = underlyingObject.getRuntime();
    }

    @Override
    public String calcHexStringEncodedHmacHashWithHexEncodedKey(
        String hexStringEncodedMessage, 
        String hexStringEncodedKey
    ) {
        // Actual passing to the JavaScript function call:
        V8Array args_ = new V8Array(runtime)
            .push(hexStringEncodedMessage)
            .push(hexStringEncodedKey)
            
;

        final Object ret_ = MarshallingUtils.executeRaisingJSFunction(this.underlyingObject, "calcHexStringEncodedHmacHashWithHexEncodedKey", args_);

        args_.close();

final String _ret;
// A JS null becomes Java null; any other result is cast to String, so a non-string value throws
// ClassCastException.
if (MarshallingUtils.isJsNull(ret_)) {
  _ret = null;
} else {
  _ret = (String)(ret_);
}



        return _ret;
    }

    private V8Object underlyingObject;
    private V8 runtime;
}
