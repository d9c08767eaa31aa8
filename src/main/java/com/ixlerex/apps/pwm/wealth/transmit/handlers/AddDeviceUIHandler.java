/*
 * Adapts the SDK's UI hooks for adding a device. As a policy runs, the SDK calls these overrides.
 * Each one returns a prompt or session tied to one of the callbacks given to the constructor. For
 * JSON data sent during the flow, it instead passes the QR code image and its expiry to the QR
 * code callback. Cancellation and authenticator choice go to shared factory helpers with no
 * callback attached, and the callbacks sit in final fields that are set once at construction.
 */
package com.ixlerex.apps.pwm.wealth.transmit.handlers;

import com.ixlerex.apps.pwm.wealth.dialog.DialogDisplayer;
import com.ixlerex.apps.pwm.wealth.transmit.authenticators.CancellationRequest;
import com.ixlerex.apps.pwm.wealth.transmit.authenticators.FingerprintAuthenticator;
import com.ixlerex.apps.pwm.wealth.transmit.authenticators.PasswordAuthenticator;
import com.ixlerex.apps.pwm.wealth.transmit.authenticators.SelectAuthenticator;
import com.ts.mobile.sdk.AuthenticationOption;
import com.ts.mobile.sdk.AuthenticatorSelectionResult;
import com.ts.mobile.sdk.ControlRequest;
import com.ts.mobile.sdk.ControlRequestType;
import com.ts.mobile.sdk.FingerprintInput;
import com.ts.mobile.sdk.FingerprintPromptController;
import com.ts.mobile.sdk.InputResponseType;
import com.ts.mobile.sdk.JsonDataProcessingResult;
import com.ts.mobile.sdk.PasswordInput;
import com.ts.mobile.sdk.PolicyAction;
import com.ts.mobile.sdk.UIAuthenticatorSession;
import com.ts.mobile.sdk.util.PromiseFuture;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handler for Transmit SDK UI hooks, customised for the Add Device use case.
 */
public class AddDeviceUIHandler extends BaseUIHandler {

    /**
     * Only read in processJsonData, where it receives the QR code payload; it takes no part in
     * authentication.
     */
    private final BaseUIHandler.QrCodeUIHandlerCallBack qrCodeUIHandlerCallBack;

    private final BaseUIHandler.PasswordUIHandlerCallback passwordCallback;

    private final BaseUIHandler.FingerprintUIHandlerCallback fingerprintCallback;

    /**
     * The dialog displayer is handed to the base class; none of the three callbacks is checked for
     * null here.
     */
    public AddDeviceUIHandler(final DialogDisplayer dialogDisplayer,
                              final QrCodeUIHandlerCallBack qrCodeUIHandlerCallBack,
                              final PasswordUIHandlerCallback passwordCallback,
                              final FingerprintUIHandlerCallback fingerprintCallback) {
        super(dialogDisplayer);
        this.qrCodeUIHandlerCallBack = qrCodeUIHandlerCallBack;
        this.passwordCallback = passwordCallback;
        this.fingerprintCallback = fingerprintCallback;
    }

    /**
     * Handle a cancellation request received during an authenticator session.
     */
    @Override
    public PromiseFuture<ControlRequest, Void> controlOptionForCancellationRequestInSession(
            final List<ControlRequestType> options,
            final UIAuthenticatorSession<InputResponseType> session) {
        // The offered options and the session are ignored, so every cancellation gets the same
        // request from the helper.
        return CancellationRequest.create();
    }

    /**
     * Let the user select which authenticator he/she wants to use.
     */
    @Override
    public PromiseFuture<AuthenticatorSelectionResult, Void> selectAuthenticator(
            final List<AuthenticationOption> options,
            final PolicyAction action,
            final Map<String, Object> context) {
        return SelectAuthenticator.create(options);
    }

    /**
     * When a password is requested, return an instance of a PasswordAuthenticator
     */
    @Override
    public UIAuthenticatorSession<PasswordInput> createPasswordAuthSession(final String title, final String message) {
        // Each call builds a new PasswordAuthenticator, so no instance is shared between prompts;
        // title and message are not passed on.
        return new PasswordAuthenticator(passwordCallback);
    }

    /**
     * Create a FingerprintPromptController that will be used to prompt for fingerprint and do the local
     * fingerprint verification.
     */
    @Override
    public FingerprintPromptController createFingerprintPromptController(final UIAuthenticatorSession<FingerprintInput> session) {
        // The session argument is not used; the controller is built from the fingerprint callback
        // alone.
        return FingerprintAuthenticator.promptController(fingerprintCallback);
    }

    /**
     * Create a UIAuthenticatorSession object whose input will be received from FingerprintAuthenticator.
     */
    @Override
    public UIAuthenticatorSession<FingerprintInput> createFingerprintAuthSession(final String title, final String message) {
        // Title and message are dropped; the session is built without any callback from this
        // handler.
        return FingerprintAuthenticator.createSession();
    }

    @Override
    public PromiseFuture<JsonDataProcessingResult, Void> processJsonData(final JSONObject json,
                                                                         final PolicyAction action,
                                                                         final Map<String, Object> context) {
        // The promise is completed with a success result before the JSON is read, so the SDK sees
        // success even if the keys below are missing.
        PromiseFuture<JsonDataProcessingResult, Void> rCode = new PromiseFuture<>();
        rCode.complete(JsonDataProcessingResult.create(true));

        try {
            // Both keys must be present. For JSON holding only "qrcode_png_base64", the second
            // getString throws JSONException, the callback is never called, and the exception is
            // only printed.
            qrCodeUIHandlerCallBack.onQrCodeReceived(json.getString("qrcode_png_base64"), json.getString("expiration_time_stamp"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return rCode;
    }

    /**
     * Left empty, so no progress indicator is shown while the SDK works.
     */
    @Override
    public void startActivityIndicator(final PolicyAction action, final Map<String, Object> context) {
    }

    @Override
    public void endActivityIndicator(final PolicyAction action, final Map<String, Object> context) {
    }

    /**
     * No cleanup runs here when the SDK cancels the flow.
     */
    @Override
    public void controlFlowCancelled(final Map<String, Object> context) {
    }


}
