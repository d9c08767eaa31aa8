// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.tarsusmarshal;

import com.eclipsesource.v8.Releasable;
import com.eclipsesource.v8.V8;
import com.eclipsesource.v8.V8Array;
import com.eclipsesource.v8.V8Function;
import com.eclipsesource.v8.V8Object;
import com.eclipsesource.v8.V8ScriptException;
import com.eclipsesource.v8.V8Value;
import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.AuthenticationErrorCode;
import com.ts.mobile.sdk.impl.AuthenticationErrorImpl;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Moves values between Java and the JS engine. A JS object reaches Java through its proxy class
 * com.ts.mobile.tarsusmarshal.<package>.JsToJavaProxy<Name>, whose constructor takes the object.
 */
public class MarshallingUtils {

    // ---------- JS to Java

    public static <T> T marshalJsValueToInterface(V8Object value, Class<T> type) {
        return marshalJsValueToInterface(value, type, type.getSimpleName(), false);
    }

    /**
     * With releaseValue the caller's handle is closed once the proxy holds its own.
     */
    public static <T> T marshalJsValueToInterface(V8Object value, Class<T> type, String interfaceName, boolean releaseValue) {
        if (isJsNull(value)) {
            return null;
        }
        try {
            if (type == AuthenticationError.class) {
                return type.cast(errorFromJs(value));
            }
            String packageName = type.getPackage().getName();
            String proxyName = MarshallingUtils.class.getPackage().getName() + "."
                    + packageName.substring(packageName.lastIndexOf('.') + 1) + ".JsToJavaProxy" + interfaceName;
            return type.cast(Class.forName(proxyName).getConstructor(V8Object.class).newInstance(value));
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("no JS proxy for " + interfaceName, e);
        } finally {
            if (releaseValue) {
                value.close();
            }
        }
    }

    /**
     * A JS error carries its message and, as a name of AuthenticationErrorCode, its errorCode.
     */
    private static AuthenticationError errorFromJs(V8Object error) {
        String message = error.contains("message") ? String.valueOf(error.get("message")) : null;
        AuthenticationErrorCode code = AuthenticationErrorCode.Internal;
        if (error.getType("errorCode") == V8Value.STRING) {
            try {
                code = AuthenticationErrorCode.valueOf(error.getString("errorCode"));
            } catch (IllegalArgumentException e) {
                // unknown code stays Internal
            }
        }
        return new AuthenticationErrorImpl(code, message);
    }

    public static boolean isJsNull(Object value) {
        return value == null || (value instanceof V8Value && ((V8Value) value).isUndefined());
    }

    /**
     * Calls the named function of the object; a JS exception is raised as an Internal error.
     */
    public static Object executeRaisingJSFunction(V8Object object, String functionName, V8Array args) {
        try {
            return object.executeFunction(functionName, args);
        } catch (V8ScriptException e) {
            throw new AuthenticationErrorImpl(AuthenticationErrorCode.Internal,
                    String.format("%s failed: %s", functionName, e.getJSMessage()));
        }
    }

    /**
     * Attaches the listener to the promise through its then().
     */
    public static void hookPromiseListener(V8Object promise, JsPromiseListener listener) {
        V8 runtime = promise.getRuntime();
        V8Function onFulfilled = new V8Function(runtime, (receiver, parameters) -> {
            listener.accept(parameters.length() > 0 ? parameters.get(0) : null);
            return null;
        });
        V8Function onRejected = new V8Function(runtime, (receiver, parameters) -> {
            listener.reject(parameters.length() > 0 ? parameters.get(0) : null);
            return null;
        });
        V8Array args = new V8Array(runtime).push(onFulfilled).push(onRejected);
        Object chained = promise.executeFunction("then", args);
        args.close();
        onFulfilled.close();
        onRejected.close();
        if (chained instanceof Releasable) {
            ((Releasable) chained).close();
        }
    }

    // ---------- Java to JS

    public static V8Value jsonToDictionary(JSONObject json, V8 runtime) {
        if (json == null) {
            return null;
        }
        V8Object jsonApi = runtime.getObject("JSON");
        V8Array args = new V8Array(runtime).push(json.toString());
        try {
            return (V8Value) jsonApi.executeFunction("parse", args);
        } finally {
            args.close();
            jsonApi.close();
        }
    }

    public static V8Value canonicalMapObjectToJsonValue(Map<String, Object> map, V8 runtime) {
        return map == null ? null : jsonToDictionary(new JSONObject(map), runtime);
    }

    /**
     * A proxy goes back as its own JS object. Any other object becomes a JS object whose
     * functions call the public methods of the object's interfaces.
     */
    public static V8Value marshalInterfaceToJsValue(Object object, V8 runtime) {
        if (object == null) {
            return null;
        }
        if (object instanceof JsMarshallingProxy) {
            return ((JsMarshallingProxy) object).getUnderlyingJsObject().twin();
        }
        V8Object jsObject = new V8Object(runtime);
        for (Class<?> type : object.getClass().getInterfaces()) {
            for (Method method : type.getMethods()) {
                jsObject.registerJavaMethod((receiver, parameters) -> {
                    Object[] javaArgs = new Object[method.getParameterCount()];
                    for (int i = 0; i < javaArgs.length; i++) {
                        javaArgs[i] = toJava(parameters.get(i), method.getParameterTypes()[i]);
                    }
                    try {
                        return toJs(method.invoke(object, javaArgs), runtime);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(method.getName() + " failed", e);
                    }
                }, method.getName());
            }
        }
        return jsObject;
    }

    private static Object toJava(Object value, Class<?> type) {
        if (!(value instanceof V8Object) || isJsNull(value)) {
            return isJsNull(value) ? null : value;
        }
        V8Object object = (V8Object) value;
        try {
            if (type == JSONObject.class || type == Map.class) {
                V8Object jsonApi = object.getRuntime().getObject("JSON");
                V8Array args = new V8Array(object.getRuntime()).push(object);
                String text = jsonApi.executeStringFunction("stringify", args);
                args.close();
                jsonApi.close();
                JSONObject json = new JSONObject(text);
                return type == JSONObject.class ? json : jsonToMap(json);
            }
            return marshalJsValueToInterface(object, type);
        } catch (JSONException e) {
            throw new IllegalArgumentException("not a JSON object", e);
        } finally {
            object.close();
        }
    }

    private static Map<String, Object> jsonToMap(JSONObject json) throws JSONException {
        Map<String, Object> map = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, json.get(key));
        }
        return map;
    }

    private static Object toJs(Object value, V8 runtime) {
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value;
        }
        if (value instanceof JSONObject) {
            return jsonToDictionary((JSONObject) value, runtime);
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        return marshalInterfaceToJsValue(value, runtime);
    }
}
