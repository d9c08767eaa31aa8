// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.common.internal.core.utils;

import com.eclipsesource.v8.V8;

public class J2V8Utils {

    /**
     * Attribute bits of the JS engine: bit 0 is set when the V8 native library is loaded.
     */
    public static long getJsEngineAttrs() {
        return V8.isLoaded() ? 1 : 0;
    }
}
