/*
 * Runs a step-by-step authentication and registration flow. The UI handler callbacks hand in a
 * PromiseFuture for each step. The activity stores that promise in a field and adds the fragment
 * for the step. When the fragment reports a submission, the activity shows a loading dialog and
 * completes the stored promise with the user's input. Every open*Screen method calls hideLoading
 * before adding its fragment, so reaching the next step closes the spinner left by the previous
 * submission. Some state carries across steps: the password is later sent as the old password, and
 * the method picked in the bind form decides which token screen later opens. Each submit callback
 * relies on its matching request callback having stored the promise it completes.
 */
package com.ixlerex.apps.pwm.wealth.activities.policy;

import android.text.TextUtils;
import android.util.Log;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.base.BaseActionbarView;
import com.ixlerex.apps.pwm.wealth.base.BaseFragmentActivity;
import com.ixlerex.apps.pwm.wealth.base.BaseParameters;
import com.ixlerex.apps.pwm.wealth.dialog.ErrorDialog;
import com.ixlerex.apps.pwm.wealth.dialog.FailureDialog;
import com.ixlerex.apps.pwm.wealth.dialog.LoadingDialog;
import com.ixlerex.apps.pwm.wealth.fragments.registration.RegistrationBindMethodFragment;
import com.ixlerex.apps.pwm.wealth.fragments.registration.RegistrationChangePasswordFragment;
import com.ixlerex.apps.pwm.wealth.fragments.registration.RegistrationEnterFingerprintFragment;
import com.ixlerex.apps.pwm.wealth.fragments.registration.RegistrationLoginFragment;
import com.ixlerex.apps.pwm.wealth.fragments.registration.RegistrationPasswordFragment;
import com.ixlerex.apps.pwm.wealth.fragments.registration.RegistrationQrCodeFragment;
import com.ixlerex.apps.pwm.wealth.fragments.registration.RegistrationTokenBankerFragment;
import com.ixlerex.apps.pwm.wealth.fragments.registration.RegistrationTokenFragment;
import com.ixlerex.apps.pwm.wealth.fragments.registration.RegistrationTokenWebFragment;
import com.ixlerex.apps.pwm.wealth.fragments.registration.RegistrationUpgradeMessageFragment;
import com.ixlerex.apps.pwm.wealth.fragments.registration.RegistrationUsernameFragment;
import com.ixlerex.apps.pwm.wealth.fragments.security.AddDeviceFragment;
import com.ixlerex.apps.pwm.wealth.model.authentication.PasswordError;
import com.ixlerex.apps.pwm.wealth.transmit.handlers.BaseUIHandler;
import com.ixlerex.apps.pwm.wealth.ui.views.policy.BasePolicyView;
import com.ixlerex.apps.pwm.wealth.utils.TransmitUtils;
import com.ixlerex.apps.pwm.wealth.utils.TransmitUtils.MethodType;
import com.ixlerex.apps.pwm.wealth.utils.TransmitUtils.Parameters;
import com.ts.mobile.sdk.FingerprintPromptControllerListener;
import com.ts.mobile.sdk.FormInput;
import com.ts.mobile.sdk.InputOrControlResponse;
import com.ts.mobile.sdk.ManagedMobileApproval;
import com.ts.mobile.sdk.OtpInput;
import com.ts.mobile.sdk.OtpInputOtpSubmission;
import com.ts.mobile.sdk.OtpTarget;
import com.ts.mobile.sdk.PasswordInput;
import com.ts.mobile.sdk.QrCodeFormat;
import com.ts.mobile.sdk.QrCodeResult;
import com.ts.mobile.sdk.ScanQrCodeInput;
import com.ts.mobile.sdk.TargetBasedAuthenticatorInput;
import com.ts.mobile.sdk.util.PromiseFuture;

import org.json.JSONObject;

/**
 * Implements the observer of BasePolicyView and the UI handler callbacks for token, password, QR
 * code, change password, bind method and fingerprint, so one activity serves every step of the
 * flow.
 */
public abstract class BasePolicyActivity<P extends BaseParameters> extends BaseFragmentActivity<BasePolicyView, BaseActionbarView, P> implements
        BasePolicyView.BasePolicyViewObserver, BaseUIHandler.TokenUIHandlerCallback, BaseUIHandler.PasswordUIHandlerCallback, BaseUIHandler.QrCodeUIHandlerCallBack,
        BaseUIHandler.ChangePasswordUIHandlerCallback, BaseUIHandler.BindMethodUIHandlerCallback, BaseUIHandler.FingerprintUIHandlerCallback {

    /**
     * Holds the dialog from the latest showLoading call, and hideLoading closes only that one.
     */
    private LoadingDialog loadingDialog;

    /**
     * These four input fields are written only in onPasswordSubmitted, after the username matches
     * the bound user.
     */
    protected String inputUsername;
    /**
     * Kept so onChangePasswordFormSubmitted can send it as the old password.
     */
    protected String inputPassword;
    protected Boolean inputRememberMe;
    protected Boolean inputRegisterFingerprint;
    /**
     * Each promise field is overwritten by its request callback and completed by the matching
     * submit callback.
     */
    protected PromiseFuture<FormInput, Void> changePasswordPromise;
    protected PromiseFuture<FormInput, Void> bindPromise;
    protected PromiseFuture<InputOrControlResponse<TargetBasedAuthenticatorInput<OtpInput, OtpTarget>>, Void> tokenPromise;
    protected PromiseFuture<InputOrControlResponse<PasswordInput>, Void> passwordPromise;
    protected PromiseFuture<InputOrControlResponse<ScanQrCodeInput>, Void> qrcodePromise;

    /**
     * inputMethodType is the token screen type last opened and is reused by the error retries;
     * inputMethodSubmitted is the method chosen in the bind form, or null if none was chosen.
     */
    private MethodType inputMethodType, inputMethodSubmitted;
    /**
     * Set by onFingerprintRequested and never cleared in this class, so only the first request
     * opens the fingerprint screen.
     */
    private FingerprintPromptControllerListener fingerprintListener;
    /**
     * Kept so fingerprint errors can be passed to the fragment on screen.
     */
    private RegistrationEnterFingerprintFragment enterFingerprintFragment;

    protected void openUpgradeScreen() {
        view.showContent();
        hideLoading();
        addFragment(RegistrationUpgradeMessageFragment.instance());
    }

    protected void openUsernameScreen() {
        view.showContent();
        hideLoading();
        addFragment(RegistrationUsernameFragment.instance());
    }

    protected void openLoginScreen() {
        view.showContent();
        hideLoading();
        addFragment(RegistrationLoginFragment.instance());
    }

    /**
     * Maps a method type to its screen; a type other than these four opens nothing.
     */
    private void openTokenScreen(MethodType methodType) {
        if (methodType == MethodType.TOKEN) {
            openTokenScreen();
        } else if (methodType == MethodType.CODE) {
            openTokenWebScreen();
        } else if (methodType == MethodType.BANKER) {
            openTokenBankerScreen();
        } else if (methodType == MethodType.QRCODE) {
            openQrTokenScreen();
        }
    }

    protected void openTokenScreen() {
        view.showContent();
        hideLoading();
        addFragment(RegistrationTokenFragment.instance());
    }

    protected void openTokenWebScreen() {
        view.showContent();
        hideLoading();
        addFragment(RegistrationTokenWebFragment.instance());
    }

    protected void openTokenBankerScreen() {
        view.showContent();
        hideLoading();
        addFragment(RegistrationTokenBankerFragment.instance());
    }

    protected void openQrTokenScreen() {
        view.showContent();
        hideLoading();
        addFragment(RegistrationQrCodeFragment.instance());
    }

    protected void openScanQrScreen(QrCodeFormat qrCodeFormat) {
        view.showContent();
        hideLoading();
        addFragment(new RegistrationQrCodeFragment(false, qrCodeFormat));
    }

    protected void openEnterFingerprintScreen() {
        view.showContent();
        hideLoading();
        // Keeps the reference that onFingerprintError forwards to.
        enterFingerprintFragment = RegistrationEnterFingerprintFragment.instance(true);
        addFragment(enterFingerprintFragment);
    }

    protected void openPasswordScreen(String username) {
        view.showContent();
        hideLoading();
        addFragment(RegistrationPasswordFragment.instance(username));
    }

    protected void openChangePasswordScreen() {
        view.showContent();
        hideLoading();
        addFragment(RegistrationChangePasswordFragment.instance());
    }

    protected void openBindMethodScreen(Boolean isTokenEnabled, Boolean isWebEnabled, Boolean isBankerEnabled, Boolean isQrEnabled) {
        view.showContent();
        hideLoading();
        addFragment(RegistrationBindMethodFragment.instance(isTokenEnabled, isWebEnabled, isBankerEnabled, isQrEnabled));
    }


    protected void showLoading() {
        // Replaces the reference each time, so only the newest dialog can be closed through
        // hideLoading.
        loadingDialog = LoadingDialog.newAuthenticatingDialog();
        loadingDialog.display(this);
    }

    protected void hideLoading() {
        if (loadingDialog != null)
            loadingDialog.close();
    }

    protected void finishActivity() {
        // Zero for both animations suppresses the closing transition.
        finish();
        overridePendingTransition(0,0);
    }

    @Override
    protected boolean noTransitions() {
        return true;
    }

    @Override
    protected BasePolicyView viewInstance() {
        return new BasePolicyView();
    }

    @Override
    protected int fragmentContainerId() {
        return R.id.content_frame;
    }

    /**
     * Left empty so the system back action does nothing.
     */
    @Override
    public void onBackPressed() {
        // back navigation is disabled
    }

    @Override
    public void onRegister() {

    }

    @Override
    public void onUsernameSubmitted(String username) {
        Log.d("TRANSMIT", "Username submited");
    }

    @Override
    public void onTokenRequested(MethodType methodType, PromiseFuture<InputOrControlResponse<TargetBasedAuthenticatorInput<OtpInput, OtpTarget>>, Void> promise) {
        // Stored so onTokenSubmitted can complete it.
        tokenPromise = promise;

        // A method chosen in the bind form wins over the requested one; for example, with BANKER
        // submitted and TOKEN requested, the banker screen opens. When nothing was submitted, or
        // both match, the requested type is used.
        if (inputMethodSubmitted == methodType || inputMethodSubmitted == null) {
            inputMethodType = methodType;
        } else {
            inputMethodType = inputMethodSubmitted;
        }

        openTokenScreen(inputMethodType);
    }

    @Override
    public void onTokenSubmitted(String token) {
        showLoading();
        // Wraps the code as an OTP submission, inside an authenticator input, inside an input
        // response, which is the nesting the promise type declares.
        tokenPromise.complete(InputOrControlResponse.createInputResponse(TargetBasedAuthenticatorInput.createAuthenticatorInput(OtpInputOtpSubmission.createOtpSubmission(token))));
    }

    @Override
    public void onQrCodeScanned(String data, QrCodeFormat format) {
        // The check keeps a repeated scan callback from completing the same promise a second time,
        // or from showing a loading dialog that nothing closes.
        if (!qrcodePromise.isDone()) {
            showLoading();
            qrcodePromise.complete(InputOrControlResponse.createInputResponse(createInputResponse(data, format)));
        }
    }

    @Override
    public void onTokenError() {
        // The retry reopens the same screen type that was shown, as held in inputMethodType.
        FailureDialog.showInvalidToken(this, () -> openTokenScreen(inputMethodType));
    }

    @Override
    public void onQrCodeError() {
        FailureDialog.showInvalidQrCode(this, () -> openTokenScreen(inputMethodType));
    }

    @Override
    public void onPasswordRequested(PromiseFuture<InputOrControlResponse<PasswordInput>, Void> promise) {
        // The password screen is prefilled with inputUsername, which stays null until a password
        // has been accepted once.
        passwordPromise = promise;
        openPasswordScreen(inputUsername);
    }

    @Override
    public void onPasswordSubmitted(String username, String password, Boolean rememberMe, Boolean fingerprint) {
        // TextUtils.equals treats two nulls as equal. On a mismatch the promise is left pending
        // and only the dialog shows, so the user can try again on the same screen.
        if (TextUtils.equals(username, TransmitUtils.boundedUser())) {
            showLoading();
            // The inputs are saved before completion so later steps, such as the change-password
            // form, can read them.
            inputUsername = username;
            inputPassword = password;
            inputRememberMe = rememberMe;
            inputRegisterFingerprint = fingerprint;
            passwordPromise.complete(InputOrControlResponse.createInputResponse(PasswordInput.create(password)));
        } else
            FailureDialog.showInvalidCredentials(this, null);
    }

    @Override
    public void onPasswordError() {
        FailureDialog.showInvalidCredentials(this, null);
    }

    @Override
    public void onChangePasswordFormRequested(PromiseFuture<FormInput, Void> promise, PasswordError reason) {
        // A non-null reason means the previous form was rejected, so the error dialog shows and
        // the form is opened again.
        if (reason != null)
            ErrorDialog.showErrorDialog(reason, this, null);
        changePasswordPromise = promise;
        openChangePasswordScreen();
    }

    @Override
    public void onChangePasswordFormSubmitted(String password) {
        showLoading();
        // oldPassword comes from the password saved in onPasswordSubmitted, so that step has to
        // run first in the same activity.
        JSONObject params = new Parameters()
                .put("oldPassword", inputPassword)
                .put("newPassword", password)
                .userLanguage().build();
        changePasswordPromise.complete(FormInput.createFormInputSubmissionRequest(params));
    }

    @Override
    public void onBindMethodFormRequested(PromiseFuture<FormInput, Void> promise, Boolean isTokenEnabled, Boolean isWebEnabled, Boolean isBankerEnabled, Boolean isQrEnabled) {
        bindPromise = promise;
        openBindMethodScreen(isTokenEnabled, isWebEnabled, isBankerEnabled, isQrEnabled);
    }

    @Override
    public void onBindMethodFormSubmitted(MethodType methodType) {
        // Recorded before completing, so that the following onTokenRequested opens the screen for
        // this method rather than the requested one.
        inputMethodSubmitted = methodType;
        showLoading();
        JSONObject params = new Parameters()
                .put("authenticationMethod", methodType.toString())
                .userLanguage().build();
        bindPromise.complete(FormInput.createFormInputSubmissionRequest(params));
    }

    @Override
    public void onQrCodeRequested(PromiseFuture<InputOrControlResponse<ScanQrCodeInput>, Void> promise, QrCodeFormat qrCodeFormat) {
        // Stored for onQrCodeScanned, which checks isDone before completing it.
        qrcodePromise = promise;
        openScanQrScreen(qrCodeFormat);
    }

    private ScanQrCodeInput createInputResponse(String data, QrCodeFormat qrCodeFormat) {
        // Builds the scan input from the raw data and its format.
        return ScanQrCodeInput.createScanQrCodeInput(QrCodeResult.createQrCodeResult(data, qrCodeFormat));
    }

    @Override
    public void onQrCodeScanError() {
        // Unlike onQrCodeError, this always returns to the QR screen, whatever inputMethodType
        // holds.
        FailureDialog.showInvalidQrCode(this, () -> openTokenScreen(MethodType.QRCODE));
    }

    @Override
    public void onLocationChanged(String location, String locationCode) {
        // do nothing
    }

    @Override
    public void onQrCodeReceived(String qrCodeData, String qrCodeExtra) {
        // Opens a screen built from the received QR data and extra value.
        openAddDeviceViewScreen(qrCodeData, qrCodeExtra);
    }

    protected void openAddDeviceViewScreen(String qrCodeData, String qrCodeExtra) {
        view.showContent();
        hideLoading();
        addFragment(AddDeviceFragment.instance(qrCodeData, qrCodeExtra));
    }

    protected void cancelFingerprintListener() {
        if (fingerprintListener != null) {
            // Any exception from onCancel is swallowed, and the listener stays stored afterwards.
            try {
                fingerprintListener.onCancel();
            } catch (Exception e) {
                // failures while cancelling are ignored
            }
        }
    }

    @Override
    protected boolean sideTransitionEnabled() {
        return false;
    }

    @Override
    public void onFingerprintRequested(FingerprintPromptControllerListener promise) {
        // The first request opens the screen. Later requests only swap the listener, so the
        // fingerprint fragment already shown keeps running against the new one.
        if (fingerprintListener == null) {
            fingerprintListener = promise;
            openEnterFingerprintScreen();
        } else {
            fingerprintListener = promise;
        }
    }

    @Override
    public void onFingerprintError(String errorMessage) {
        // Errors are passed on only once the fingerprint screen has been opened; before that they
        // are dropped.
        if (enterFingerprintFragment != null)
            enterFingerprintFragment.onFingerprintError(errorMessage);
    }

    @Override
    public void onSkipFingerprint() {
        // Needs onFingerprintRequested to have run first, since it calls the stored listener
        // without a null check, unlike cancelFingerprintListener.
        fingerprintListener.onCancel();
    }

    @Override
    public void onAccept(ManagedMobileApproval managedApproval) {

    }

    @Override
    public void onReject(ManagedMobileApproval managedApproval) {

    }
}
