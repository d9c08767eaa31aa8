// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.sdkhost.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.AuthenticationErrorCode;
import com.ts.mobile.sdk.impl.AuthenticationErrorImpl;
import com.ts.mobile.sdk.util.PromiseFuture;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Passes a UAF request ("fidoBundle") to the device's FIDO client and settles the registered
 * promise ("completionPromise") with the client's answer: its extras as JSON. Needs a manifest entry.
 */
public class FidoCommActivity extends Activity {

    private static final String FIDO_OPERATION = "org.fidoalliance.intent.FIDO_OPERATION";
    private static final String UAF_CLIENT_TYPE = "application/fido.uaf_client+json";
    private static final Map<String, PromiseFuture<JSONObject, AuthenticationError>> sPromises = new HashMap<>();

    private PromiseFuture<JSONObject, AuthenticationError> mPromise;

    public static boolean isFidoClientPresent(Context context) {
        Intent intent = new Intent(FIDO_OPERATION).setType(UAF_CLIENT_TYPE);
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }

    /**
     * Returns the key the activity finds the promise under.
     */
    public static synchronized String registerPromiseForResultCompletion(PromiseFuture<JSONObject, AuthenticationError> promise) {
        String key = UUID.randomUUID().toString();
        sPromises.put(key, promise);
        return key;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        synchronized (FidoCommActivity.class) {
            mPromise = sPromises.remove(getIntent().getStringExtra("completionPromise"));
        }
        if (mPromise == null) {
            finish();
            return;
        }
        try {
            launch();
        } catch (Exception e) {
            mPromise.reject(new AuthenticationErrorImpl(AuthenticationErrorCode.Internal, "no FIDO client: " + e.getMessage()));
            finish();
        }
    }

    /**
     * Starts the FIDO client with the request, for result.
     */
    protected void launch() throws Exception {
        Bundle request = getIntent().getBundleExtra("fidoBundle");
        startActivityForResult(new Intent(FIDO_OPERATION).setType(UAF_CLIENT_TYPE).putExtras(request), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null || data.getExtras() == null) {
            mPromise.reject(new AuthenticationErrorImpl(AuthenticationErrorCode.UserCanceled, "FIDO client returned " + resultCode));
        } else {
            JSONObject answer = new JSONObject();
            for (String key : data.getExtras().keySet()) {
                try {
                    answer.put(key, JSONObject.wrap(data.getExtras().get(key)));
                } catch (Exception e) {
                    // a value JSON cannot hold is left out
                }
            }
            mPromise.complete(answer);
        }
        finish();
    }
}
