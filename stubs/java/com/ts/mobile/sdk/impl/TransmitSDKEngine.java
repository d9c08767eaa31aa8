// Stand-in for the vendor sign-in SDK's engine and its server (not served by any registry): a plain
// engine that drives the app's UIHandler and decides from TransmitStore.
package com.ts.mobile.sdk.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ts.mobile.sdk.ApprovalManagementSessionServices;
import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.AuthenticationErrorCode;
import com.ts.mobile.sdk.AuthenticationErrorRecovery;
import com.ts.mobile.sdk.AuthenticationOption;
import com.ts.mobile.sdk.AuthenticationResult;
import com.ts.mobile.sdk.AuthenticatorDescription;
import com.ts.mobile.sdk.AuthenticatorSessionMode;
import com.ts.mobile.sdk.AuthenticatorType;
import com.ts.mobile.sdk.CollectorType;
import com.ts.mobile.sdk.ControlRequestType;
import com.ts.mobile.sdk.DeviceInfo;
import com.ts.mobile.sdk.DeviceManagementAction;
import com.ts.mobile.sdk.DeviceManagementSessionServices;
import com.ts.mobile.sdk.FingerprintInput;
import com.ts.mobile.sdk.FingerprintPromptController;
import com.ts.mobile.sdk.FormControlRequest;
import com.ts.mobile.sdk.InputResponseType;
import com.ts.mobile.sdk.ManagedDevice;
import com.ts.mobile.sdk.ManagedMobileApproval;
import com.ts.mobile.sdk.MobileApproval;
import com.ts.mobile.sdk.MobileApprovalStatus;
import com.ts.mobile.sdk.OtpFormatNumeric;
import com.ts.mobile.sdk.OtpFormatQr;
import com.ts.mobile.sdk.OtpInputOtpSubmission;
import com.ts.mobile.sdk.OtpTarget;
import com.ts.mobile.sdk.PasswordInput;
import com.ts.mobile.sdk.PolicyAction;
import com.ts.mobile.sdk.SDKConnectionSettings;
import com.ts.mobile.sdk.TransmitSDKXm;
import com.ts.mobile.sdk.TransportProvider;
import com.ts.mobile.sdk.UIApprovalsSession;
import com.ts.mobile.sdk.UIAuthenticatorSession;
import com.ts.mobile.sdk.UIAuthenticatorSessionOtp;
import com.ts.mobile.sdk.UIContext;
import com.ts.mobile.sdk.UIDeviceManagementSession;
import com.ts.mobile.sdk.UIFormSession;
import com.ts.mobile.sdk.UIHandler;
import com.ts.mobile.sdk.util.ObservableFuture;
import com.ts.mobile.sdk.util.PromiseFuture;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The SDK instance behind TransmitSDK.getInstance. A flow captures the UIHandler set last when it
 * starts, calls the handler and its sessions on the main thread and goes on only when their
 * promises complete, so the main thread never waits. It decides plainly: activation codes and
 * passwords are compared with TransmitStore, a wrong input goes through the session's recovery,
 * and the MAX_ATTEMPTS-th wrong input in a row ends the flow with a policy rejection.
 */
public class TransmitSDKEngine implements TransmitSDKXm {

    private static final String TAG = "TransmitSDKEngine";
    private static final int MAX_ATTEMPTS = 3;
    private static final long ONBOARDING_VALIDITY = 5 * 60 * 1000L;
    private static final String CALL_CENTER = "+41 55 555 0100";

    private final Context mContext;
    private final TransmitStore mStore;
    private SDKConnectionSettings mConnectionSettings;
    private List<CollectorType> mEnabledCollectors;
    private TransportProvider mTransportProvider;
    private UIHandler mUiHandler;
    private String mPushToken;
    /**
     * The innermost flow still running; cancelCurrentRunningControlFlow ends it and its parents.
     */
    private Flow<?> mCurrent;

    public TransmitSDKEngine(Context context) {
        mContext = context;
        mStore = new TransmitStore(context);
    }

    // ---------- Setup

    @Override
    public void setConnectionSettings(SDKConnectionSettings settings) {
        // The settings are only stored; nothing in this stub reads them, whereas the real SDK uses
        // them to reach its server.
        mConnectionSettings = settings;
    }

    @Override
    public void setEnabledCollectors(List<CollectorType> collectors) {
        mEnabledCollectors = collectors;
    }

    @Override
    public void setTransportProvider(TransportProvider transportProvider) {
        // The transport provider is only stored and never called, so no request ever leaves the
        // device in this stub; every decision comes from TransmitStore.
        mTransportProvider = transportProvider;
    }

    @Override
    public void setUiHandler(UIHandler uiHandler) {
        mUiHandler = uiHandler;
    }

    @Override
    public void setPushToken(String pushToken) {
        mPushToken = pushToken;
    }

    @Override
    public PromiseFuture<Boolean, AuthenticationError> initialize() {
        // Settles at once with true because this stub has no server to contact, so here
        // initialization can never fail, unlike the real SDK, whose initialization depends on
        // reaching its server.
        return settled(true);
    }

    // ---------- Users

    @Override
    public List<String> getBoundUserIds() {
        return mStore.boundUserIds();
    }

    @Override
    public void clearAllData() {
        mStore.clear();
    }

    @Override
    public PromiseFuture<Boolean, AuthenticationError> logout() {
        mStore.closeSession();
        return settled(true);
    }

    // ---------- Flows

    /**
     * Method "dauth" (an upgrade from an older app) needs a device token; otherwise the user picks
     * a method and types the activation code or scans the activation QR code (a user without an
     * activation QR code types the code at once). Then the first
     * password and a new one, and the user is bound with a level 2 session.
     */
    @Override
    public PromiseFuture<AuthenticationResult, AuthenticationError> bind(String userId, JSONObject additionalParams, Map<String, Object> clientContext) {
        return start(null, clientContext, flow -> {
            JSONObject enrolment = mStore.enrolment(userId);
            Runnable passwords = () -> password(flow, enrolment.optString("password"), () -> newPassword(flow, userId, password -> {
                mStore.bind(userId, password, enrolment);
                mStore.openSession(userId, "level2");
                flow.finish(result());
            }));
            if (enrolment == null) {
                reject(flow, "Registration refused", "This user is not known for this app.", "unknown_user");
            } else if ("dauth".equals(additionalParams.optString("method"))) {
                if (additionalParams.optString("dauth").isEmpty()) {
                    flow.fail(AuthenticationErrorCode.InvalidDeviceBinding, "no device token");
                } else {
                    passwords.run();
                }
            } else if (!enrolment.has("activationQr")) {
                // Nothing to choose: the code alone.
                otp(flow, false, enrolment.optString("activationCode"), passwords);
            } else {
                chooseMethod(flow, enrolment, qr -> otp(flow, qr, enrolment.optString(qr ? "activationQr" : "activationCode"), passwords));
            }
        });
    }

    @Override
    public PromiseFuture<AuthenticationResult, AuthenticationError> authenticate(String userId, String policyId, JSONObject additionalParams, Map<String, Object> clientContext) {
        return start(null, clientContext, flow -> {
            if (mStore.user(userId) == null) {
                flow.fail(AuthenticationErrorCode.InvalidDeviceBinding, "user '" + userId + "' is not bound on this device");
            } else if (!"login".equals(policyId)) {
                flow.fail(AuthenticationErrorCode.AppImplementation, "unknown policy " + policyId);
            } else {
                login(flow, userId, additionalParams);
            }
        });
    }

    /**
     * Every policy runs for the user of the SDK session and needs one.
     */
    @Override
    public PromiseFuture<AuthenticationResult, AuthenticationError> invokePolicy(String policyId, JSONObject additionalParams, Map<String, Object> clientContext) {
        return start(null, clientContext, flow -> {
            String userId = mStore.sessionUser();
            if (userId == null) {
                flow.fail(AuthenticationErrorCode.SessionRequired, policyId + " needs a session");
                return;
            }
            JSONObject user = mStore.user(userId);
            switch (policyId) {
                case "login":
                    login(flow, userId, additionalParams);
                    break;
                case "changePassword":
                    password(flow, user.optString("password"), () -> newPassword(flow, userId, password -> {
                        mStore.set(userId, "password", password);
                        flow.finish(result());
                    }));
                    break;
                case "biometricRegistration":
                    biometric(flow, userId, additionalParams.optBoolean("register"));
                    break;
                case "getApprovalNotificationSetting":
                    JSONObject setting = json(TransmitStore.APPROVAL_NOTIFICATIONS, user.optBoolean(TransmitStore.APPROVAL_NOTIFICATIONS));
                    await(flow, flow.handler.processJsonData(setting, flow.action, flow.context), processed -> flow.finish(result()));
                    break;
                case "setApprovalNotificationSetting":
                    mStore.set(userId, TransmitStore.APPROVAL_NOTIFICATIONS, additionalParams.optBoolean(TransmitStore.APPROVAL_NOTIFICATIONS));
                    flow.finish(result());
                    break;
                case "qrCodeDeviceOnboarding":
                    authenticateUser(flow, userId, () -> onboarding(flow, userId));
                    break;
                default:
                    flow.fail(AuthenticationErrorCode.AppImplementation, "unknown policy " + policyId);
            }
        });
    }

    /**
     * Hands the pending approvals to the handler's approvals session; it runs until the app
     * finishes it. Approving asks for the user's password (or fingerprint) first.
     */
    @Override
    public PromiseFuture<Boolean, AuthenticationError> startApprovalsSessionForCurrentSession(Map<String, Object> clientContext) {
        return start(null, clientContext, flow -> {
            String userId = mStore.sessionUser();
            if (userId == null) {
                flow.fail(AuthenticationErrorCode.SessionRequired, "approvals need a session");
                return;
            }
            UIApprovalsSession session = flow.handler.createApprovalsSession(userId);
            flow.open(session::endSession);
            ApprovalManagementSessionServices services = new ApprovalManagementSessionServices() {
                @Override
                public UIContext getUiContext() {
                    return null;
                }

                @Override
                public PromiseFuture<AuthenticationResult, AuthenticationError> approve(ManagedMobileApproval approval, Map<String, Object> params) {
                    return start(flow, flow.context, step -> authenticateUser(step, userId, () -> {
                        mStore.decide(userId, ((Approval) approval).id, "approved");
                        step.finish(result());
                    }));
                }

                @Override
                public PromiseFuture<Boolean, AuthenticationError> deny(ManagedMobileApproval approval) {
                    return start(flow, flow.context, step -> {
                        mStore.decide(userId, ((Approval) approval).id, "denied");
                        step.finish(true);
                    });
                }

                @Override
                public void finishSession() {
                    flow.finish(true);
                }

                @Override
                public PromiseFuture<Boolean, AuthenticationError> requestRefreshApprovals() {
                    return start(flow, flow.context, step -> {
                        session.setSessionApprovalsList(approvals(userId));
                        step.finish(true);
                    });
                }
            };
            session.setSessionApprovalsList(approvals(userId));
            session.startSession(services, flow.action, flow.context);
        });
    }

    /**
     * Hands the user's devices to the handler's device session; it runs until the app finishes
     * it. Other devices can be removed; this one is not removed through this call.
     */
    @Override
    public PromiseFuture<Boolean, AuthenticationError> startDeviceManagementSession(Map<String, Object> clientContext) {
        return start(null, clientContext, flow -> {
            String userId = mStore.sessionUser();
            if (userId == null) {
                flow.fail(AuthenticationErrorCode.SessionRequired, "device management needs a session");
                return;
            }
            UIDeviceManagementSession session = flow.handler.createDeviceManagementSession(userId);
            flow.open(session::endSession);
            DeviceManagementSessionServices services = new DeviceManagementSessionServices() {
                @Override
                public UIContext getUiContext() {
                    return null;
                }

                @Override
                public PromiseFuture<Boolean, AuthenticationError> requestRefreshDevices() {
                    return start(flow, flow.context, step -> {
                        session.setSessionDevicesList(devices(userId));
                        step.finish(true);
                    });
                }

                @Override
                public PromiseFuture<Boolean, AuthenticationError> removeDevice(ManagedDevice device, Map<String, Object> params) {
                    return start(flow, flow.context, step -> {
                        if (device.getInfo().getIsCurrent()) {
                            step.fail(AuthenticationErrorCode.AppImplementation, "this device is removed with removeCurrentDeviceAndFinishSession");
                        } else {
                            mStore.removeDevice(userId, ((Device) device).id);
                            step.finish(true);
                        }
                    });
                }

                @Override
                public PromiseFuture<Boolean, AuthenticationError> renameDevice(ManagedDevice device, String newFriendlyName, Map<String, Object> params) {
                    // Renaming always fails in this stub with AppImplementation; the real device
                    // session supports renaming a device.
                    return start(flow, flow.context, step -> step.fail(AuthenticationErrorCode.AppImplementation, "not supported by the stand-in"));
                }

                @Override
                public PromiseFuture<Boolean, AuthenticationError> removeCurrentDeviceAndFinishSession(Map<String, Object> params) {
                    // Removing the current device always fails in this stub with
                    // AppImplementation; in the real SDK this call removes the device and ends the
                    // session.
                    return start(flow, flow.context, step -> step.fail(AuthenticationErrorCode.AppImplementation, "not supported by the stand-in"));
                }

                @Override
                public void finishSession() {
                    flow.finish(true);
                }
            };
            session.setSessionDevicesList(devices(userId));
            session.startSession(services, flow.action, flow.context);
        });
    }

    @Override
    public void cancelCurrentRunningControlFlow() {
        Flow<?> flow = mCurrent;
        if (flow != null) {
            flow.handler.controlFlowCancelled(flow.context);
            for (; flow != null; flow = flow.parent) {
                flow.fail(AuthenticationErrorCode.UserCanceled, "canceled by the app");
            }
        }
    }

    // ---------- Policies

    /**
     * Opens or raises the SDK session to the scope asked for ("level1" unless given).
     */
    private void login(Flow<AuthenticationResult> flow, String userId, JSONObject params) {
        authenticateUser(flow, userId, () -> {
            mStore.openSession(userId, params.optString("scope", "level1"));
            flow.finish(result());
        });
    }

    private void biometric(Flow<AuthenticationResult> flow, String userId, boolean register) {
        if (register) {
            fingerprint(flow, AuthenticatorSessionMode.Registration, () -> {
                mStore.set(userId, TransmitStore.BIOMETRIC, true);
                flow.finish(result());
            }, session -> flow.fail(AuthenticationErrorCode.UserCanceled, "fingerprint canceled"));
        } else {
            await(flow, flow.handler.handleAuthenticatorUnregistration(describe(AuthenticatorType.Fingerprint), true, flow.action, flow.context), input -> {
                if (Integer.valueOf(0).equals(input.getUserChoice())) {
                    mStore.set(userId, TransmitStore.BIOMETRIC, false);
                    flow.finish(result());
                } else {
                    flow.fail(AuthenticationErrorCode.UserCanceled, "unregistration declined");
                }
            });
        }
    }

    /**
     * A fresh code for another device as a QR code image, valid for ONBOARDING_VALIDITY.
     */
    private void onboarding(Flow<AuthenticationResult> flow, String userId) {
        StringBuilder code = new StringBuilder();
        SecureRandom random = new SecureRandom();
        for (int i = 0; i < 8; i++) {
            code.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(random.nextInt(32)));
        }
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        JSONObject data = json("qrcode_png_base64", qrPng("wealth:activate:" + userId + ":" + code),
                "expiration_time_stamp", iso.format(new Date(System.currentTimeMillis() + ONBOARDING_VALIDITY)));
        await(flow, flow.handler.processJsonData(data, flow.action, flow.context), processed -> flow.finish(result()));
    }

    // ---------- Authenticators

    /**
     * The password; when the user registered a fingerprint, the fingerprint first, and when the
     * user cancels it, the handler's answer (SelectMethod) lets it pick one of both.
     */
    private void authenticateUser(Flow<?> flow, String userId, Runnable next) {
        Runnable byPassword = () -> password(flow, mStore.user(userId).optString("password"), next);
        if (!mStore.user(userId).optBoolean(TransmitStore.BIOMETRIC)) {
            byPassword.run();
            return;
        }
        fingerprint(flow, AuthenticatorSessionMode.Authentication, next, session -> {
            List<ControlRequestType> controls = Arrays.asList(ControlRequestType.SelectMethod, ControlRequestType.AbortAuthentication);
            await(flow, flow.handler.controlOptionForCancellationRequestInSession(controls, session), control -> {
                if (control.getRequestType() != ControlRequestType.SelectMethod) {
                    flow.fail(AuthenticationErrorCode.UserCanceled, "fingerprint canceled");
                    return;
                }
                List<AuthenticationOption> options = Arrays.asList(option(AuthenticatorType.Password), option(AuthenticatorType.Fingerprint));
                await(flow, flow.handler.selectAuthenticator(options, flow.action, flow.context), selection -> {
                    AuthenticatorDescription chosen = selection.getSelectedAuthenticator();
                    if (chosen == null) {
                        flow.fail(AuthenticationErrorCode.UserCanceled, "no authenticator chosen");
                    } else if (chosen.getType() == AuthenticatorType.Fingerprint) {
                        authenticateUser(flow, userId, next);
                    } else {
                        byPassword.run();
                    }
                });
            });
        });
    }

    private void password(Flow<?> flow, String expected, Runnable next) {
        UIAuthenticatorSession<PasswordInput> session = flow.handler.createPasswordAuthSession("password", "");
        session.startSession(describe(AuthenticatorType.Password), AuthenticatorSessionMode.Authentication, flow.action, flow.context);
        ask(flow, session, input -> expected.equals(input.getPassword()), next, 1);
    }

    /**
     * An activation code of expected's length, or the text of an activation QR code.
     */
    private void otp(Flow<?> flow, boolean qr, String expected, Runnable next) {
        OtpTarget target = new OtpTarget() {};
        target.setDescription("activation letter");
        OtpFormatNumeric numeric = new OtpFormatNumeric() {};
        numeric.setOtpLength(expected.length());
        UIAuthenticatorSessionOtp session = flow.handler.createOtpAuthSession("otp", "", Collections.singletonList(target), target);
        session.startSession(describe(AuthenticatorType.Otp), AuthenticatorSessionMode.Authentication, flow.action, flow.context);
        session.setAvailableTargets(Collections.singletonList(target));
        session.setGeneratedOtp(qr ? new OtpFormatQr() {} : numeric, target);
        ask(flow, session, input -> input.getAuthenticatorInput() instanceof OtpInputOtpSubmission
                && expected.equals(String.valueOf(((OtpInputOtpSubmission) input.getAuthenticatorInput()).getOtp()).trim()), next, 1);
    }

    /**
     * The handler's fingerprint session and prompt, confirmed by the system's fingerprint sensor.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private void fingerprint(Flow<?> flow, AuthenticatorSessionMode mode, Runnable next, Step<UIAuthenticatorSession<InputResponseType>> canceled) {
        FingerprintManager sensor = mContext.getSystemService(FingerprintManager.class);
        if (sensor == null || !sensor.isHardwareDetected() || !sensor.hasEnrolledFingerprints()) {
            flow.fail(AuthenticationErrorCode.AuthenticatorExternalConfigError, "no fingerprint enrolled on this device");
            return;
        }
        UIAuthenticatorSession<FingerprintInput> session = flow.handler.createFingerprintAuthSession("fingerprint", "");
        session.startSession(describe(AuthenticatorType.Fingerprint), mode, flow.action, flow.context);
        flow.open(session::endSession);
        await(flow, session.promiseInput(), input -> {
            if (input.isControlRequest()) {
                flow.close();
                canceled.run((UIAuthenticatorSession) session);
                return;
            }
            FingerprintPromptController prompt = flow.handler.createFingerprintPromptController(session);
            CancellationSignal signal = new CancellationSignal();
            flow.open(() -> {
                signal.cancel();
                prompt.hide();
                session.endSession();
            });
            prompt.setListener(() -> onMain(() -> step(flow, () -> {
                flow.close();
                canceled.run((UIAuthenticatorSession) session);
            })));
            prompt.show();
            sensor.authenticate(null, signal, 0, new FingerprintManager.AuthenticationCallback() {
                @Override
                public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                    step(flow, () -> {
                        flow.close();
                        next.run();
                    });
                }

                @Override
                public void onAuthenticationFailed() {
                    step(flow, () -> prompt.setPrompt("Fingerprint not recognized. Try again.", true));
                }

                @Override
                public void onAuthenticationError(int code, CharSequence message) {
                    boolean locked = code == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT || code == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT_PERMANENT;
                    flow.fail(locked ? AuthenticationErrorCode.AuthenticatorLocked : AuthenticationErrorCode.Internal, String.valueOf(message));
                }
            }, new Handler(Looper.getMainLooper()));
        });
    }

    /**
     * Asks session until accept takes its input. A wrong input goes through the session's
     * recovery; the MAX_ATTEMPTS-th one in a row locks the access.
     */
    private <T extends InputResponseType> void ask(Flow<?> flow, UIAuthenticatorSession<T> session, Accept<T> accept, Runnable next, int attempt) {
        flow.open(session::endSession);
        await(flow, session.promiseInput(), input -> {
            if (input.isControlRequest() || input.getResponse() == null) {
                flow.fail(AuthenticationErrorCode.UserCanceled, "input canceled");
            } else if (accept.accept(input.getResponse())) {
                flow.close();
                next.run();
            } else if (attempt == MAX_ATTEMPTS) {
                flow.close();
                reject(flow, "Access locked", "Too many wrong entries. Please call us to unlock your access.", "account_locked");
            } else {
                AuthenticationError error = new AuthenticationErrorImpl(AuthenticationErrorCode.InvalidInput, "wrong input");
                List<AuthenticationErrorRecovery> recoveries = Arrays.asList(AuthenticationErrorRecovery.RetryAuthenticator, AuthenticationErrorRecovery.Fail);
                await(flow, session.promiseRecoveryForError(error, recoveries, AuthenticationErrorRecovery.Fail), recovery -> {
                    if (recovery == AuthenticationErrorRecovery.RetryAuthenticator) {
                        ask(flow, session, accept, next, attempt + 1);
                    } else {
                        flow.fail(error);
                    }
                });
            }
        });
    }

    /**
     * The bind method form, with the methods that the user's enrolment enables (all by default):
     * true when the user picked the QR code.
     */
    private void chooseMethod(Flow<?> flow, JSONObject enrolment, Step<Boolean> next) {
        JSONObject methods = json("tokenMethodEnabled", enrolment.optBoolean("tokenMethodEnabled", true),
                "qrcodeMethodEnabled", enrolment.optBoolean("qrcodeMethodEnabled", true),
                "emergencyCodeMethodEnabled", enrolment.optBoolean("emergencyCodeMethodEnabled", true),
                "emergencyQRMethodEnabled", enrolment.optBoolean("emergencyQRMethodEnabled", true));
        UIFormSession form = flow.handler.createFormSession("choose_authentication_method_form", methods);
        form.startSession(flow.context, flow.action);
        flow.open(form::endSession);
        askForm(flow, form, data -> {
            flow.close();
            next.run("qrcode".equals(data.optString("authenticationMethod")));
            return true;
        });
    }

    /**
     * The change_password form until its newPassword keeps the rules; a broken rule goes back to
     * the form through onError.
     */
    private void newPassword(Flow<?> flow, String userId, Step<String> next) {
        UIFormSession form = flow.handler.createFormSession("change_password", new JSONObject());
        form.startSession(flow.context, flow.action);
        flow.open(form::endSession);
        askForm(flow, form, data -> {
            String password = data.optString("newPassword");
            String broken = brokenRule(userId, password);
            if (broken != null) {
                form.onError(json("errors", new JSONArray().put(broken)));
                return false;
            }
            flow.close();
            next.run(password);
            return true;
        });
    }

    /**
     * Asks form until accept takes the submitted data; any other answer cancels.
     */
    private void askForm(Flow<?> flow, UIFormSession form, Accept<JSONObject> accept) {
        await(flow, form.promiseFormInput(), input -> {
            if (input.getControlRequest() != FormControlRequest.Submit) {
                flow.fail(AuthenticationErrorCode.UserCanceled, "form canceled");
            } else if (!accept.accept(input.getJsonData())) {
                askForm(flow, form, accept);
            }
        });
    }

    /**
     * The error code (as the app's change-password form knows them) of the first rule password
     * breaks, or null.
     */
    private static String brokenRule(String userId, String password) {
        if (password.length() < 8) {
            return "PASSWORD_TOO_SHORT";
        } else if (password.length() > 64) {
            return "PASSWORD_TOO_LONG";
        } else if (!password.matches("[!-~]+")) {
            return "INVALID_CHARS_IN_PASSWORD";
        } else if (password.toLowerCase(Locale.ROOT).contains(userId.toLowerCase(Locale.ROOT))) {
            return "PASSWORD_MUST_BE_DIFFERENT_FROM_USERNAME";
        } else if (password.matches(".*(.)\\1\\1.*")) {
            return "TOO_MANY_CONSECUTIVE_CHARS_IN_PASSWORD";
        } else if (password.matches("[A-Za-z]+|[0-9]+")) {
            return "TOO_GENERIC_PASSWORD";
        }
        return null;
    }

    /**
     * The handler shows the rejection; once the user answers, the flow fails with PolicyRejection.
     */
    private void reject(Flow<?> flow, String title, String message, String reason) {
        JSONObject data = json("reason", json("data", json("rejection_reason", reason, "next_action", "call", "client_call_center_number", CALL_CENTER)));
        await(flow, flow.handler.handlePolicyRejection(title, message, "OK", data, flow.action, flow.context),
                answer -> flow.fail(AuthenticationErrorCode.PolicyRejection, message));
    }

    // ---------- Results

    /**
     * This device's id and a JWT (unsigned) for the user and scope of the SDK session, which the
     * app exchanges at its backend.
     */
    private AuthenticationResult result() {
        JSONObject claims = json("dgtl_device_id", mStore.deviceId(), "sub", mStore.sessionUser(), "scope", mStore.sessionScope(),
                "iat", System.currentTimeMillis() / 1000);
        AuthenticationResult result = new AuthenticationResult() {};
        result.setDeviceId(mStore.deviceId());
        // The token is built locally with alg none and an empty signature part; the real SDK
        // returns a token issued by its server instead.
        result.setToken(base64Url("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + base64Url(claims.toString()) + ".");
        return result;
    }

    private List<ManagedMobileApproval> approvals(String userId) {
        List<ManagedMobileApproval> approvals = new ArrayList<>();
        for (JSONObject stored : mStore.pendingApprovals(userId)) {
            MobileApproval approval = new MobileApproval() {};
            approval.setSource(stored.optString("source"));
            approval.setTitle(stored.optString("title"));
            approval.setDetails(stored.optString("details"));
            approval.setCreationTime(new Date(stored.optLong("created")));
            approval.setExpiresAt(calendar(stored.optLong("expires")));
            approval.setStatus(MobileApprovalStatus.Pending);
            approvals.add(new Approval(stored.optString("id"), approval));
        }
        return approvals;
    }

    private List<ManagedDevice> devices(String userId) {
        List<ManagedDevice> devices = new ArrayList<>();
        for (JSONObject stored : mStore.devices(userId)) {
            DeviceInfo info = new DeviceInfo() {};
            info.setName(stored.optString("name"));
            info.setModel(stored.optString("model"));
            info.setIsCurrent(stored.optString("id").equals(mStore.deviceId()));
            info.setUseCount(stored.optInt("useCount"));
            info.setRegistered(calendar(stored.optLong("registered")));
            info.setLastAccess(calendar(stored.optLong("lastAccess")));
            devices.add(new Device(stored.optString("id"), info));
        }
        return devices;
    }

    private static final class Approval extends ManagedMobileApproval {
        final String id;

        Approval(String id, MobileApproval approval) {
            this.id = id;
            setApproval(approval);
        }
    }

    private static final class Device extends ManagedDevice {
        final String id;

        Device(String id, DeviceInfo info) {
            this.id = id;
            setInfo(info);
            setAvailableActions(info.getIsCurrent() ? Collections.emptyList() : Collections.singletonList(DeviceManagementAction.Remove));
        }
    }

    // ---------- Flow mechanics

    private interface Step<T> {
        void run(T value);
    }

    private interface Accept<T> {
        boolean accept(T input);
    }

    /**
     * One running flow: the handler captured when it started, the promise it settles once, and
     * the UI session it has open. A flow started from a session (an approval, a device removal)
     * has that session's flow as parent.
     */
    private final class Flow<R> {
        final UIHandler handler;
        final Flow<?> parent;
        final Map<String, Object> context;
        final PolicyAction action = new PolicyAction() {};
        final PromiseFuture<R, AuthenticationError> result = new PromiseFuture<>();
        private Runnable mOpen;
        private boolean mDone;

        Flow(UIHandler handler, Flow<?> parent, Map<String, Object> context) {
            this.handler = handler;
            this.parent = parent;
            this.context = context;
        }

        /**
         * endSession ends the UI session now open, when the flow leaves it or stops.
         */
        void open(Runnable endSession) {
            mOpen = endSession;
        }

        void close() {
            Runnable endSession = mOpen;
            mOpen = null;
            if (endSession != null) {
                endSession.run();
            }
        }

        void finish(R value) {
            if (end()) {
                result.complete(value);
            }
        }

        void fail(AuthenticationErrorCode code, String message) {
            fail(new AuthenticationErrorImpl(code, message));
        }

        void fail(AuthenticationError error) {
            if (end()) {
                result.reject(error);
            }
        }

        private boolean end() {
            if (mDone) {
                return false;
            }
            mDone = true;
            if (mCurrent == this) {
                mCurrent = parent;
            }
            close();
            return true;
        }
    }

    /**
     * Starts a flow on the main thread, after the caller has its promise.
     */
    private <R> PromiseFuture<R, AuthenticationError> start(Flow<?> parent, Map<String, Object> context, Step<Flow<R>> body) {
        Flow<R> flow = new Flow<>(parent == null ? mUiHandler : parent.handler, parent, context);
        mCurrent = flow;
        new Handler(Looper.getMainLooper()).post(() -> step(flow, () -> body.run(flow)));
        return flow.result;
    }

    /**
     * Goes on with next on the main thread once future completes (the first time only).
     */
    private <T> void await(Flow<?> flow, PromiseFuture<T, Void> future, Step<T> next) {
        future.addListener(new ObservableFuture.Listener<T, Void>() {
            private boolean mCalled;

            @Override
            public void onComplete(T value) {
                if (!mCalled) {
                    mCalled = true;
                    onMain(() -> step(flow, () -> next.run(value)));
                }
            }

            @Override
            public void onReject(Void error) {
            }
        });
    }

    /**
     * Runs a step of a running flow; a handler or session that throws ends it with
     * AppImplementation.
     */
    private void step(Flow<?> flow, Runnable step) {
        if (flow.mDone) {
            return;
        }
        try {
            step.run();
        } catch (RuntimeException e) {
            if (flow.mDone) {
                throw e;
            }
            Log.e(TAG, "flow step failed", e);
            flow.fail(AuthenticationErrorCode.AppImplementation, String.valueOf(e));
        }
    }

    private static void onMain(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }

    // ---------- Helpers

    private static <T> PromiseFuture<T, AuthenticationError> settled(T value) {
        PromiseFuture<T, AuthenticationError> result = new PromiseFuture<>();
        result.complete(value);
        return result;
    }

    private static AuthenticatorDescription describe(AuthenticatorType type) {
        AuthenticatorDescription description = new AuthenticatorDescription() {};
        description.setAuthenticatorId(type.name().toLowerCase(Locale.ROOT));
        description.setName(type.name());
        description.setType(type);
        description.setRegistered(true);
        return description;
    }

    private static AuthenticationOption option(AuthenticatorType type) {
        AuthenticationOption option = new AuthenticationOption() {};
        option.setAuthenticator(describe(type));
        return option;
    }

    private static Calendar calendar(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    private static JSONObject json(Object... keysAndValues) {
        JSONObject object = new JSONObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            TransmitStore.put(object, (String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return object;
    }

    private static String base64Url(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    private static String qrPng(String text) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
            int[] pixels = new int[matrix.getWidth() * matrix.getHeight()];
            for (int i = 0; i < pixels.length; i++) {
                pixels[i] = matrix.get(i % matrix.getWidth(), i / matrix.getWidth()) ? 0xFF000000 : 0xFFFFFFFF;
            }
            Bitmap bitmap = Bitmap.createBitmap(pixels, matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            return Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP);
        } catch (WriterException e) {
            throw new IllegalStateException(e);
        }
    }
}
