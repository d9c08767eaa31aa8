/*
 * Hosts a V8 JavaScript runtime for the SDK engine. init creates the runtime and evaluates bundled
 * scripts read from app assets, then createSdkInstance calls the script-side factory and marshals
 * its result into Java interfaces, installing a host implementation and default transport and UI
 * handlers. Scripts are stored as ".js.xma" assets and unpacked through XmaFile before evaluation.
 * The runtime field is shared state, so init must run before createSdkInstance,
 * readAndEvaluateJSScript, instantiateNativeObjectFromJSClassName or runGc, all of which
 * dereference it. An optional debugger wrapper can list loaded scripts and mirror log output into
 * an inspector console.
 */
package com.ts.mobile.tarsus;

import android.content.Context;
import android.content.res.AssetManager;

import com.alexii.j2v8debugger.ScriptSourceProvider;
import com.alexii.j2v8debugger.StethoHelper;
import com.alexii.j2v8debugger.V8Helper;
import com.alexii.j2v8debugger.utils.PseudoExecutorService;
import com.eclipsesource.v8.V8;
import com.eclipsesource.v8.V8Array;
import com.eclipsesource.v8.V8Function;
import com.eclipsesource.v8.V8Object;
import com.facebook.stetho.Stetho;
import com.facebook.stetho.inspector.console.CLog;
import com.facebook.stetho.inspector.console.ConsolePeerManager;
import com.facebook.stetho.inspector.protocol.module.Console;
import com.ts.common.api.TSLog;
import com.ts.common.internal.core.logger.Log;
import com.ts.common.internal.core.utils.XmaFile;
import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.TransmitSDKXm;
import com.ts.mobile.sdk.util.defaults.DefaultTransportProvider;
import com.ts.mobile.sdk.util.defaults.DefaultUIHandler;
import com.ts.mobile.sdkhost.TarsusEmbedding;
import com.ts.mobile.tarsusmarshal.MarshallingUtils;
import com.ts.sdkhost.impl.TarsusHostImpl;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Collection;
import java.util.HashSet;

/**
 * Wraps the V8 runtime running the Tarsus engine.
 */
public class TarsusEngine {
    public static final String TAG = Log.getLogTag(TarsusEngine.class);

    private V8 runtime;

    /**
     * Optional debugger hook; when non-null, each evaluated script name is registered with it so
     * its source can be served.
     */
    private J2V8DebuggerWrapper v8Debugger;

    /**
     * Android context used for asset access and passed on to the host implementation.
     */
    private Context context;

    public V8 getRuntime() {
        return runtime;
    }

    /**
     * Builds a runtime whose Java callbacks log any Throwable and rethrow it as a RuntimeException
     * whose message is the original message followed by the printed stack trace.
     */
    private V8 buildExceptionHandlingV8() {
        final V8 runtime = new V8("window") {

            @Override
            protected Object callObjectJavaMethod(long methodId, V8Object receiver, V8Array parameters) throws Throwable {
                try {
                    return super.callObjectJavaMethod(methodId, receiver, parameters);
                } catch (Throwable t) {
                    Log.e(TAG, "exception caught", t);
                    // rethrow as a RuntimeException carrying the message and stack trace as text
                    StringWriter sw = new StringWriter();
                    PrintWriter pw = new PrintWriter(sw);
                    pw.println(t.getMessage());
                    t.printStackTrace(pw);
                    pw.flush();
                    throw new RuntimeException(sw.getBuffer().toString());
                }
            }

            @Override
            protected void callVoidJavaMethod(long methodId, V8Object receiver, V8Array parameters) throws Throwable {
                try {
                    super.callVoidJavaMethod(methodId, receiver, parameters);
                } catch (Throwable t) {
                    Log.e(TAG, "exception caught", t);
                    // same as above method
                    StringWriter sw = new StringWriter();
                    PrintWriter pw = new PrintWriter(sw);
                    pw.println(t.getMessage());
                    t.printStackTrace(pw);
                    pw.flush();
                    throw new RuntimeException(sw.getBuffer().toString());
                }
            }
        };
        return runtime;
    }

    /**
     * Constructs tarsus engine wrapper.
     *
     * @param context Android Context
     */
    public TarsusEngine(Context context) {
        this.context = context;
    }

    /**
     * Initiates tarsus engine instance.
     */
    public void init() {
        Log.d(TAG, "Initializing engine.");
        // The global object is aliased as "window", so scripts can reach globals under that name.
        this.runtime = V8.createV8Runtime("window");
        // evaluate scripts.
        readAndEvaluateJSScript("tarsus.min");

        // The polyfill scripts are evaluated after the engine bundle, all in the same global
        // scope; a failure to read any of them aborts init with an IllegalStateException from
        // readJSScript.
        readAndEvaluateJSScript("polyfill");
        readAndEvaluateJSScript("TS_android_polyfill");
        Log.i(TAG, "Tarsus engine up.");
    }

    /**
     * Creates new instance of SDK.
     *
     * @return instance of `TransmitSDKXm`.
     */
    public TransmitSDKXm createSdkInstance() {
        // Resolves createSdk through the nested globals com, ts, mobile and sdk and calls it with
        // no receiver and no arguments, giving a fresh script-side API object per call.
        android.util.Log.d(TAG, "Obtaining XMAPI object.");
        // call createSdk on the javascript side to get a new xmapi instance
        V8Object xmapi = (V8Object) ((V8Function) runtime.getObject("com").getObject("ts").getObject("mobile")
                .getObject("sdk").getObject("createSdk")).call(null, null);

        // marshal a java object for TarsusEmbedding so it can be configured
        android.util.Log.d(TAG, "Obtaining TarsusEmbedding interface and settings host.");
        // The same script object is marshalled twice: once as TarsusEmbedding to install the host,
        // then as TransmitSDKXm for callers, so the host is in place before the SDK wrapper is
        // returned.
        final TarsusEmbedding embedding = (TarsusEmbedding) MarshallingUtils.marshalJsValueToInterface(xmapi,
                TarsusEmbedding.class, "TarsusEmbedding", true);
        // The host implementation receives this engine as well as the context, giving host code
        // access to the runtime.
        embedding.setTarsusHost(new TarsusHostImpl(this.context, this));

        Log.d(TAG, "Obtaining SDK API interface.");
        // marshal a new TransmitSDKXm java object wrapper around the javascript api so we can make calls
        final TransmitSDKXm sdk = (TransmitSDKXm) MarshallingUtils.marshalJsValueToInterface(xmapi,
                TransmitSDKXm.class);

        // set sane client side defaults
        sdk.setTransportProvider(new DefaultTransportProvider());
        // These defaults are set on every new instance; callers can replace them on the returned
        // sdk.
        sdk.setUiHandler(DefaultUIHandler.getInstance());

        return sdk;
    }

    /**
     * Tells V8 memory is low, which prompts it to collect garbage.
     */
    public void runGc() {
        this.runtime.lowMemoryNotification();
    }

    /**
     * Opens asset "<scriptName>.js.xma", extracts its payload through XmaFile and decodes it as
     * UTF-8; for example "polyfill" reads "polyfill.js.xma". Any failure, including a missing
     * asset, becomes an IllegalStateException naming the script. It is static so the debugger
     * source provider can call it with its own context.
     */
    private static String readJSScript(String scriptName, Context context) {
        try {
            Log.d(TAG, "Reading script: " + scriptName);
            AssetManager assetManager = context.getAssets();
            InputStream is = assetManager.open(scriptName + ".js.xma", AssetManager.ACCESS_BUFFER);
            XmaFile file = new XmaFile(scriptName, is);
            InputStream s = file.dataStream();
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            // Copies in 1024-byte chunks until read returns -1; only the first l bytes of each
            // read are written, since a read may fill less than the buffer.
            byte[] buffer = new byte[1024];
            int l;
            while ((l = s.read(buffer)) != -1) {
                os.write(buffer, 0, l);
            }
            return os.toString("UTF-8");
        } catch (Throwable e) {
            throw new IllegalStateException("failed to read script: " + scriptName, e);
        }
    }

    /**
     * Package-private so the plugin manager can load plugin bundles into the same runtime; the
     * script name doubles as the source name, with line offset 0.
     */
    void readAndEvaluateJSScript(String scriptName) {
        Log.d(TAG, "Evaluating script: " + scriptName);
        if (v8Debugger != null) {
            v8Debugger.addScriptId(scriptName);
        }
        String scriptData = readJSScript(scriptName, this.context);
        this.runtime.executeVoidScript(scriptData, scriptName, 0);
    }

    <T> T instantiateNativeObjectFromJSClassName(String javascriptClassName, Class<T> nativeInterface, Object peer)
            throws AuthenticationError {
        // Builds a script that evaluates to a factory function, so the class name is resolved in
        // the runtime's global scope and the peer is passed as a real argument; for class "Foo"
        // the factory returns new Foo(peer).
        String template = "(function() { return function(peer) { return new %s(peer); } })();";
        String code = String.format(template, javascriptClassName);
        V8Function hostClassWrapper = (V8Function) runtime.executeObjectScript(code);
        V8Array parameters = new V8Array(runtime);
        // A null peer is pushed as JavaScript null; a non-null peer must be a V8Object or the cast
        // throws ClassCastException.
        V8Object hostClass = (V8Object) hostClassWrapper.call(null, peer != null ? parameters.push((V8Object) peer)
                : parameters.pushNull());
        // The factory function and argument array are released after the call; the created object
        // is kept and handed to the marshaller.
        hostClassWrapper.close();
        parameters.close();
        // Unchecked cast; the interface's simple name is used as the marshalled type name.
        return (T) MarshallingUtils.marshalJsValueToInterface(hostClass, nativeInterface,
                nativeInterface.getSimpleName(), true);
    }

    /**
     * Inspector integration built on Stetho: it serves sources for the script names registered
     * through addScriptId and mirrors SDK log output into the inspector console. Setup failures
     * are logged and swallowed, so the engine runs on without debugging.
     */
    private static class J2V8DebuggerWrapper {
        private static final String TAG = Log.getLogTag(J2V8DebuggerWrapper.class);
        /**
         * Live set returned by getAllScriptIds; a script evaluated twice is listed once.
         */
        private HashSet<String> scriptIds = new HashSet<>();
        private final Context context;

        /**
         * Held as Object and cast to PseudoExecutorService where it is created and used.
         */
        private Object executor;

        J2V8DebuggerWrapper(Context context) {
            this.context = context;
            try {
                ScriptSourceProvider scriptSourceProvider = new ScriptSourceProvider() {

                    @Override
                    public Collection<String> getAllScriptIds() {
                        return scriptIds;
                    }

                    @Override
                    public String getSource(String scriptId) {
                        // Sources are re-read from assets on each request, not cached.
                        return TarsusEngine.readJSScript(scriptId, J2V8DebuggerWrapper.this.context);
                    }
                };

                Stetho.initialize(
                        Stetho.newInitializerBuilder(context)
                                .enableDumpapp(Stetho.defaultDumperPluginsProvider(context))
                                .enableWebKitInspector(
                                        StethoHelper.defaultInspectorModulesProvider(context, scriptSourceProvider))
                                .build());

                V8Helper.enableDebugging();

                setupLogging();

            } catch (Throwable t) {
                // failed to initialize the v8 debugger, that's ok
                // log the error but do not rethrow
                Log.d(TAG, " failed to initialize J2V8 debugger wrapper:" + t.getMessage());
            }
        }

        /**
         * Attaches debugging to the given runtime; any failure is only logged.
         */
        void initDebuggerForV8Runtime(V8 runtime) {
            try {
                executor = new PseudoExecutorService(context);
                V8Helper.createDebuggableV8Runtime((PseudoExecutorService) executor, runtime);
            } catch (Throwable t) {
                // failed to initialize the v8 debugger, that's ok
                // log the error but do not rethrow
                Log.d(TAG, " failed to init J2V8 debugger:" + t.getMessage());
            }
        }

        void addScriptId(String scriptName) {
            this.scriptIds.add(scriptName);
        }

        /**
         * Registers a logger that writes to the inspector console only while a console peer
         * manager exists.
         */
        private void setupLogging() {
            Log.addLogger(new TSLog.Logger() {
                @Override
                public void log(int level, String tag, String message, Throwable throwable) {
                    try {
                        if (ConsolePeerManager.getInstanceOrNull() == null) {
                            // no consumer(s) for the logs.
                            return;
                        }
                        // map log level to console message level; level 0 is not forwarded
                        switch (level) {
                        case 0:
                            return;
                        case 1:
                            CLog.writeToConsole(Console.MessageLevel.ERROR, Console.MessageSource.OTHER,
                                    String.format("%s: %s", tag, message));
                            break;
                        case 2:
                            CLog.writeToConsole(Console.MessageLevel.WARNING, Console.MessageSource.OTHER,
                                    String.format("%s: %s", tag, message));
                            break;
                        // Levels 4 and 5 both map to DEBUG; 3 and any unlisted value fall through
                        // to LOG.
                        case 4:
                        case 5:
                            CLog.writeToConsole(Console.MessageLevel.DEBUG, Console.MessageSource.OTHER,
                                    String.format("%s: %s", tag, message));
                            break;
                        default:
                            CLog.writeToConsole(Console.MessageLevel.LOG, Console.MessageSource.OTHER,
                                    String.format("%s: %s", tag, message));
                            break;
                        }
                    } catch (Throwable t) {
                        // Reported through android.util.Log, not the registered Log chain, so the
                        // failure does not pass back through this logger.
                        android.util.Log.e(TAG, "failed to forward log message: " + t.getMessage());
                    }
                }
            });
        }
    }

}
