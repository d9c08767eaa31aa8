package com.ts.mobile.tarsusmarshal.tarsusplugin;

import com.eclipsesource.v8.Releasable;
import com.eclipsesource.v8.V8;
import com.eclipsesource.v8.V8Array;
import com.eclipsesource.v8.V8Object;
import com.ts.mobile.sdk.PlaceholderInputResponse;
import com.ts.mobile.sdk.UIAuthenticatorSession;
import com.ts.mobile.tarsusmarshal.JsMarshallingProxy;
import com.ts.mobile.tarsusmarshal.MarshallingUtils;
import com.ts.mobile.tarsusplugin.PlaceholderExtensionPoint;

/**
 * Java view of a JS placeholder extension point. Calls are forwarded to the JS method of the same
 * name.
 */
public class JsToJavaProxyPlaceholderExtensionPoint
implements PlaceholderExtensionPoint, JsMarshallingProxy {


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
    public JsToJavaProxyPlaceholderExtensionPoint(V8Object underlyingObject) {
        // twin() gives this proxy its own handle to the JS object, independent of the caller's
        // handle.
        this.underlyingObject = underlyingObject.twin();
        this.runtime = underlyingObject.getRuntime();
    }

    /**
     * All six arguments are plain strings pushed as JS values, so only the array and the result
     * hold handles that need closing.
     */
    @Override
    public UIAuthenticatorSession<PlaceholderInputResponse> createPlaceholderAuthSession(
        String sessionInfo, 
        String policy, 
        String expectedControlFlow, 
        String localizationLanguageCode, 
        String pluginName, 
        String purposeText
    ) {
        // Actual passing to the JavaScript function call:
        V8Array args_ = new V8Array(runtime)
            .push(sessionInfo)
            .push(policy)
            .push(expectedControlFlow)
            .push(localizationLanguageCode)
            .push(pluginName)
            .push(purposeText)
            
;

        final Object ret_ = MarshallingUtils.executeRaisingJSFunction(this.underlyingObject, "createPlaceholderAuthSession", args_);

        args_.close();

        // Close the objects only if the underlying C++ objects are regular Java objects (not primitive types).
        // No need to close if they are primitive wrappers, like Integer or Boolean.

        final UIAuthenticatorSession<PlaceholderInputResponse> _ret = (UIAuthenticatorSession<PlaceholderInputResponse>)MarshallingUtils.marshalJsValueToInterface((V8Object)ret_, UIAuthenticatorSession.class);
        

        // The close comes after marshalling, since a released handle cannot be read. Only a
        // releasable result is closed.
        if (ret_ instanceof Releasable) {
            ((Releasable)ret_).close();
        }



        // A JS result that is not an object fails the V8Object cast above, before this return.
        return _ret;
    }

    private V8Object underlyingObject;
    private V8 runtime;
}
