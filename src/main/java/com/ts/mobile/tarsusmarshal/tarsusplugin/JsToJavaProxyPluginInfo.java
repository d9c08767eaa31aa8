package com.ts.mobile.tarsusmarshal.tarsusplugin;

import com.eclipsesource.v8.Releasable;
import com.eclipsesource.v8.V8;
import com.eclipsesource.v8.V8Array;
import com.eclipsesource.v8.V8Object;
import com.ts.mobile.tarsusmarshal.JsMarshallingProxy;
import com.ts.mobile.tarsusmarshal.MarshallingUtils;
import com.ts.mobile.tarsusplugin.PluginInfo;

/**
 * Extends PluginInfo, and every overridden accessor reads or writes the JS object through a method
 * call.
 */
public class JsToJavaProxyPluginInfo
    extends PluginInfo
implements JsMarshallingProxy {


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
    public JsToJavaProxyPluginInfo(V8Object underlyingObject) {
        // twin() gives this proxy its own handle to the JS object, independent of the caller's
        // handle.
        this.underlyingObject = underlyingObject.twin();
        this.runtime = underlyingObject.getRuntime();
    }

    /**
     * The string comes straight back from JS, so only the argument array needs closing.
     */
    @Override
    public String getPluginName(
    ) {
        // Actual passing to the JavaScript function call:
        V8Array args_ = new V8Array(runtime)
            
;

        final Object ret_ = MarshallingUtils.executeRaisingJSFunction(this.underlyingObject, "getPluginName", args_);

        args_.close();

final String _ret;
// A JS null is mapped to a Java null here instead of reaching the cast.
if (MarshallingUtils.isJsNull(ret_)) {
  _ret = null;
} else {
  // Any non-null JS value other than a string throws ClassCastException here.
  _ret = (String)(ret_);
}



        return _ret;
    }
    @Override
    public void setPluginName(
        String pluginName
    ) {
        // Actual passing to the JavaScript function call:
        V8Array args_ = new V8Array(runtime)
            .push(pluginName)
            
;

        // The setter's JS return value is not used. It is only released if it is an object.
        final Object ret_ = MarshallingUtils.executeRaisingJSFunction(this.underlyingObject, "setPluginName", args_);

        args_.close();

        // Close the objects only if the underlying C++ objects are regular Java objects (not primitive types).
        // No need to close if they are primitive wrappers, like Integer or Boolean.



        if (ret_ instanceof Releasable) {
            ((Releasable)ret_).close();
        }
        
    }
    /**
     * Follows the same null-then-cast rule as getPluginName. A JS value that does not arrive as an
     * Integer fails the cast.
     */
    @Override
    public Integer getVersionMajor(
    ) {
        // Actual passing to the JavaScript function call:
        V8Array args_ = new V8Array(runtime)
            
;

        final Object ret_ = MarshallingUtils.executeRaisingJSFunction(this.underlyingObject, "getVersionMajor", args_);

        args_.close();

final Integer _ret;
if (MarshallingUtils.isJsNull(ret_)) {
  _ret = null;
} else {
  _ret = (Integer)(ret_);
}



        return _ret;
    }
    /**
     * The Integer is pushed as a primitive JS value, so no argument handle needs closing
     * afterwards.
     */
    @Override
    public void setVersionMajor(
        Integer versionMajor
    ) {
        // Actual passing to the JavaScript function call:
        V8Array args_ = new V8Array(runtime)
            .push(versionMajor)
            
;

        final Object ret_ = MarshallingUtils.executeRaisingJSFunction(this.underlyingObject, "setVersionMajor", args_);

        args_.close();

        // Close the objects only if the underlying C++ objects are regular Java objects (not primitive types).
        // No need to close if they are primitive wrappers, like Integer or Boolean.



        if (ret_ instanceof Releasable) {
            ((Releasable)ret_).close();
        }
        
    }
    /**
     * Returns null when JS yields null. Otherwise the value must arrive as an Integer.
     */
    @Override
    public Integer getVersionMinor(
    ) {
        // Actual passing to the JavaScript function call:
        V8Array args_ = new V8Array(runtime)
            
;

        final Object ret_ = MarshallingUtils.executeRaisingJSFunction(this.underlyingObject, "getVersionMinor", args_);

        args_.close();

final Integer _ret;
if (MarshallingUtils.isJsNull(ret_)) {
  _ret = null;
} else {
  _ret = (Integer)(ret_);
}



        return _ret;
    }
    @Override
    public void setVersionMinor(
        Integer versionMinor
    ) {
        // Actual passing to the JavaScript function call:
        V8Array args_ = new V8Array(runtime)
            .push(versionMinor)
            
;

        final Object ret_ = MarshallingUtils.executeRaisingJSFunction(this.underlyingObject, "setVersionMinor", args_);

        args_.close();

        // Close the objects only if the underlying C++ objects are regular Java objects (not primitive types).
        // No need to close if they are primitive wrappers, like Integer or Boolean.



        if (ret_ instanceof Releasable) {
            ((Releasable)ret_).close();
        }
        
    }
    /**
     * Returns null when JS yields null. Otherwise the value must arrive as an Integer.
     */
    @Override
    public Integer getVersionPatch(
    ) {
        // Actual passing to the JavaScript function call:
        V8Array args_ = new V8Array(runtime)
            
;

        final Object ret_ = MarshallingUtils.executeRaisingJSFunction(this.underlyingObject, "getVersionPatch", args_);

        args_.close();

final Integer _ret;
if (MarshallingUtils.isJsNull(ret_)) {
  _ret = null;
} else {
  _ret = (Integer)(ret_);
}



        return _ret;
    }
    @Override
    public void setVersionPatch(
        Integer versionPatch
    ) {
        // Actual passing to the JavaScript function call:
        V8Array args_ = new V8Array(runtime)
            .push(versionPatch)
            
;

        final Object ret_ = MarshallingUtils.executeRaisingJSFunction(this.underlyingObject, "setVersionPatch", args_);

        args_.close();

        // Close the objects only if the underlying C++ objects are regular Java objects (not primitive types).
        // No need to close if they are primitive wrappers, like Integer or Boolean.



        if (ret_ instanceof Releasable) {
            ((Releasable)ret_).close();
        }
        
    }
    /**
     * Returns null when JS yields null. Otherwise the value must arrive as an Integer for the cast
     * to succeed.
     */
    @Override
    public Integer getRequiredPluginApiLevel(
    ) {
        // Actual passing to the JavaScript function call:
        V8Array args_ = new V8Array(runtime)
            
;

        final Object ret_ = MarshallingUtils.executeRaisingJSFunction(this.underlyingObject, "getRequiredPluginApiLevel", args_);

        args_.close();

final Integer _ret;
if (MarshallingUtils.isJsNull(ret_)) {
  _ret = null;
} else {
  _ret = (Integer)(ret_);
}



        return _ret;
    }
    @Override
    public void setRequiredPluginApiLevel(
        Integer requiredPluginApiLevel
    ) {
        // Actual passing to the JavaScript function call:
        V8Array args_ = new V8Array(runtime)
            .push(requiredPluginApiLevel)
            
;

        final Object ret_ = MarshallingUtils.executeRaisingJSFunction(this.underlyingObject, "setRequiredPluginApiLevel", args_);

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
