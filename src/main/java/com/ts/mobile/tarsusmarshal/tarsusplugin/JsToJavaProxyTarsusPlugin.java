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
import com.ts.mobile.tarsusplugin.PluginInfo;
import com.ts.mobile.tarsusplugin.TarsusPlugin;
import com.ts.mobile.tarsusplugin.TarsusPluginHost;

import org.json.JSONObject;

/**
 * Java view of a JS plugin. It exposes the plugin's info and its asynchronous initialisation.
 */
public class JsToJavaProxyTarsusPlugin
implements TarsusPlugin, JsMarshallingProxy {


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
    public JsToJavaProxyTarsusPlugin(V8Object underlyingObject) {
        // twin() gives this proxy its own handle to the JS object, independent of the caller's
        // handle.
        this.underlyingObject = underlyingObject.twin();
        this.runtime = underlyingObject.getRuntime();
    }

    /**
     * The JS result must be an object. It is marshalled to PluginInfo before its handle is
     * released.
     */
    @Override
    public PluginInfo getPluginInfo(
    ) {
        // Actual passing to the JavaScript function call:
        V8Array args_ = new V8Array(runtime)
            
;

        final Object ret_ = MarshallingUtils.executeRaisingJSFunction(this.underlyingObject, "getPluginInfo", args_);

        args_.close();

        // Close the objects only if the underlying C++ objects are regular Java objects (not primitive types).
        // No need to close if they are primitive wrappers, like Integer or Boolean.

        final PluginInfo _ret = MarshallingUtils.marshalJsValueToInterface((V8Object)ret_, PluginInfo.class);
        

        // This close must follow marshalling, because a released handle cannot be read.
        if (ret_ instanceof Releasable) {
            ((Releasable)ret_).close();
        }



        return _ret;
    }
    @Override
    public PromiseFuture<Boolean, AuthenticationError> initialize(
        TarsusPluginHost host, 
        JSONObject pluginConfigurationData
    ) {
        // Marshal parameters: 

        final V8Value host_ = MarshallingUtils.marshalInterfaceToJsValue(host, runtime); 

        // The configuration JSON becomes a JS dictionary value, and the host becomes a marshalled
        // interface. Both are new handles.
        final V8Value pluginConfigurationData_ = MarshallingUtils.jsonToDictionary(
                    pluginConfigurationData, runtime); 

        // Actual passing to the JavaScript function call:
        V8Array args_ = new V8Array(runtime)
            .push(host_)
            .push(pluginConfigurationData_)
            
;

        // The JS initialize method must return a promise object. Both argument handles stay open
        // until it returns.
        final Object ret_ = MarshallingUtils.executeRaisingJSFunction(this.underlyingObject, "initialize", args_);

        args_.close();

        // Close the objects only if the underlying C++ objects are regular Java objects (not primitive types).
        // No need to close if they are primitive wrappers, like Integer or Boolean.

        if (host_ != null) {
            // Closing releases only this proxy's handle to the marshalled host.
            host_.close();
        }

        if (pluginConfigurationData_ != null) {
            pluginConfigurationData_.close();
        }

        // The future settles when the JS promise settles, not when this method returns.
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
        // The rejection value is marshalled before its handle is closed. The close is skipped for
        // a null rejection.
        error = MarshallingUtils.marshalJsValueToInterface((V8Object)jserror, AuthenticationError.class);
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
