/*
 * Implements the SDK's UI callback interface with plain Android dialogs, served from a lazily
 * created shared instance. Most prompt methods build an AlertDialog on the context of a root view
 * that mHostingContext resolves, either from the given clientContext or with no argument. They
 * return a PromiseFuture that a button or list tap later completes, while a few complete it before
 * returning. The authenticator session factories hand the root view current at creation time to
 * separate session classes. Several factories throw UnsupportedOperationException, and the
 * control-flow lifecycle hooks do nothing.
 */
package com.ts.mobile.sdk.util.defaults;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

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
import com.ts.mobile.sdk.DeviceBiometricsInput;
import com.ts.mobile.sdk.Fido2InputResponse;
import com.ts.mobile.sdk.FingerprintInput;
import com.ts.mobile.sdk.FingerprintPromptController;
import com.ts.mobile.sdk.InputResponseType;
import com.ts.mobile.sdk.JsonDataProcessingResult;
import com.ts.mobile.sdk.NativeFaceInput;
import com.ts.mobile.sdk.OtpTarget;
import com.ts.mobile.sdk.PasswordInput;
import com.ts.mobile.sdk.PatternInput;
import com.ts.mobile.sdk.PinInput;
import com.ts.mobile.sdk.PlaceholderInputResponse;
import com.ts.mobile.sdk.PolicyAction;
import com.ts.mobile.sdk.RedirectInput;
import com.ts.mobile.sdk.RedirectResponseType;
import com.ts.mobile.sdk.RedirectType;
import com.ts.mobile.sdk.ScanQrSession;
import com.ts.mobile.sdk.SecurityQuestionInputResponse;
import com.ts.mobile.sdk.SecurityQuestionStepDescription;
import com.ts.mobile.sdk.StartActivityReason;
import com.ts.mobile.sdk.UIApprovalsSession;
import com.ts.mobile.sdk.UIAuthenticationConfigurationSession;
import com.ts.mobile.sdk.UIAuthenticatorSession;
import com.ts.mobile.sdk.UIAuthenticatorSessionMobileApprove;
import com.ts.mobile.sdk.UIAuthenticatorSessionOtp;
import com.ts.mobile.sdk.UIAuthenticatorSessionTotp;
import com.ts.mobile.sdk.UIDeviceManagementSession;
import com.ts.mobile.sdk.UIFormSession;
import com.ts.mobile.sdk.UIHandler;
import com.ts.mobile.sdk.UIMultiInputAuthenticationSession;
import com.ts.mobile.sdk.UIPromotionSession;
import com.ts.mobile.sdk.UITicketWaitSession;
import com.ts.mobile.sdk.UITotpGenerationSession;
import com.ts.mobile.sdk.UnregistrationInput;
import com.ts.mobile.sdk.util.PromiseFuture;
import com.ts.mobile.sdk.util.defaults.authsessions.DeviceBiometricsSession;
import com.ts.mobile.sdk.util.defaults.authsessions.FaceAuthenticatorSession;
import com.ts.mobile.sdk.util.defaults.authsessions.Fido2AuthenticatorSession;
import com.ts.mobile.sdk.util.defaults.authsessions.FingerprintAuthenticatorSession;
import com.ts.mobile.sdk.util.defaults.authsessions.FingerprintPromptControllerImpl;
import com.ts.mobile.sdk.util.defaults.authsessions.OTPAuthenticatorSession;
import com.ts.mobile.sdk.util.defaults.authsessions.PasswordAuthenticatorSession;
import com.ts.mobile.sdk.util.defaults.authsessions.PatternAuthenticatorSession;
import com.ts.mobile.sdk.util.defaults.authsessions.PinAuthenticatorSession;
import com.ts.mobile.sdk.util.defaults.authsessions.SecurityQuestionsAuthenticatorSession;
import com.ts.mobile.sdk.util.defaults.authsessions.TotpAuthenticatorSession;
import com.ts.mobile.sdk.util.defaults.authsessions.VoiceAuthenticatorSession;
import com.ts.mobile.sdk.util.defaults.sessions.ApprovalsSession;
import com.ts.mobile.sdk.util.defaults.sessions.AuthenticatorConfigurationMenuSession;
import com.ts.mobile.sdk.util.defaults.sessions.DeviceManagementSession;
import com.ts.mobile.sdk.util.defaults.sessions.PromotionSession;
import com.ts.mobile.sdk.util.defaults.sessions.ScanQrSessionImpl;
import com.ts.mobile.sdk.util.defaults.sessions.TotpGenerationSession;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Default {@link UIHandler} implementation.
 * <p>
 * This implementation shows simple Android dialogs.
 */
@Deprecated
public class DefaultUIHandler implements UIHandler {
    /**
     * Log tag shared by every log call in this class.
     */
    private static final String TAG = DefaultUIHandler.class.getName();
    /**
     * Set by the first getInstance call and then reused by every static helper and caller.
     */
    private static DefaultUIHandler instance = null;
    /**
     * Static helpers reach this field through getInstance, so the client contexts they build and
     * the getRootView lookups made here go through the same hosting context object.
     */
    protected final DefaultUIHandlerHostingContext mHostingContext = new DefaultUIHandlerHostingContext();

    /**
     * Builds the client context through the shared instance, so the map comes from the same
     * hosting context that later getRootView(clientContext) calls here use.
     */
    @Deprecated
    public static Map<String, Object> createClientContextForPresentingActivity(Activity activity) {
        return getInstance().mHostingContext.createClientContextForPresentingActivity(activity);
    }

    /**
     * Same delegation as the activity variant, but for a view group supplied as the root view.
     */
    @Deprecated
    public static Map<String, Object> createClientContextForPresentingView(ViewGroup rootView) {
        return getInstance().mHostingContext.createClientContextForPresentingView(rootView);
    }

    /**
     * Returns the {@link DefaultUIHandlerHostingContext} of the shared instance.
     *
     * @return context of current predefined view implementation.
     */
    @Deprecated
    public static DefaultUIHandlerHostingContext hostingContextFromClientContext() {
        return getInstance().mHostingContext;
    }

    /**
     * Protected, so outside code obtains the handler through getInstance while subclasses can
     * still construct their own.
     */
    protected DefaultUIHandler() {
    }

    /**
     * Lazy creation: the first call stores a new handler, and each later call returns that same
     * object.
     */
    public static DefaultUIHandler getInstance() {
        if (instance == null) {
            instance = new DefaultUIHandler();
        }

        return instance;
    }

    @Override
    public UIPromotionSession createRegistrationPromotionSession(String policyName, PolicyAction policyAction) {
        // A new PromotionSession on every call; the policy name and action are not used.
        return new PromotionSession();
    }

    /**
     * Holds the most recently shown progress dialog so endActivityIndicator can dismiss it; it is
     * replaced whenever a new one is shown.
     */
    private ProgressDialog mProgressDialog;

    //region Activity Indicator
    @Override
    public void startActivityIndicator(PolicyAction policyAction, Map<String, Object> clientContext) {
        // Shows a new dialog only if none exists yet or the last one is no longer showing, so
        // repeated start calls never stack dialogs.
        if (mProgressDialog == null || !mProgressDialog.isShowing()) {
            // Any Throwable from resolving the view or showing the dialog is logged and swallowed,
            // so the flow carries on without an indicator. The final false arguments make the
            // dialog non-indeterminate and not cancelable by the user.
            try {
                mProgressDialog = ProgressDialog.show(mHostingContext.getRootView(clientContext).getContext(), null, "Authenticating...", false, false);
            } catch (Throwable e) {
                Log.e(TAG, "Failed to startActivityIndicator()", e);
            }
        }
    }

    @Override
    public void endActivityIndicator(PolicyAction policyAction, Map<String, Object> clientContext) {
        // The field is not cleared after dismissing; the next start call sees isShowing() false
        // and replaces it.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
    //endregion

    @Override
    public Boolean shouldIncludeDisabledAuthenticatorsInMenu(PolicyAction policyAction, Map<String, Object> clientContext) {
        // Returns false whatever the arguments.
        return false;
    }

    //region Authenticator Menus

    @Override
    public PromiseFuture<AuthenticatorSelectionResult, Void> selectAuthenticator(List<AuthenticationOption> validAuthenticators, PolicyAction policyAction, Map<String, Object> clientContext) {
        // Bridges the menu's listener callbacks to a promise, which is returned unresolved and
        // completed later by the user's tap. showAuthMenu resolves its view without clientContext,
        // so that argument and policyAction have no effect here.
        final PromiseFuture<AuthenticatorSelectionResult, Void> result = new PromiseFuture<>();
        Log.d(TAG, "selectAuthenticator");

        showAuthMenu(validAuthenticators, new OnAuthenticatorSelectionListener() {

            @Override
            public void onAuthenticatorSelected(AuthenticatorDescription authenticator) {
                // An item tap yields a selection request carrying the chosen authenticator's
                // description.
                result.complete(AuthenticatorSelectionResult.createSelectionRequest(authenticator));
            }

            @Override
            public void onCancelSelected() {
                // The cancel button yields an abort request instead.
                result.complete(AuthenticatorSelectionResult.createAbortRequest());
            }
        });

        return result;
    }

    @Override
    public PromiseFuture<AuthenticatorFallbackAction, Void> selectAuthenticatorFallbackAction(List<AuthenticatorFallbackAction> validOptions, AuthenticatorDescription authenticatorDescription, UIAuthenticatorSession<InputResponseType> uiAuthenticatorSession, PolicyAction policyAction, Map<String, Object> clientContext) {
        Log.d(TAG, "selectAuthenticatorFallbackAction");

        // The session, policy action and client context are not passed on; only the options and
        // the description shape the menu.
        return showFallbackOptionsMenu(validOptions, authenticatorDescription);
    }

    @Override
    public PromiseFuture<ControlRequest, Void> controlOptionForCancellationRequestInSession(List<ControlRequestType> validOptions, UIAuthenticatorSession<InputResponseType> uiAuthenticatorSession) {
        Log.d(TAG, "controlOptionForCancellationRequestInSession");
        // The session argument is not used; the menu depends only on the option list.
        return showAuthenticatorCancellationOptionsMenu(validOptions);
    }

    @Override
    public void controlFlowCancelled(Map<String, Object> clientContext) {
        // Informational only: nothing is returned, and the OK button has no listener, so tapping
        // it just closes the dialog.
        AlertDialog.Builder endDialogBuilder = new AlertDialog.Builder(mHostingContext.getRootView(clientContext).getContext());
        endDialogBuilder.setTitle("Authentication canceled")
                .setMessage("The current authentication session was canceled").
                setPositiveButton(android.R.string.ok, null).
                setCancelable(false).show();
    }

    @Override
    public PromiseFuture<RedirectInput, Void> handlePolicyRedirect(RedirectType redirectType, String policyId, String userId, JSONObject data, Map<String, Object> clientContext) {
        // Lists every RedirectResponseType constant, whatever the redirect type, and completes
        // with the tapped one. policyId and data are not used, and userId appears only in the
        // title.
        final PromiseFuture<RedirectInput, Void> promise = new PromiseFuture<>();

        final Context ctx = mHostingContext.getRootView(clientContext).getContext();
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(ctx);
        dialogBuilder.setTitle(String.format("Redirect '%s' with user '%s'", redirectType.name(), userId));
        dialogBuilder.setCancelable(false);

        // Row positions index this array, so the click index at 253 maps to the same constant that
        // row displays.
        final RedirectResponseType[] options = RedirectResponseType.values();
        BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return options.length;
            }

            @Override
            public Object getItem(int position) {
                return options[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {
                // Reuses a recycled row view when the list supplies one and inflates
                // simple_list_item_1 only otherwise; that layout's root is a TextView, which makes
                // the cast below valid.
                if (view == null) {
                    view = LayoutInflater.from(viewGroup.getContext()).inflate(android.R.layout.simple_list_item_1, viewGroup, false);
                }
                TextView optionTextView = (TextView)view;
                // values() returns constants in declaration order, the same order as options, so
                // row i shows the name of options[i].
                optionTextView.setText(RedirectResponseType.values()[i].name());

                view = optionTextView;
                return view;
            }
        };

        dialogBuilder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // i is the tapped row's position, e.g. tapping the second row completes with
                // RedirectInput for options[1].
                RedirectInput result = RedirectInput.create(options[i]);
                promise.complete(result);

                // Dismissed after completing, since the dialog is not cancelable by the user.
                dialogInterface.dismiss();
            }
        });

        dialogBuilder.create().show();
        return promise;
    }

    @Override
    public UIAuthenticatorSession<DeviceBiometricsInput> createDeviceBiometricsAuthSession(String type, String authenticatorId) {
        Log.d(TAG, "createDeviceStrongAuthenticatorAuthSession");
        // Like the session factories below, ignores type and authenticatorId and binds the session
        // to the root view resolved without clientContext at creation time.
        return new DeviceBiometricsSession(mHostingContext.getRootView());
    }

    @Override
    public UIAuthenticatorSession<PasswordInput> createPasswordAuthSession(String type, String authenticatorId) {
        Log.d(TAG, "createPasswordAuthSession");
        return new PasswordAuthenticatorSession(mHostingContext.getRootView());
    }

    @Override
    public UIAuthenticatorSession<FingerprintInput> createFingerprintAuthSession(String type, String authenticatorId) {
        Log.d(TAG, "createFingerprintAuthSession");
        return new FingerprintAuthenticatorSession(mHostingContext.getRootView());
    }

    @Override
    public FingerprintPromptController createFingerprintPromptController(UIAuthenticatorSession<FingerprintInput> uiSession) {
        // Only the root view's context is passed on; uiSession is not used.
        return new FingerprintPromptControllerImpl(mHostingContext.getRootView().getContext());
    }

    @Override
    public UIAuthenticatorSession<PinInput> createPinAuthSession(String type, String authenticatorId, Integer pinLength) {
        Log.d(TAG, "createPinAuthSession");
        // pinLength is forwarded unchanged for the session to use.
        return new PinAuthenticatorSession(mHostingContext.getRootView(), pinLength);
    }

    @Override
    public UIAuthenticatorSessionOtp createOtpAuthSession(String type, String authenticatorId, List<OtpTarget> validOtpTargets, OtpTarget initialTarget) {
        // validOtpTargets is forwarded, but initialTarget is not passed to the session.
        return new OTPAuthenticatorSession(mHostingContext.getRootView(), validOtpTargets);
    }

    @Override
    public UIAuthenticatorSession<PatternInput> createPatternAuthSession(String type, String authenticatorId, Integer patternMinLength, Integer patternMaxLength) {
        // Both pattern length bounds are forwarded unchanged.
        return new PatternAuthenticatorSession(mHostingContext.getRootView(), patternMinLength, patternMaxLength);
    }

    @Override
    public UIMultiInputAuthenticationSession<CameraInputResponse, CameraAcquisitionStepDescription> createFaceAuthSession(String type, String authenticatorId) {
        return new FaceAuthenticatorSession(mHostingContext.getRootView());
    }

    @Override
    public UIMultiInputAuthenticationSession<AudioInputResponse, AudioAcquisitionStepDescription> createVoiceAuthSession(String type, String authenticatorId) {
        return new VoiceAuthenticatorSession(mHostingContext.getRootView());
    }

    @Override
    public UIAuthenticatorSession<NativeFaceInput> createNativeFaceAuthSession(String type, String authenticatorId) {
        // Callers receive this exception instead of a session.
        throw new UnsupportedOperationException("Not supported on Android");
    }

    @Override
    public UIAuthenticatorSession<PlaceholderInputResponse> createPlaceholderAuthSession(String type, String placeholderString, String authenticatorId, String nativeDataString, String blueboxData, String sequence) {
        throw new UnsupportedOperationException("Not supported in Default UIHandler");
    }

    @Override
    public PromiseFuture<UnregistrationInput, Void> handleAuthenticatorUnregistration(AuthenticatorDescription authenticator, Boolean serverUnenrollSupported, PolicyAction policyAction, Map<String, Object> clientContext) {

        // Titled with the authenticator id; Unregister completes with 0 and cancel with 1. The
        // dialog is not cancelable, so only one of the buttons completes the promise.
        // serverUnenrollSupported is not used.
        final PromiseFuture<UnregistrationInput, Void> promise = new PromiseFuture<>();
        AlertDialog.Builder builder = new AlertDialog.Builder(mHostingContext.getRootView(clientContext).getContext());
        builder.setCancelable(false);

        builder.setTitle(authenticator.getAuthenticatorId());
        builder.setPositiveButton("Unregister", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                promise.complete(UnregistrationInput.create(0));
            }
        });
        builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                promise.complete(UnregistrationInput.create(1));
            }
        });
        builder.show();

        return promise;
    }
    //endregion

    //region Common Prompts
    @Override
    public PromiseFuture<ConfirmationInput, Void> getConfirmationInput(String title, String text, String positiveButton, String negativeButton, PolicyAction policyAction, Map<String, Object> clientContext) {
        // The positive button completes with 0 and the negative with 1; because the dialog is not
        // cancelable, one of these taps is the only way it completes.
        final PromiseFuture<ConfirmationInput, Void> result = new PromiseFuture<>();
        new AlertDialog.Builder(mHostingContext.getRootView(clientContext).getContext())
                .setCancelable(false)
                .setTitle(title)
                .setMessage(text)
                .setPositiveButton(positiveButton, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        result.complete(ConfirmationInput.create(0));
                    }
                })
                .setNegativeButton(negativeButton, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        result.complete(ConfirmationInput.create(1));
                    }
                })
                .setCancelable(false)
                .show();

        return result;
    }

    @Override
    public PromiseFuture<ConfirmationInput, Void> getInformationResponse(String title, String message, String returnText, PolicyAction returnPolicyAction, Map<String, Object> clientContext) {
        // The single button completes with -1; returnPolicyAction and clientContext play no part
        // beyond resolving the view.
        final PromiseFuture<ConfirmationInput, Void> result = new PromiseFuture<>();
        new AlertDialog.Builder(mHostingContext.getRootView(clientContext).getContext())
                .setCancelable(false)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(returnText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        result.complete(ConfirmationInput.create(-1));
                    }
                })
                .setCancelable(false)
                .show();
        return result;
    }

    @Override
    public ScanQrSession createScanQrSession(PolicyAction returnPolicyAction, Map<String, Object> clientContext) {
        // Both arguments are ignored; a new session is created each call.
        return new ScanQrSessionImpl();
    }

    @Override
    public PromiseFuture<ConfirmationInput, Void> handlePolicyRejection(String policyName, String actionName, String rejectReason, JSONObject rejectionJsonData, PolicyAction policyAction, Map<String, Object> clientContext) {
        // No dialog: the promise is already completed with -1 when returned, so the caller
        // proceeds at once and rejectReason is never shown.
        final PromiseFuture<ConfirmationInput, Void> result = new PromiseFuture<>();
        result.complete(ConfirmationInput.create(-1));
        return result;
    }

    @Override
    public PromiseFuture<JsonDataProcessingResult, Void> processJsonData(JSONObject jsonData, PolicyAction policyAction, Map<String, Object> clientContext) {
        // Callers receive this exception instead of a result.
        throw new UnsupportedOperationException("Not supported in Default UIHandler");
    }
    //endregion

    @Override
    public UIAuthenticationConfigurationSession createAuthenticationConfigurationSession(String action) {
        // A new configuration menu session per call; action is not used.
        return new AuthenticatorConfigurationMenuSession();
    }

    @Override
    public UIDeviceManagementSession createDeviceManagementSession(String policyName) {
        // A new session per call; policyName is not used.
        return new DeviceManagementSession();
    }

    /**
     * No-op, like the three lifecycle hooks that follow.
     */
    @Override
    public void controlFlowActionEnded(AuthenticationError error, PolicyAction policyAction, Map<String, Object> clientContext) {

    }

    @Override
    public void controlFlowActionStarting(PolicyAction policyAction, Map<String, Object> clientContext) {

    }

    @Override
    public void controlFlowEnded(AuthenticationError error, Map<String, Object> clientContext) {

    }

    @Override
    public void controlFlowStarting(Map<String, Object> clientContext) {

    }

    @Override
    public UIAuthenticatorSessionMobileApprove createMobileApproveAuthSession(String type, String authenticatorId, String instructions) {
        // Callers receive this exception instead of a session.
        throw new UnsupportedOperationException("Not supported yet");
    }

    @Override
    public UIApprovalsSession createApprovalsSession(String userId) {
        // A new approvals session per call; userId is not used.
        return new ApprovalsSession();
    }

    @Override
    public UIAuthenticatorSessionTotp createTotpAuthSession(String authenticatorId, String userId) {
        // authenticatorId and userId are ignored; the session gets the current root view.
        return new TotpAuthenticatorSession(mHostingContext.getRootView());
    }

    @Override
    public UITotpGenerationSession createTotpGenerationSession(String authenticatorId, String userId) {
        // Same root view binding as the TOTP authentication session; both ids are ignored.
        return new TotpGenerationSession(mHostingContext.getRootView());
    }

    @Override
    public UIAuthenticatorSession<Fido2InputResponse> createFido2AuthSession(String authenticatorId, String userId) {
        // The ids are ignored; the session gets the current root view.
        return new Fido2AuthenticatorSession(mHostingContext.getRootView());
    }

    @Override
    public UIMultiInputAuthenticationSession<SecurityQuestionInputResponse, SecurityQuestionStepDescription> createSecurityQuestionAuthSession(String authenticatorId, String userId) {
        // The ids are ignored; the session gets the current root view.
        return new SecurityQuestionsAuthenticatorSession(mHostingContext.getRootView());
    }

    @Override
    public UIFormSession createFormSession(String formId, JSONObject payload) {
        // Callers receive this exception instead of a form session.
        throw new UnsupportedOperationException("Not supported in Default UIHandler");
    }

    @Override
    public UITicketWaitSession createTicketWaitSession(PolicyAction policyAction, Map<String, Object> clientContext) {
        // Callers receive this exception instead of a session.
        throw new UnsupportedOperationException("Not supported on mobile");
    }

    //region Local Methods
    private void showAuthMenu(List<AuthenticationOption> authenticators, final OnAuthenticatorSelectionListener onAuthenticatorSelectionListener) {
        // Create a menu of Authenticator Descriptions
        CharSequence[] items = new CharSequence[authenticators.size()];
        // Label per option: a default authenticator with id pin that is locked and expired becomes
        // "* pin [ STATUS, locked, expired ]", where STATUS is its registration status constant's
        // name.
        for (int i = 0; i < authenticators.size(); i++) {
            AuthenticatorDescription d = authenticators.get(i).getAuthenticator();
            String fullDescription = (d.getDefaultAuthenticator() ? "* " : "") + d.getAuthenticatorId() + " [ ";
            fullDescription += d.getRegistrationStatus().name();
            if (d.getLocked()) fullDescription += ", locked";
            if (d.getExpired()) fullDescription += ", expired";
            fullDescription += " ]";

            items[i] = fullDescription;
        }

        // Resolved without a client context, and the menu has no title.
        AlertDialog.Builder selectMenuBuilder = new AlertDialog.Builder(mHostingContext.getRootView().getContext());
        selectMenuBuilder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which indexes items, and items was filled in the same order as authenticators,
                // so it picks the authenticator whose label was tapped.
                AuthenticatorDescription selected = authenticators.get(which).getAuthenticator();
                onAuthenticatorSelectionListener.onAuthenticatorSelected(selected);
            }
        })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        // The cancel button routes to onCancelSelected, which selectAuthenticator
                        // turns into an abort request.
                        onAuthenticatorSelectionListener.onCancelSelected();
                    }
                })
                .setCancelable(false)
                .show();
    }

    /**
     * Labels are the enum constant names in list order. The title becomes "Fallback to: NAME" when
     * a description is given and just "Fallback" when it is null. With no cancel button and a
     * non-cancelable dialog, only tapping an option completes the promise.
     */
    private PromiseFuture<AuthenticatorFallbackAction, Void> showFallbackOptionsMenu(List<AuthenticatorFallbackAction> validOptions, AuthenticatorDescription authenticatorDescription) {
        final PromiseFuture<AuthenticatorFallbackAction, Void> result = new PromiseFuture<>();
        CharSequence[] options = new CharSequence[validOptions.size()];

        for (int i = 0; i < validOptions.size(); i++) {
            options[i] = validOptions.get(i).name();
        }

        AlertDialog.Builder fallbackBuilder = new AlertDialog.Builder(mHostingContext.getRootView().getContext());
        String title = "Fallback";
        if (authenticatorDescription != null) {
            title += " to: " + authenticatorDescription.getName();
        }
        fallbackBuilder.setTitle(title)
                .setItems(options, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped item's index, matching the order the labels were
                        // built in.
                        result.complete(validOptions.get(which));
                    }
                })
                .setCancelable(false)
                .show();

        return result;
    }

    /**
     * Completes at once with AbortAuthentication when no presenting context can be resolved;
     * otherwise it shows a list dialog and completes with the tapped option.
     */
    private PromiseFuture<ControlRequest, Void> showAuthenticatorCancellationOptionsMenu(List<ControlRequestType> validOptions) {
        final PromiseFuture<ControlRequest, Void> result = new PromiseFuture<>();

        // Only ActivityNotFoundException is caught; it leaves presentingContext null, which
        // selects the immediate abort branch below. Other exceptions propagate.
        Context presentingContext = null;
        try {
            presentingContext = mHostingContext.getRootView().getContext();
        } catch (DefaultUIHandlerHostingContext.ActivityNotFoundException e) {
            Log.e(TAG, "failed to get context for dialog", e);
        }

        if (presentingContext == null) {
            Log.w(TAG, "can't show cancellation options dialog, defaulting to: " + ControlRequestType.AbortAuthentication.name());
            result.complete(ControlRequest.create(ControlRequestType.AbortAuthentication));
        } else {
            // Non-method options keep their input order and at most one method option is appended.
            // For example, [ChangeMethod, AbortAuthentication, SelectMethod] becomes
            // [AbortAuthentication, SelectMethod]. A repeated non-method value appears twice,
            // while a repeated method value just overwrites its pair.
            final List<Pair<String, ControlRequestType>> options = new ArrayList<>();

            Pair<String, ControlRequestType> changeMethod = null;
            Pair<String, ControlRequestType> selectMethod = null;

            for (ControlRequestType controlRequestType : validOptions) {
                String optionText = controlRequestType.name();

                switch (controlRequestType) {
                    case ChangeMethod:
                        changeMethod = new Pair<>(optionText, controlRequestType);
                        break;
                    case SelectMethod:
                        selectMethod = new Pair<>(optionText, controlRequestType);
                        break;
                    default:
                        options.add(new Pair<>(optionText, controlRequestType));
                }
            }

            //NOTE: a single method option goes last, SelectMethod preferred over ChangeMethod
            if (selectMethod != null) {
                options.add(selectMethod);
            } else if (changeMethod != null) {
                options.add(changeMethod);
            }

            //use custom view
            final ListView listView = new ListView(presentingContext);
            // Rows are backed by the ordered options list, so a click position maps straight to
            // the pair shown in that row.
            listView.setAdapter(new BaseAdapter() {
                @Override
                public int getCount() {
                    return options.size();
                }

                @Override
                public Object getItem(int position) {
                    return options.get(position);
                }

                @Override
                public long getItemId(int position) {
                    return position;
                }

                @Override
                public View getView(int i, View view, ViewGroup viewGroup) {
                    if (view == null) {
                        // Inflate the row view.
                        view = LayoutInflater.from(listView.getContext()).inflate(android.R.layout.simple_list_item_1, viewGroup, false);
                    }

                    // android.R.id.text1 is the text view inside simple_list_item_1, found by id
                    // rather than by casting the row.
                    TextView optionTextView = (TextView) view.findViewById(android.R.id.text1);
                    String optionText = options.get(i).first;
                    optionTextView.setText(optionText);

                    return view;
                }
            });

            // Shown before the click listener is attached because the listener refers to
            // optionsDialog, a final local that must be assigned before the anonymous class is
            // created.
            final AlertDialog optionsDialog = new AlertDialog.Builder(presentingContext)
                    .setTitle("Authenticator canceled")
                    .setView(listView)
                    .setCancelable(false)
                    .show();

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int which, long id) {
                    //complete cancellation
                    ControlRequestType selectedControlRequestType = options.get(which).second;

                    // Wraps the tapped row's ControlRequestType, taken from the pair's second
                    // element, in a control request.
                    ControlRequest selectedRequest = ControlRequest.create(selectedControlRequestType);
                    result.complete(selectedRequest);
                    // Dismissed after completing, since the dialog is not cancelable by the user.
                    optionsDialog.dismiss();
                }
            });
        }

        return result;
    }

    @Override
    public void startActivity(Intent intent, StartActivityReason startActivityReason, PolicyAction policyAction, Map<String, Object> clientContext) {
        // Starts the intent from the root view resolved without clientContext; the reason and
        // policy action are not used.
        final Context presentingContext = mHostingContext.getRootView().getContext();
        presentingContext.startActivity(intent);
    }



    /**
     * Decouples showAuthMenu's dialog from the promise built in selectAuthenticator: tapping an
     * item or the cancel button calls one of these two methods.
     */
    private interface OnAuthenticatorSelectionListener {
        void onAuthenticatorSelected(AuthenticatorDescription authenticator);

        void onCancelSelected();
    }
    //endregion

    @Override
    public PromiseFuture<Boolean, Void> localAuthenticatorInvalidated(AuthenticatorDescription authenticatorDescription, Map<String, Object> clientContext) {
        // No prompt: the promise is completed with true before it is returned.
        Log.d(TAG, "localAuthenticatorInvalidated");
        PromiseFuture<Boolean, Void> promiseFuture = new PromiseFuture<>();
        promiseFuture.complete(true);
        return promiseFuture;
    }
}
