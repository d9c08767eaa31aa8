/*
 * Obtains the device's Firebase push token and stores it in two places: the Transmit SDK and, for
 * sessions at login level 2, the backend settings API. register requests the current token
 * asynchronously; save is also called directly when a token is refreshed.
 */
package com.ixlerex.apps.pwm.wealth.notifications;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.firebase.iid.FirebaseInstanceId;
import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.api.settings.SettingsApi;
import com.ixlerex.apps.pwm.wealth.app.Wealth;
import com.ixlerex.apps.pwm.wealth.utils.Logger;
import com.ts.mobile.sdk.TransmitSDK;

public class PushNotifications {

    public void register() {
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(result -> save(result.getToken()));
    }

    public void save(String pushToken) {
        // Null or empty tokens are ignored, so neither store is touched.
        if (!TextUtils.isEmpty(pushToken)) {
            Logger.debug("PUSH_ID", "Push token received");

            saveToTransmit(pushToken);
            saveToBackend(pushToken);
        }
    }

    private void saveToTransmit(String pushToken) {
        // The SDK call is posted to the main looper, so it runs later on the main thread rather
        // than on the calling thread.
        new Handler(Looper.getMainLooper()).post(() -> TransmitSDK.getInstance().setPushToken(pushToken));
    }

    private void saveToBackend(String pushToken) {
        // Without a level-2 login the backend is not updated, and the token then only reaches the
        // Transmit SDK.
        if (Wealth.sessionManager().isLoggedInLevel2()) {
            SettingsApi.getInstance().setPushToken(pushToken, new ApiRequest.ClientCallback<String, RequestError>() {
                @Override
                public void success(String r) {
                    Logger.debug("PUSH_ID", "Push Token successfully saved on the server");
                }

                @Override
                public void error(RequestError e) {
                    Logger.error("PUSH_ID", e.toString());
                }
            });
        }
    }
}
