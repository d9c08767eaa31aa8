// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.common.internal.core.collection.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class TamperDetectionUtils {

    /**
     * A release app that runs debuggable has been rebuilt or altered.
     */
    public static boolean isTampered(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
