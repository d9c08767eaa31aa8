// Stand-in for the j2v8-debugger helper (com.alexii.j2v8debugger; not served by any registry): called members only.
package com.alexii.j2v8debugger;

import com.alexii.j2v8debugger.utils.PseudoExecutorService;
import com.eclipsesource.v8.V8;

public class V8Helper {

    private static boolean sDebuggingEnabled;

    public static void enableDebugging() {
        sDebuggingEnabled = true;
    }

    /**
     * Returns the runtime to debug. Without a debugger connection the runtime is used as it is.
     */
    public static V8 createDebuggableV8Runtime(PseudoExecutorService executor, V8 runtime) {
        if (!sDebuggingEnabled) {
            throw new IllegalStateException("debugging not enabled");
        }
        return runtime;
    }
}
