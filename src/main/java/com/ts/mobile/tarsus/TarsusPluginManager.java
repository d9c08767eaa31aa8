/*
 * Turns a plugin name into a TarsusPlugin by reading an XML resource that describes it, then
 * either instantiating a Java class by reflection or evaluating a JavaScript bundle in the shared
 * TarsusEngine runtime and constructing a script class there. loadPlugin collects four known
 * manifest tags into a map, prefers the native class when present, and otherwise requires both a
 * bundle name and a script class name, optionally building a native peer proxy to pass to the
 * script constructor. Every failure surfaces as an AuthenticationError with code Internal, and the
 * parser is closed on all paths.
 */
package com.ts.mobile.tarsus;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.ts.common.internal.core.logger.Log;
import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.AuthenticationErrorCode;
import com.ts.mobile.sdk.impl.AuthenticationErrorImpl;
import com.ts.mobile.tarsusplugin.TarsusPlugin;
import com.ts.mobile.tarsusplugin.TarsusPluginNativePeer;

import java.util.HashMap;

/**
 * Loads and interacts with plugins.
 */
public class TarsusPluginManager {
    public static final String TAG = Log.getLogTag(TarsusPluginManager.class);

    // XML resources
    private final static String PLUGIN_INFO_KEY_JS_CLASS = "ts_sdk_plugin_js_class";
    /**
     * Tag names looked up in the plugin manifest; any other tag is skipped.
     */
    private final static String PLUGIN_INFO_KEY_XMA_NAME = "ts_sdk_plugin_xma";
    private final static String PLUGIN_INFO_KEY_NATIVE_CLASS = "ts_sdk_plugin_native_class";
    private final static String PLUGIN_INFO_KEY_NATIVE_PEER_CLASS = "ts_sdk_plugin_js_class_native_peer";

    private TarsusEngine v8engine;
    private Context context;

    /**
     * Loads a plugin.
     */
    public TarsusPlugin loadPlugin(String pluginName) throws AuthenticationError {
        XmlResourceParser parser = null;
        try {
            // Dots and hyphens become underscores to form a resource name, e.g. "my.sample-plugin"
            // becomes "my_sample_plugin".
            String resourceName = pluginName.replaceAll("[.\\-]", "_");
            int xmlResourceId = context.getResources().getIdentifier(resourceName, "xml", context.getPackageName());
            // getIdentifier returns 0 when no resource of that name and type exists.
            if (xmlResourceId == 0) {
                String msg = String.format("Failed to find XML resource file '%s' for plugin name '%s'", resourceName,
                        pluginName);
                Log.e(TAG, msg);
                throw new AuthenticationErrorImpl(AuthenticationErrorCode.Internal, msg);
            }
            parser = this.context.getResources().getXml(xmlResourceId);

            // parse all plugin's xml manifest and collect the resources referenced in it
            HashMap<String, String> plugin = new HashMap<>();
            {
                // Walks parser events up to END_DOCUMENT; for a recognised start tag nextText
                // reads its text, and a repeated tag keeps its last value.
                while (parser.getEventType() != XmlResourceParser.END_DOCUMENT) {
                    if (parser.getEventType() == XmlResourceParser.START_TAG) {

                        switch (parser.getName()) {
                        case PLUGIN_INFO_KEY_NATIVE_CLASS:
                        case PLUGIN_INFO_KEY_JS_CLASS:
                        case PLUGIN_INFO_KEY_XMA_NAME:
                        case PLUGIN_INFO_KEY_NATIVE_PEER_CLASS:
                            plugin.put(parser.getName(), parser.nextText());
                            break;
                        }
                    }
                    parser.next();
                }
            }

            // check if we have a native class indication
            if (plugin.get(PLUGIN_INFO_KEY_NATIVE_CLASS) != null) {
                Log.d(TAG, String.format("Loading native plugin '%s'", pluginName));
                // A native class wins over all other entries; newInstance needs an accessible
                // no-argument constructor, and a missing class or failed cast is caught below and
                // reported as Internal.
                return (TarsusPlugin) Class.forName(plugin.get(PLUGIN_INFO_KEY_NATIVE_CLASS)).newInstance();
            } else if (!(plugin.get(PLUGIN_INFO_KEY_XMA_NAME) != null
                    && plugin.get(PLUGIN_INFO_KEY_JS_CLASS) != null)) {
                // Without a native class, both the bundle name and the script class name are
                // required.
                throw new AuthenticationErrorImpl(AuthenticationErrorCode.Internal,
                        String.format("failed to load plugin '%s'", pluginName));
            }

            // The bundle is evaluated before the class is looked up, so the class must be defined
            // by it or by scripts evaluated earlier.
            Log.d(TAG, String.format("Loading non-native plugin '%s'", pluginName));

            // so it must be plugin with JS implementation
            // load xma bundle with plugin's js code
            this.v8engine.readAndEvaluateJSScript(plugin.get(PLUGIN_INFO_KEY_XMA_NAME));

            Log.d(TAG,
                    String.format("Locating JS class '%s' for plugin '%s'", plugin.get(PLUGIN_INFO_KEY_JS_CLASS),
                            pluginName));

            // instantiate the javascript plugin, see if it has a native counterpart it needs to use
            Object peer = null;
            if (plugin.get(PLUGIN_INFO_KEY_NATIVE_PEER_CLASS) != null) {
                Log.d(TAG, String.format("Loading native peer %s for plugin %s",
                        plugin.get(PLUGIN_INFO_KEY_NATIVE_PEER_CLASS), pluginName));

                Class<?> peerClass = Class.forName(plugin.get(PLUGIN_INFO_KEY_NATIVE_PEER_CLASS));
                // The peer type is checked before instantiation, so an unrelated class is rejected
                // without running its constructor.
                if (!TarsusPluginNativePeer.class.isAssignableFrom(peerClass)) {
                    String msg = String.format("Plugin native peer class must be derived from '%s",
                            TarsusPluginNativePeer.class.getName());
                    throw new AuthenticationErrorImpl(AuthenticationErrorCode.Internal, msg);
                }

                TarsusPluginNativePeer jsProxy = (TarsusPluginNativePeer) peerClass.newInstance();
                // The proxy is built against the engine's runtime and becomes the single
                // constructor argument of the script class.
                peer = jsProxy.createJsProxy(this.context, this.v8engine.getRuntime());
            }

            TarsusPlugin jsPlugin = (TarsusPlugin) this.v8engine.instantiateNativeObjectFromJSClassName(
                    plugin.get(PLUGIN_INFO_KEY_JS_CLASS), TarsusPlugin.class, peer);

            return jsPlugin;
        } catch (AuthenticationError e) {
            // Rethrown unchanged so the specific errors above are not wrapped a second time.
            throw e;
        } catch (Throwable t) {
            // Any other throwable, such as reflection, XML or script evaluation errors, becomes
            // Internal with its message appended.
            String msg = String.format("failed to load plugin '%s': %s", pluginName, t.getMessage());
            Log.e(TAG, msg, t);
            throw new AuthenticationErrorImpl(AuthenticationErrorCode.Internal, msg);
        } finally {
            if (parser != null) {
                parser.close();
            }
        }
    }

    /**
     * Creates a plugin manager.
     *
     * @param rootContext root context of application.
     * @param v8engine V8 engine to be used for plugin execution.
     */
    public TarsusPluginManager(Context rootContext, TarsusEngine v8engine) {
        // The engine must already be initialised, since loadPlugin evaluates scripts in its
        // runtime.
        this.context = rootContext;
        this.v8engine = v8engine;
    }
}
