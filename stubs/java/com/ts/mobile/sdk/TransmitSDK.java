// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.sdk;

import android.content.Context;

import com.ts.mobile.sdk.impl.TransmitSDKEngine;

/**
 * Entry point: holds the one SDK instance of the app. The application context must be set before
 * the first getInstance.
 */
public class TransmitSDK {

    private static Context sApplicationContext;
    private static TransmitSDKXm sInstance;

    public static synchronized void setApplicationContext(Context context) {
        // Another application (a new one per Robolectric test) gets an engine on its own storage.
        if (context.getApplicationContext() != sApplicationContext) {
            sInstance = null;
        }
        sApplicationContext = context.getApplicationContext();
    }

    public static synchronized TransmitSDKXm getInstance() {
        if (sInstance == null) {
            if (sApplicationContext == null) {
                throw new IllegalStateException("setApplicationContext must be called first");
            }
            sInstance = new TransmitSDKEngine(sApplicationContext);
        }
        return sInstance;
    }
}
