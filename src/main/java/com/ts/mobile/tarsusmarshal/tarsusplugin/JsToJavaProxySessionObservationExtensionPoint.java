package com.ts.mobile.tarsusmarshal.tarsusplugin;

import com.eclipsesource.v8.Releasable;
import com.eclipsesource.v8.V8;
import com.eclipsesource.v8.V8Array;
import com.eclipsesource.v8.V8Object;
import com.eclipsesource.v8.V8Value;
import com.ts.mobile.tarsusmarshal.JsMarshallingProxy;
import com.ts.mobile.tarsusmarshal.MarshallingUtils;
import com.ts.mobile.tarsusplugin.PluginSessionInfo;
import com.ts.mobile.tarsusplugin.SessionObservationExtensionPoint;

/**
 * Java view of a JS observer that is told when the main session starts and ends.
 */
public class JsToJavaProxySessionObservationExtensionPoint
implements SessionObservationExtensionPoint, JsMarshallingProxy {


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
    public JsToJavaProxySessionObservationExtensionPoint(V8Object underlyingObject) {
        // twin() gives this proxy its own handle to the JS object, independent of the caller's
        // handle.
        this.underlyingObject = underlyingObject.twin();
        this.runtime = underlyingObject.getRuntime();
    }

    /**
     * This is a notification only. The session info is marshalled to a new handle for the call,
     * and the JS return value is discarded.
     */
    @Override
    public void mainSessionStarted(
        PluginSessionInfo sessionInfo
    ) {
        // Marshal parameters: 

        final V8Value sessionInfo_ = MarshallingUtils.marshalInterfaceToJsValue(sessionInfo, runtime); 

        // Actual passing to the JavaScript function call:
        V8Array args_ = new V8Array(runtime)
            .push(sessionInfo_)
            
;

        // The marshalled session info must remain open until this call returns. It is closed right
        // after.
        final Object ret_ = MarshallingUtils.executeRaisingJSFunction(this.underlyingObject, "mainSessionStarted", args_);

        args_.close();

        // Close the objects only if the underlying C++ objects are regular Java objects (not primitive types).
        // No need to close if they are primitive wrappers, like Integer or Boolean.

        if (sessionInfo_ != null) {
            // Closing releases only this proxy's handle to the marshalled session info.
            sessionInfo_.close();
        }


        if (ret_ instanceof Releasable) {
            ((Releasable)ret_).close();
        }
        
    }
    /**
     * Follows the same order as mainSessionStarted: marshal, call, close the array, close the
     * argument, then release any result object.
     */
    @Override
    public void mainSessionEnded(
        PluginSessionInfo sessionInfo
    ) {
        // Marshal parameters: 

        final V8Value sessionInfo_ = MarshallingUtils.marshalInterfaceToJsValue(sessionInfo, runtime); 

        // Actual passing to the JavaScript function call:
        V8Array args_ = new V8Array(runtime)
            .push(sessionInfo_)
            
;

        final Object ret_ = MarshallingUtils.executeRaisingJSFunction(this.underlyingObject, "mainSessionEnded", args_);

        args_.close();

        // Close the objects only if the underlying C++ objects are regular Java objects (not primitive types).
        // No need to close if they are primitive wrappers, like Integer or Boolean.

        if (sessionInfo_ != null) {
            sessionInfo_.close();
        }


        if (ret_ instanceof Releasable) {
            ((Releasable)ret_).close();
        }
        
    }

    private V8Object underlyingObject;
    private V8 runtime;
}
