/*
 * Reads a push-notification setting from JSON that the SDK hands over and reports it to a
 * callback. processJsonData marks the data as processed, then passes the flag that
 * isNotificationEnabled extracts to the callback. Any failure to read the flag counts as disabled.
 */
package com.ixlerex.apps.pwm.wealth.transmit.handlers;

import com.ixlerex.apps.pwm.wealth.dialog.DialogDisplayer;
import com.ixlerex.apps.pwm.wealth.utils.Logger;
import com.ts.mobile.sdk.JsonDataProcessingResult;
import com.ts.mobile.sdk.PolicyAction;
import com.ts.mobile.sdk.util.PromiseFuture;

import java.util.Map;

import org.json.JSONObject;

/**
 * This class allow to receive notification status from Transmit.
 */

public class NotificationsUIHandler extends BaseUIHandler {

    private final NotificationUIHandlerCallback notificationUIHandlerCallback;

    public NotificationsUIHandler(DialogDisplayer dialogDisplayer, NotificationUIHandlerCallback notificationUIHandlerCallback) {
        super(dialogDisplayer);
        this.notificationUIHandlerCallback = notificationUIHandlerCallback;
    }

    @Override
    public PromiseFuture<JsonDataProcessingResult, Void> processJsonData(final JSONObject json,
                                                                         final PolicyAction action, final Map<String, Object> parameters) {
        final PromiseFuture<JsonDataProcessingResult, Void> jsonPromise = new PromiseFuture<>();
        // The promise is completed with true before the callback runs, so the SDK sees success
        // whatever the value of the flag.
        jsonPromise.complete(JsonDataProcessingResult.create(true));
        notificationUIHandlerCallback.onNotificationLoaded(isNotificationEnabled(json));
        return jsonPromise;
    }

    private boolean isNotificationEnabled(JSONObject json) {
        try {
             // A missing key, a value org.json cannot read as a boolean, or a null json all throw.
             // The catch logs the exception and the method returns false, so an empty object
             // yields false.
             return json.getBoolean("pushNotificationForMobileApprovalsEnabled");
        } catch (Exception ex) {
            Logger.error(ex);
        }
        return false;
    }

    /**
     * No-ops: this handler shows no activity or cancellation UI.
     */
    @Override
    public void startActivityIndicator(final PolicyAction action, final Map<String, Object> parameters) {}

    @Override
    public void endActivityIndicator(final PolicyAction action, final Map<String, Object> parameters) {}

    @Override
    public void controlFlowCancelled(final Map<String, Object> parameters) {}
}
