// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.common.internal.core.encryption.pre18;

public class Base64 {

    /**
     * flags are those of android.util.Base64 (2 = NO_WRAP).
     */
    public static String encodeToString(byte[] input, int flags) {
        return android.util.Base64.encodeToString(input, flags);
    }
}
