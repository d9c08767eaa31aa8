/*
 * Provides the app's base UI handler for the authentication SDK by extending DefaultUIHandler.
 * Most callbacks only log a debug tag and fall through to the default behaviour; a few show app
 * dialogs through the injected DialogDisplayer instead. Policy rejections are the main custom
 * path: handlePolicyRejection reads the rejection JSON, picks an account-locked, screen-lock or
 * plain information dialog, and returns a promise that a dialog listener later completes with a
 * retry or continue answer. It also records whether the server asked for a retry, which callers
 * read through isRejectionRetry(). The nested callback interfaces are the contracts that screens
 * implement, so subclasses can hand SDK promises and listeners to them.
 */
package com.ixlerex.apps.pwm.wealth.transmit.handlers;

import android.content.Intent;
import android.text.TextUtils;

import com.ixlerex.apps.pwm.wealth.dialog.AccountLockedDialog;
import com.ixlerex.apps.pwm.wealth.dialog.DialogDisplayer;
import com.ixlerex.apps.pwm.wealth.dialog.InformationDialog;
import com.ixlerex.apps.pwm.wealth.dialog.LockScreenPermissionDialog;
import com.ixlerex.apps.pwm.wealth.model.authentication.PasswordError;
import com.ixlerex.apps.pwm.wealth.utils.Logger;
import com.ixlerex.apps.pwm.wealth.utils.TransmitUtils;
import com.ts.mobile.sdk.ApprovalManagementSessionServices;
import com.ts.mobile.sdk.AudioAcquisitionStepDescription;
import com.ts.mobile.sdk.AudioInputResponse;
import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.AuthenticationOption;
import com.ts.mobile.sdk.AuthenticatorDescription;
import com.ts.mobile.sdk.AuthenticatorFallbackAction;
import com.ts.mobile.sdk.AuthenticatorSelectionResult;
import com.ts.mobile.sdk.CameraAcquisitionStepDescription;
import com.ts.mobile.sdk.CameraInputResponse;
import com.ts.mobile.sdk.ConfirmationInput;
import com.ts.mobile.sdk.ControlRequest;
import com.ts.mobile.sdk.ControlRequestType;
import com.ts.mobile.sdk.DeviceManagementSessionServices;
import com.ts.mobile.sdk.FingerprintInput;
import com.ts.mobile.sdk.FingerprintPromptController;
import com.ts.mobile.sdk.FingerprintPromptControllerListener;
import com.ts.mobile.sdk.FormInput;
import com.ts.mobile.sdk.InputOrControlResponse;
import com.ts.mobile.sdk.InputResponseType;
import com.ts.mobile.sdk.JsonDataProcessingResult;
import com.ts.mobile.sdk.ManagedDevice;
import com.ts.mobile.sdk.ManagedMobileApproval;
import com.ts.mobile.sdk.NativeFaceInput;
import com.ts.mobile.sdk.OtpInput;
import com.ts.mobile.sdk.OtpTarget;
import com.ts.mobile.sdk.PasswordInput;
import com.ts.mobile.sdk.PatternInput;
import com.ts.mobile.sdk.PinInput;
import com.ts.mobile.sdk.PlaceholderInputResponse;
import com.ts.mobile.sdk.PolicyAction;
import com.ts.mobile.sdk.QrCodeFormat;
import com.ts.mobile.sdk.ScanQrCodeInput;
import com.ts.mobile.sdk.ScanQrSession;
import com.ts.mobile.sdk.StartActivityReason;
import com.ts.mobile.sdk.TargetBasedAuthenticatorInput;
import com.ts.mobile.sdk.UIApprovalsSession;
import com.ts.mobile.sdk.UIAuthenticationConfigurationSession;
import com.ts.mobile.sdk.UIAuthenticatorSession;
import com.ts.mobile.sdk.UIAuthenticatorSessionOtp;
import com.ts.mobile.sdk.UIDeviceManagementSession;
import com.ts.mobile.sdk.UIFormSession;
import com.ts.mobile.sdk.UIMultiInputAuthenticationSession;
import com.ts.mobile.sdk.UIPromotionSession;
import com.ts.mobile.sdk.UITotpGenerationSession;
import com.ts.mobile.sdk.UnregistrationInput;
import com.ts.mobile.sdk.util.PromiseFuture;
import com.ts.mobile.sdk.util.defaults.DefaultUIHandler;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Subclasses override only the hooks their flow needs. Any hook a subclass leaves alone keeps the
 * logging pass-through or the dialog handling defined here.
 */
public class BaseUIHandler extends DefaultUIHandler {

    /**
     * Contract for a screen that collects a password. onPasswordRequested receives the SDK promise
     * that the screen must complete with the input or a control response, and onPasswordError
     * reports a failed attempt. ChangePasswordUIHandler passes an implementation to
     * PasswordAuthenticator.
     */
    public interface PasswordUIHandlerCallback {
        void onPasswordRequested(PromiseFuture<InputOrControlResponse<PasswordInput>, Void> promise);

        void onPasswordError();
    }

    /**
     * Receives the promise for the change-password form together with a PasswordError. The flow
     * waits until the screen completes that promise with a FormInput.
     */
    public interface ChangePasswordUIHandlerCallback {
        void onChangePasswordFormRequested(PromiseFuture<FormInput, Void> promise,
                                           PasswordError error);
    }

    /**
     * Asks the screen for the bind-method form. The four boxed flags state which of phone, email,
     * SMS and push are already bound.
     */
    public interface BindMethodUIHandlerCallback {
        void onBindMethodFormRequested(PromiseFuture<FormInput, Void> promise,
                                       Boolean isPhoneBound,
                                       Boolean isEmailBound,
                                       Boolean isSmsBound,
                                       Boolean isPushBound);
    }

    /**
     * Used by FingerprintUIHandler: when a fingerprint is requested the screen receives a
     * FingerprintPromptControllerListener, and failures arrive as a message string.
     */
    public interface FingerprintUIHandlerCallback {
        void onFingerprintRequested(FingerprintPromptControllerListener listener);

        void onFingerprintError(String errorMessage);
    }

    /**
     * QR contract: the screen completes the promise with the scan input for the given
     * QrCodeFormat, reports scan failures, and receives a decoded code together with its oobId.
     */
    public interface QrCodeUIHandlerCallBack {
        void onQrCodeRequested(final PromiseFuture<InputOrControlResponse<ScanQrCodeInput>, Void> promise,
                               QrCodeFormat format);

        void onQrCodeScanError();

        void onQrCodeReceived(String code, String oobId);
    }

    /**
     * Carries a TransmitUtils.MethodType with the promise for an OTP input bound to its OtpTarget,
     * plus separate token and QR error notifications.
     */
    public interface TokenUIHandlerCallback {
        void onTokenRequested(final TransmitUtils.MethodType methodType,
                              final PromiseFuture<InputOrControlResponse<TargetBasedAuthenticatorInput<OtpInput, OtpTarget>>, Void> promise);

        void onTokenError();

        void onQrCodeError();
    }

    /**
     * The Boolean tells the screen whether loading the notifications failed.
     */
    public interface NotificationUIHandlerCallback {
        void onNotificationLoaded(Boolean isError);
    }

    /**
     * Hands the screen the approval session services together with the current approval list.
     */
    public interface ApprovalUIHandlerCallback {
        void onNewApprovals(ApprovalManagementSessionServices sessionServices, List<ManagedMobileApproval> list);
    }

    /**
     * Hands the screen the device-management session services together with the managed device
     * list.
     */
    public interface SecurityUIHandlerCallback {
        void onDevicesLoaded(DeviceManagementSessionServices sessionServices, List<ManagedDevice> list);
    }

    /**
     * Every dialog this class shows, whether information, account-locked or screen-lock, is
     * displayed through this instance.
     */
    private final DialogDisplayer dialogDisplayer;
    /**
     * Holds the result of the last rejection check. handlePolicyRejection overwrites it each time,
     * and it is false until the first rejection.
     */
    private boolean isRejectionRetry = false;

    public BaseUIHandler(DialogDisplayer dialogDisplayer) {
        this.dialogDisplayer = dialogDisplayer;
    }

    /**
     * This hook and the six after it only log and delegate to super. ChangePasswordUIHandler and
     * FingerprintUIHandler replace the start, end and cancelled hooks with empty bodies, so
     * neither the log nor the default runs there.
     */
    @Override
    public void startActivityIndicator(PolicyAction action, Map<String, Object> info) {
        Logger.debug("startActivityIndicator");
        super.startActivityIndicator(action, info);
    }

    @Override
    public void endActivityIndicator(PolicyAction action, Map<String, Object> info) {
        Logger.debug("endActivityIndicator");
        super.endActivityIndicator(action, info);
    }

    @Override
    public void controlFlowCancelled(Map<String, Object> info) {
        Logger.debug("controlFlowCancelled");
        super.controlFlowCancelled(info);
    }

    @Override
    public void controlFlowStarting(Map<String, Object> info) {
        Logger.debug("controlFlowStarting");
        super.controlFlowStarting(info);
    }

    @Override
    public void controlFlowEnded(AuthenticationError error, Map<String, Object> info) {
        Logger.debug("controlFlowEnded");
        super.controlFlowEnded(error, info);
    }

    @Override
    public void controlFlowActionStarting(PolicyAction action, Map<String, Object> info) {
        Logger.debug("controlFlowActionStarting");
        super.controlFlowActionStarting(action, info);
    }

    @Override
    public void controlFlowActionEnded(AuthenticationError error, PolicyAction action, Map<String, Object> info) {
        Logger.debug("controlFlowActionEnded");
        super.controlFlowActionEnded(error, action, info);
    }

    /**
     * Completes the promise before returning, so unregistration continues at once with no user
     * prompt.
     */
    @Override
    public PromiseFuture<UnregistrationInput, Void> handleAuthenticatorUnregistration(AuthenticatorDescription desc, Boolean force, PolicyAction action, Map<String, Object> info) {
        Logger.debug("handleAuthenticatorUnregistration");
        PromiseFuture<UnregistrationInput, Void> promise = new PromiseFuture<>();
        promise.complete(UnregistrationInput.create(TransmitUtils.RESPONSE_INPUT_CONTINUE));
        return promise;
    }

    @Override
    public PromiseFuture<AuthenticatorSelectionResult, Void> selectAuthenticator(List<AuthenticationOption> options, PolicyAction action, Map<String, Object> info) {
        Logger.debug("selectAuthenticator");
        return super.selectAuthenticator(options, action, info);
    }

    @Override
    public PromiseFuture<AuthenticatorFallbackAction, Void> selectAuthenticatorFallbackAction(List<AuthenticatorFallbackAction> fallbackActions, AuthenticatorDescription failedAuthenticator, UIAuthenticatorSession<InputResponseType> authenticatorSession, PolicyAction action, Map<String, Object> info) {
        Logger.debug("selectAuthenticatorFallbackAction");
        return super.selectAuthenticatorFallbackAction(fallbackActions, failedAuthenticator, authenticatorSession, action, info);
    }

    @Override
    public PromiseFuture<ControlRequest, Void> controlOptionForCancellationRequestInSession(List<ControlRequestType> options, UIAuthenticatorSession<InputResponseType> authenticatorSession) {
        Logger.debug("controlOptionForCancellationRequestInSession");
        return super.controlOptionForCancellationRequestInSession(options, authenticatorSession);
    }

    /**
     * The create*Session factories below only log and delegate here. Subclasses replace the ones
     * their flow needs to plug in their own authenticators.
     */
    @Override
    public UIAuthenticatorSession<PasswordInput> createPasswordAuthSession(String authenticatorId, String selector) {
        Logger.debug("createPasswordAuthSession");
        return super.createPasswordAuthSession(authenticatorId, selector);
    }

    @Override
    public UIAuthenticatorSession<FingerprintInput> createFingerprintAuthSession(String authenticatorId, String selector) {
        Logger.debug("createFingerprintAuthSession");
        return super.createFingerprintAuthSession(authenticatorId, selector);
    }

    @Override
    public UIAuthenticatorSession<NativeFaceInput> createNativeFaceAuthSession(String authenticatorId, String selector) {
        Logger.debug("createNativeFaceAuthSession");
        return super.createNativeFaceAuthSession(authenticatorId, selector);
    }

    @Override
    public UIAuthenticatorSession<PinInput> createPinAuthSession(String authenticatorId, String selector, Integer minPinLength) {
        Logger.debug("createPinAuthSession");
        return super.createPinAuthSession(authenticatorId, selector, minPinLength);
    }

    @Override
    public UIAuthenticatorSession<PatternInput> createPatternAuthSession(String authenticatorId, String selector, Integer minX, Integer minY) {
        Logger.debug("createPatternAuthSession");
        return super.createPatternAuthSession(authenticatorId, selector, minX, minY);
    }

    @Override
    public UIAuthenticatorSessionOtp createOtpAuthSession(String authenticatorId, String selector, List<OtpTarget> targetValues, OtpTarget suggestedTarget) {
        Logger.debug("createOtpAuthSession");
        return super.createOtpAuthSession(authenticatorId, selector, targetValues, suggestedTarget);
    }

    @Override
    public ScanQrSession createScanQrSession(PolicyAction action, Map<String, Object> info) {
        // The log tag differs from the method name, so search logs for this exact string.
        Logger.debug("createScanQrCodeSession");
        return super.createScanQrSession(action, info);
    }

    @Override
    public UIMultiInputAuthenticationSession<CameraInputResponse, CameraAcquisitionStepDescription> createFaceAuthSession(String authenticatorId, String selector) {
        Logger.debug("createFaceAuthSession");
        return super.createFaceAuthSession(authenticatorId, selector);
    }

    @Override
    public UIMultiInputAuthenticationSession<AudioInputResponse, AudioAcquisitionStepDescription> createVoiceAuthSession(String authenticatorId, String selector) {
        Logger.debug("createVoiceAuthSession");
        return super.createVoiceAuthSession(authenticatorId, selector);
    }

    @Override
    public UIAuthenticatorSession<PlaceholderInputResponse> createPlaceholderAuthSession(String authenticatorId, String selector, String displayHint, String uxHint, String inputHint, String inputSplitTail) {
        Logger.debug("createPlaceholderAuthSession");
        return super.createPlaceholderAuthSession(authenticatorId, selector, displayHint, uxHint, inputHint, inputSplitTail);
    }

    @Override
    public PromiseFuture<ConfirmationInput, Void> getConfirmationInput(String title, String message,
                                                                       String yesAnswer, String noAnswer, PolicyAction action, Map<String, Object> info) {
        Logger.debug("getConfirmationInput");
        return super.getConfirmationInput(title, message, yesAnswer, noAnswer, action, info);
    }

    /**
     * Returns the promise while it is still pending. It completes with the retry response only
     * when the information dialog's button callback fires, so the SDK waits on the user.
     */
    @Override
    public PromiseFuture<ConfirmationInput, Void> getInformationResponse(String title, String message,
                                                                         String button, PolicyAction action, Map<String, Object> info) {
        Logger.debug("getInformationResponse");
        final PromiseFuture<ConfirmationInput, Void> promise = new PromiseFuture<>();
        InformationDialog.show(title, message, button,
                () -> promise.complete(ConfirmationInput.create(TransmitUtils.RESPONSE_INPUT_RETRY))
        ).display(dialogDisplayer);
        return promise;
    }

    @Override
    public UIFormSession createFormSession(String title, JSONObject jsonObject) {
        Logger.debug("createFormSession");
        return super.createFormSession(title, jsonObject);
    }

    @Override
    public UIAuthenticationConfigurationSession createAuthenticationConfigurationSession(String s) {
        Logger.debug("createAuthenticationConfigurationSession");
        return super.createAuthenticationConfigurationSession(s);
    }

    @Override
    public UIPromotionSession createRegistrationPromotionSession(String registrationId, PolicyAction policyAction) {
        Logger.debug("createRegistrationPromotionSession");
        return super.createRegistrationPromotionSession(registrationId, policyAction);
    }

    /**
     * The returned session has empty bodies, so the device list and session services the SDK
     * passes in are dropped at this level.
     */
    @Override
    public UIDeviceManagementSession createDeviceManagementSession(String s) {
        Logger.debug("createDeviceManagementSession");
        return new UIDeviceManagementSession() {
            @Override
            public void setSessionDevicesList(List<ManagedDevice> list) {
            }

            @Override
            public void startSession(DeviceManagementSessionServices deviceManagementSessionServices, PolicyAction policyAction, Map<String, Object> map) {
            }

            @Override
            public void endSession() {
            }
        };
    }

    /**
     * Same shape as the device session: the approval list and services given to this session are
     * not forwarded anywhere.
     */
    @Override
    public UIApprovalsSession createApprovalsSession(String s) {
        Logger.debug("createApprovalsSession");
        return new UIApprovalsSession() {
            @Override
            public void setSessionApprovalsList(List<ManagedMobileApproval> list) {
            }

            @Override
            public void startSession(ApprovalManagementSessionServices approvalManagementSessionServices, PolicyAction policyAction, Map<String, Object> map) {
            }

            @Override
            public void endSession() {
            }
        };
    }

    @Override
    public UITotpGenerationSession createTotpGenerationSession(String oobId, String token) {
        Logger.debug("createTotpGenerationSession");
        return super.createTotpGenerationSession(oobId, token);
    }

    @Override
    public PromiseFuture<JsonDataProcessingResult, Void> processJsonData(JSONObject data, PolicyAction action, Map<String, Object> info) {
        Logger.debug("processJsonData");
        return super.processJsonData(data, action, info);
    }

    /**
     * The rejection JSON is inspected under reason.data. The retry flag is recorded first, and
     * then exactly one outcome is chosen. Example: rejection_reason "account_locked" shows the
     * account-locked dialog. "screen_lock_disabled" shows the lock-screen dialog. Any other value
     * falls to the generic dialog, which needs title, message and button all non-empty; otherwise
     * the method answers continue immediately.
     */
    @Override
    public PromiseFuture<ConfirmationInput, Void> handlePolicyRejection(String title, String message, String button, JSONObject data, PolicyAction action, Map<String, Object> info) {
        Logger.debug("handlePolicyRejection");
        // Set before any dialog appears, so isRejectionRetry() already reflects this rejection
        // while the dialog is still open and also when the promise completes immediately.
        isRejectionRetry = isRejectionRetry(data);
        final PromiseFuture<ConfirmationInput, Void> promise = new PromiseFuture<>();

        // Both checks read the same rejection_reason field, so at most one can match, and this
        // branch wins by order.
        if (isAccountLocked(data)) {
            // May be an empty string when the reason object has no data.
            final String cccNumber = parseCCCNumber(data);
            // Retry answers RETRY, and the call action answers CONTINUE. The promise stays pending
            // until one of the two is chosen.
            AccountLockedDialog.instance(new AccountLockedDialog.AccountLockedDialogListener() {
                @Override
                public void onRetry() {
                    promise.complete(ConfirmationInput.create(TransmitUtils.RESPONSE_INPUT_RETRY));
                }

                @Override
                public void onCall() {
                    promise.complete(ConfirmationInput.create(TransmitUtils.RESPONSE_INPUT_CONTINUE));
                }
            }, message, cccNumber).display(dialogDisplayer);
        } else if (isScreenLocked(data)) {
            // Retry answers RETRY, and the settings action answers CONTINUE.
            LockScreenPermissionDialog.instance(new LockScreenPermissionDialog.LockScreenPermissionDialogListener() {
                @Override
                public void onRetry() {
                    promise.complete(ConfirmationInput.create(TransmitUtils.RESPONSE_INPUT_RETRY));
                }

                @Override
                public void onSettings() {
                    promise.complete(ConfirmationInput.create(TransmitUtils.RESPONSE_INPUT_CONTINUE));
                }
            }).display(dialogDisplayer);
        } else if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(message) && !TextUtils.isEmpty(button)) {
            // This path is reached only with non-empty title, message and button. Dismissing the
            // dialog through its button answers RETRY.
            InformationDialog.show(title, message, button,
                    () -> promise.complete(ConfirmationInput.create(TransmitUtils.RESPONSE_INPUT_RETRY))
            ).display(dialogDisplayer);
        } else {
            // Without dialog text nothing is shown, and the SDK gets CONTINUE synchronously.
            promise.complete(ConfirmationInput.create(TransmitUtils.RESPONSE_INPUT_CONTINUE));
        }
        // When a dialog is shown, the promise is returned uncompleted. It is resolved later from a
        // dialog listener on the UI side.
        return promise;
    }

    /**
     * Walks reason.data.client_call_center_number. Example: {"reason":{"data":{}}} hits the
     * built-in fallback number; {"reason":{}} or no reason at all yields "". Any JSON or null
     * error is swallowed into "".
     */
    private String parseCCCNumber(JSONObject data) {
        try {
            JSONObject reason = data.getJSONObject("reason");
            if (!reason.isNull("data")) {
                JSONObject reasonData = reason.getJSONObject("data");
                // isNull is true both for a missing key and for a JSON null, so either case takes
                // the fallback.
                if (!reasonData.isNull("client_call_center_number"))
                    return reasonData.getString("client_call_center_number");
                else return "+41 55 555 0100";
            }
        } catch (Exception e) {
        }
        return "";
    }

    public boolean isRejectionRetry() {
        return isRejectionRetry;
    }

    /**
     * Outcomes: next_action "retry" gives true, and any other next_action gives false. A missing
     * next_action makes getString throw, which gives false. A reason with no data gives true. A
     * missing reason or null data throws, which gives false.
     */
    private boolean isRejectionRetry(JSONObject data) {
        try {
            JSONObject reason = data.getJSONObject("reason");
            if (!reason.isNull("data")) {
                JSONObject reasonData = reason.getJSONObject("data");
                String nextAction = reasonData.getString("next_action");
                return TextUtils.equals("retry", nextAction);
            }
            // This covers the case where reason exists but data is absent or null, which counts as
            // a retry.
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns true only when reason.data.rejection_reason equals "screen_lock_disabled". Missing
     * objects or fields, and any parse error, give false.
     */
    private boolean isScreenLocked(JSONObject data) {
        try {
            JSONObject reason = data.getJSONObject("reason");
            if (!reason.isNull("data")) {
                JSONObject reasonData = reason.getJSONObject("data");
                if (!reasonData.isNull("rejection_reason")) {
                    String rejectionReason = reasonData.getString("rejection_reason");
                    return TextUtils.equals("screen_lock_disabled", rejectionReason);
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Same walk as isScreenLocked, matching "account_locked" instead. An exception anywhere gives
     * false, so a malformed payload never triggers the locked dialog.
     */
    private boolean isAccountLocked(JSONObject data) {
        try {
            JSONObject reason = data.getJSONObject("reason");
            if (!reason.isNull("data")) {
                JSONObject reasonData = reason.getJSONObject("data");
                if (!reasonData.isNull("rejection_reason")) {
                    String rejectionReason = reasonData.getString("rejection_reason");
                    return TextUtils.equals("account_locked", rejectionReason);
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Only logs here. FingerprintUIHandler replaces this to route the prompt to its callback.
     */
    @Override
    public FingerprintPromptController createFingerprintPromptController(UIAuthenticatorSession<FingerprintInput> uiAuthenticatorSession) {
        Logger.debug("createFingerprintPromptController");
        return super.createFingerprintPromptController(uiAuthenticatorSession);
    }

    /**
     * Intents requested by the SDK are logged and then launched by the default handler.
     */
    @Override
    public void startActivity(Intent intent, StartActivityReason reason, PolicyAction action, Map<String, Object> info) {
        Logger.debug("startActivity");
        super.startActivity(intent, reason, action, info);
    }

}
