// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.sdkhost.impl;

import android.app.PendingIntent;
import android.content.Context;

import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.AuthenticationErrorCode;
import com.ts.mobile.sdk.impl.AuthenticationErrorImpl;
import com.ts.mobile.sdk.util.PromiseFuture;
import com.ts.mobile.sdkhost.Fido2CredentialsOpType;

import org.json.JSONObject;

/**
 * FIDO2 through the Google Play services FIDO API. That API is not part of this build, so FIDO2
 * is reported as unsupported and no request can be made.
 */
public class Fido2GMSDataProcessor {

    public static boolean isSupported() {
        return false;
    }

    public static PromiseFuture<Boolean, AuthenticationError> isUserVerifyingPlatformAuthenticatorAvailable(Context context) {
        PromiseFuture<Boolean, AuthenticationError> result = new PromiseFuture<>();
        result.complete(false);
        return result;
    }

    public static PromiseFuture<PendingIntent, AuthenticationError> createPendingIntent(Context context, Fido2CredentialsOpType opType, JSONObject request) {
        PromiseFuture<PendingIntent, AuthenticationError> result = new PromiseFuture<>();
        result.reject(new AuthenticationErrorImpl(AuthenticationErrorCode.Internal, "FIDO2 API not available"));
        return result;
    }
}
