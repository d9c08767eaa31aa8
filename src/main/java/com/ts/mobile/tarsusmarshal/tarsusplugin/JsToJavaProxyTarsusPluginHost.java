package com.ts.mobile.tarsusmarshal.tarsusplugin;

import com.eclipsesource.v8.Releasable;
import com.eclipsesource.v8.V8;
import com.eclipsesource.v8.V8Array;
import com.eclipsesource.v8.V8Object;
import com.eclipsesource.v8.V8Value;
import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.LogLevel;
import com.ts.mobile.sdk.PolicyAction;
import com.ts.mobile.sdk.TransmitSDKXm;
import com.ts.mobile.tarsusmarshal.JsMarshallingProxy;
import com.ts.mobile.tarsusmarshal.MarshallingUtils;
import com.ts.mobile.tarsusplugin.ExtensionPointInterface;
import com.ts.mobile.tarsusplugin.TarsusPluginHost;

/**
 * Java view of the JS plugin host. Extension registration, SDK access, random hex, suspension and
 * logging are all forwarded to JS.
 */
public class JsToJavaProxyTarsusPluginHost
implements TarsusPluginHost, JsMarshallingProxy {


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
    public JsToJavaProxyTarsusPluginHost(V8Object underlyingObject) {
        // twin() gives this proxy its own handle to the JS object, independent of the caller's
        // handle.
        this.underlyingObject = underlyingObject.twin();
        this.runtime = underlyingObject.getRuntime();
    }

    /**
     * The extension point name is pushed as a plain string. Only the extension point itself
     * becomes a marshalled handle that needs closing.
     */
    @Override
    public void extend(
        String extensionPointName, 
        ExtensionPointInterface extensionPoint
    ) throws AuthenticationError {
        // Marshal parameters: 


        final V8Value extensionPoint_ = MarshallingUtils.marshalInterfaceToJsValue(extensionPoint, runtime); 

        // Actual passing to the JavaScript function call:
        V8Array args_ = new V8Array(runtime)
            .push(extensionPointName)
            .push(extensionPoint_)
            
;

        final Object ret_ = MarshallingUtils.executeRaisingJSFunction(this.underlyingObject, "extend", args_);

        args_.close();

        // Close the objects only if the underlying C++ objects are regular Java objects (not primitive types).
        // No need to close if they are primitive wrappers, like Integer or Boolean.


        if (extensionPoint_ != null) {
            // The handle is closed only after the JS call has returned.
            extensionPoint_.close();
        }

        if (ret_ instanceof Releasable) {
            ((Releasable)ret_).close();
        }
        
    }
    @Override
    public TransmitSDKXm getSdk(
    ) {
        // Actual passing to the JavaScript function call:
        V8Array args_ = new V8Array(runtime)
            
;

        // The JS result must be an object. It is marshalled to TransmitSDKXm before its handle is
        // released.
        final Object ret_ = MarshallingUtils.executeRaisingJSFunction(this.underlyingObject, "getSdk", args_);

        args_.close();

        // Close the objects only if the underlying C++ objects are regular Java objects (not primitive types).
        // No need to close if they are primitive wrappers, like Integer or Boolean.

        final TransmitSDKXm _ret = MarshallingUtils.marshalJsValueToInterface((V8Object)ret_, TransmitSDKXm.class);
        

        // This close must follow marshalling, because a released handle cannot be read.
        if (ret_ instanceof Releasable) {
            ((Releasable)ret_).close();
        }



        return _ret;
    }
    /**
     * The length is passed to JS unchanged. Its unit and valid range are set by the JS side.
     */
    @Override
    public String generateRandomHexString(
        Integer length
    ) {
        // Actual passing to the JavaScript function call:
        V8Array args_ = new V8Array(runtime)
            .push(length)
            
;

        final Object ret_ = MarshallingUtils.executeRaisingJSFunction(this.underlyingObject, "generateRandomHexString", args_);

        args_.close();

final String _ret;
// A JS null becomes a Java null. Any other non-string result fails the cast.
if (MarshallingUtils.isJsNull(ret_)) {
  _ret = null;
} else {
  _ret = (String)(ret_);
}



        return _ret;
    }
    /**
     * The policy action is marshalled to a new handle, which is closed after the JS call returns.
     */
    @Override
    public void suspendControlFlowToDefaultSuspensionContext(
        PolicyAction policyAction
    ) throws AuthenticationError {
        // Marshal parameters: 


        final V8Value policyAction_ = MarshallingUtils.marshalInterfaceToJsValue(policyAction, runtime); 

        // Actual passing to the JavaScript function call:
        V8Array args_ = new V8Array(runtime)
            .push(policyAction_)
            
;

        final Object ret_ = MarshallingUtils.executeRaisingJSFunction(this.underlyingObject, "suspendControlFlowToDefaultSuspensionContext", args_);

        args_.close();

        // Close the objects only if the underlying C++ objects are regular Java objects (not primitive types).
        // No need to close if they are primitive wrappers, like Integer or Boolean.


        if (policyAction_ != null) {
            policyAction_.close();
        }

        if (ret_ instanceof Releasable) {
            ((Releasable)ret_).close();
        }
        
    }
    /**
     * The level is sent as its enum ordinal, so reordering LogLevel constants changes the values
     * JS receives. A null level throws NullPointerException before any JS call.
     */
    @Override
    public void log(
        LogLevel level, 
        String message
    ) {
        // Actual passing to the JavaScript function call:
        V8Array args_ = new V8Array(runtime)
            .push(level.ordinal())
            .push(message)
            
;

        // The JS return value of log is not used. It is only released if it is an object.
        final Object ret_ = MarshallingUtils.executeRaisingJSFunction(this.underlyingObject, "log", args_);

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
