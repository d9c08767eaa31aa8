// Stand-in for the Dyadic MPC token SDK (not served by any registry): called members only; tokens live in memory.
package com.dyadicsec.mobile;

import android.util.Base64;

public class DYMobileUtils {

    public static String BytesToBase64(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
