// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.sdk;

import android.content.Intent;

import com.ts.mobile.sdk.util.PromiseFuture;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The app's side of a flow: the SDK calls it to show progress, to ask for choices and to create
 * the session of each authenticator or step.
 */
public interface UIHandler {

    // ---------- Flow

    void controlFlowStarting(Map<String, Object> clientContext);

    void controlFlowEnded(AuthenticationError error, Map<String, Object> clientContext);

    void controlFlowCancelled(Map<String, Object> clientContext);

    void controlFlowActionStarting(PolicyAction policyAction, Map<String, Object> clientContext);

    void controlFlowActionEnded(AuthenticationError error, PolicyAction policyAction, Map<String, Object> clientContext);

    void startActivityIndicator(PolicyAction policyAction, Map<String, Object> clientContext);

    void endActivityIndicator(PolicyAction policyAction, Map<String, Object> clientContext);

    void startActivity(Intent intent, StartActivityReason reason, PolicyAction policyAction, Map<String, Object> clientContext);

    // ---------- Choices

    Boolean shouldIncludeDisabledAuthenticatorsInMenu(PolicyAction policyAction, Map<String, Object> clientContext);

    PromiseFuture<AuthenticatorSelectionResult, Void> selectAuthenticator(List<AuthenticationOption> options, PolicyAction policyAction, Map<String, Object> clientContext);

    PromiseFuture<AuthenticatorFallbackAction, Void> selectAuthenticatorFallbackAction(List<AuthenticatorFallbackAction> validOptions, AuthenticatorDescription fallbackAuthenticator, UIAuthenticatorSession<InputResponseType> session, PolicyAction policyAction, Map<String, Object> clientContext);

    PromiseFuture<ControlRequest, Void> controlOptionForCancellationRequestInSession(List<ControlRequestType> validOptions, UIAuthenticatorSession<InputResponseType> session);

    PromiseFuture<RedirectInput, Void> handlePolicyRedirect(RedirectType redirectType, String policyId, String userId, JSONObject data, Map<String, Object> clientContext);

    PromiseFuture<UnregistrationInput, Void> handleAuthenticatorUnregistration(AuthenticatorDescription authenticator, Boolean serverUnenrollSupported, PolicyAction policyAction, Map<String, Object> clientContext);

    PromiseFuture<ConfirmationInput, Void> getConfirmationInput(String title, String text, String positiveButton, String negativeButton, PolicyAction policyAction, Map<String, Object> clientContext);

    PromiseFuture<ConfirmationInput, Void> getInformationResponse(String title, String text, String continueText, PolicyAction policyAction, Map<String, Object> clientContext);

    PromiseFuture<ConfirmationInput, Void> handlePolicyRejection(String title, String text, String buttonText, JSONObject failureData, PolicyAction policyAction, Map<String, Object> clientContext);

    PromiseFuture<JsonDataProcessingResult, Void> processJsonData(JSONObject jsonData, PolicyAction policyAction, Map<String, Object> clientContext);

    PromiseFuture<Boolean, Void> localAuthenticatorInvalidated(AuthenticatorDescription authenticator, Map<String, Object> clientContext);

    // ---------- Authenticator sessions

    UIAuthenticatorSession<PasswordInput> createPasswordAuthSession(String title, String username);

    UIAuthenticatorSession<PinInput> createPinAuthSession(String title, String username, Integer pinLength);

    UIAuthenticatorSession<PatternInput> createPatternAuthSession(String title, String username, Integer gridWidth, Integer gridHeight);

    UIAuthenticatorSessionOtp createOtpAuthSession(String title, String username, List<OtpTarget> possibleTargets, OtpTarget autoExecutedTarget);

    UIAuthenticatorSession<FingerprintInput> createFingerprintAuthSession(String title, String username);

    FingerprintPromptController createFingerprintPromptController(UIAuthenticatorSession<FingerprintInput> session);

    UIAuthenticatorSession<DeviceBiometricsInput> createDeviceBiometricsAuthSession(String title, String username);

    UIAuthenticatorSession<NativeFaceInput> createNativeFaceAuthSession(String title, String username);

    UIMultiInputAuthenticationSession<CameraInputResponse, CameraAcquisitionStepDescription> createFaceAuthSession(String title, String username);

    UIMultiInputAuthenticationSession<AudioInputResponse, AudioAcquisitionStepDescription> createVoiceAuthSession(String title, String username);

    UIMultiInputAuthenticationSession<SecurityQuestionInputResponse, SecurityQuestionStepDescription> createSecurityQuestionAuthSession(String title, String username);

    UIAuthenticatorSession<PlaceholderInputResponse> createPlaceholderAuthSession(String placeholderName, String placeholderType, String title, String username, String authenticatorConfiguredData, String serverPayload);

    UIAuthenticatorSessionMobileApprove createMobileApproveAuthSession(String title, String username, String instructions);

    UIAuthenticatorSessionTotp createTotpAuthSession(String title, String username);

    UIAuthenticatorSession<Fido2InputResponse> createFido2AuthSession(String title, String username);

    // ---------- Other sessions

    UIFormSession createFormSession(String formId, JSONObject payload);

    ScanQrSession createScanQrSession(PolicyAction policyAction, Map<String, Object> clientContext);

    UIPromotionSession createRegistrationPromotionSession(String userId, PolicyAction policyAction);

    UIAuthenticationConfigurationSession createAuthenticationConfigurationSession(String userId);

    UIDeviceManagementSession createDeviceManagementSession(String userId);

    UIApprovalsSession createApprovalsSession(String userId);

    UITotpGenerationSession createTotpGenerationSession(String userId, String generatorName);

    UITicketWaitSession createTicketWaitSession(PolicyAction policyAction, Map<String, Object> clientContext);
}
