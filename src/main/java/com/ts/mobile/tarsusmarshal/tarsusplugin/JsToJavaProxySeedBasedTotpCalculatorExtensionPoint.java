package com.ts.mobile.tarsusmarshal.tarsusplugin;

import com.eclipsesource.v8.Releasable;
import com.eclipsesource.v8.V8;
import com.eclipsesource.v8.V8Array;
import com.eclipsesource.v8.V8Object;
import com.ts.mobile.tarsusmarshal.JsMarshallingProxy;
import com.ts.mobile.tarsusmarshal.MarshallingUtils;
import com.ts.mobile.tarsusplugin.SeedBasedTotpCalculator;
import com.ts.mobile.tarsusplugin.SeedBasedTotpCalculatorExtensionPoint;

/**
 * Java view of a JS extension point that creates TOTP calculators and reports their HMAC type.
 */
public class JsToJavaProxySeedBasedTotpCalculatorExtensionPoint
implements SeedBasedTotpCalculatorExtensionPoint, JsMarshallingProxy {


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
    public JsToJavaProxySeedBasedTotpCalculatorExtensionPoint(V8Object underlyingObject) {
        // twin() gives this proxy its own handle to the JS object, independent of the caller's
        // handle.
        this.underlyingObject = underlyingObject.twin();
        this.runtime = underlyingObject.getRuntime();
    }

    /**
     * The JS factory must return an object. It is marshalled to a SeedBasedTotpCalculator before
     * its handle is released.
     */
    @Override
    public SeedBasedTotpCalculator createSeedBasedTotpCalculator(
    ) {
        // Actual passing to the JavaScript function call:
        V8Array args_ = new V8Array(runtime)
            
;

        final Object ret_ = MarshallingUtils.executeRaisingJSFunction(this.underlyingObject, "createSeedBasedTotpCalculator", args_);

        args_.close();

        // Close the objects only if the underlying C++ objects are regular Java objects (not primitive types).
        // No need to close if they are primitive wrappers, like Integer or Boolean.

        final SeedBasedTotpCalculator _ret = MarshallingUtils.marshalJsValueToInterface((V8Object)ret_, SeedBasedTotpCalculator.class);
        

        // This close must stay after marshalling, because a released handle cannot be read.
        if (ret_ instanceof Releasable) {
            ((Releasable)ret_).close();
        }



        return _ret;
    }
    @Override
    public String getHMACType(
    ) {
        // Actual passing to the JavaScript function call:
        V8Array args_ = new V8Array(runtime)
            
;

        final Object ret_ = MarshallingUtils.executeRaisingJSFunction(this.underlyingObject, "getHMACType", args_);

        args_.close();

// The JS string is returned as is. A JS null becomes a Java null before the cast.
final String _ret;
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
