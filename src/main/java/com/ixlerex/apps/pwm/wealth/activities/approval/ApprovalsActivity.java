/*
 * Runs a mobile approval session for the signed-in user. On start it bails out on a pending
 * logout, resets the app for unregistered users, and otherwise reads the approval-notification
 * setting before starting the SDK approval session. Approvals arriving through onNewApprovals are
 * queued and shown one at a time. Approving or denying one moves to the next, and a main-thread
 * timer set to each approval's expiry raises a timeout dialog, deferred to onResume when the app
 * is in background. When the queue empties the session is closed, and finishActivity first saves a
 * changed notification choice before really finishing.
 */
package com.ixlerex.apps.pwm.wealth.activities.approval;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.ixlerex.apps.pwm.wealth.activities.policy.BasePolicyActivity;
import com.ixlerex.apps.pwm.wealth.activities.registration.RegistrationLoginActivity;
import com.ixlerex.apps.pwm.wealth.activities.splash.SplashActivity;
import com.ixlerex.apps.pwm.wealth.app.Wealth;
import com.ixlerex.apps.pwm.wealth.base.BaseParameters;
import com.ixlerex.apps.pwm.wealth.dialog.AlertDialog;
import com.ixlerex.apps.pwm.wealth.dialog.RejectDialog;
import com.ixlerex.apps.pwm.wealth.dialog.SuccessDialog;
import com.ixlerex.apps.pwm.wealth.events.UpdatePendingApprovalsEvent;
import com.ixlerex.apps.pwm.wealth.fragments.registration.RegistrationApprovalFragment;
import com.ixlerex.apps.pwm.wealth.helpers.ActivityHelper;
import com.ixlerex.apps.pwm.wealth.helpers.NotificationHelper;
import com.ixlerex.apps.pwm.wealth.transmit.handlers.ApprovalUIHandler;
import com.ixlerex.apps.pwm.wealth.transmit.handlers.BaseUIHandler;
import com.ixlerex.apps.pwm.wealth.transmit.handlers.NotificationsUIHandler;
import com.ixlerex.apps.pwm.wealth.utils.Logger;
import com.ixlerex.apps.pwm.wealth.utils.TransmitUtils;
import com.ts.mobile.sdk.ApprovalManagementSessionServices;
import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.AuthenticationErrorCode;
import com.ts.mobile.sdk.AuthenticationResult;
import com.ts.mobile.sdk.ManagedMobileApproval;
import com.ts.mobile.sdk.TransmitSDK;
import com.ts.mobile.sdk.TransmitSDKXm;
import com.ts.mobile.sdk.util.ObservableFuture;
import com.ts.mobile.sdk.util.PromiseFuture;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Period;
import org.joda.time.PeriodType;

public class ApprovalsActivity extends BasePolicyActivity<ApprovalsActivity.Parameters> implements BaseUIHandler.ApprovalUIHandlerCallback, RejectDialog.RejectDialogListener, Runnable, BaseUIHandler.NotificationUIHandlerCallback {


    // Constants
    // -------------------------------------------------------------------------------------------

    private final List<ManagedMobileApproval> approvals = new ArrayList<>();


    // Variables
    // -------------------------------------------------------------------------------------------

    private ApprovalManagementSessionServices approvalServices;

    /**
     * Setting as loaded from the server; finishActivity compares it with enableNotifications, the
     * user's choice, to decide whether a save policy must run first.
     */
    private boolean notificationsActivated = false;
    private boolean enableNotifications = false;

    /**
     * The activity itself is the Runnable posted here as the expiry timer, so
     * removeCallbacks(this) cancels exactly that timer.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Set when the timer fires while the app is in background, then consumed by onResume to show
     * the timeout dialog.
     */
    private boolean pendingTimeout = false;


    // Intents
    // -------------------------------------------------------------------------------------------

    public static Intent intent(Context context, boolean openAppOnFinish) {
        Intent intent = new Intent(context, ApprovalsActivity.class);
        // NEW_TASK allows starting from a non-activity context; SINGLE_TOP reuses an instance
        // already on top instead of stacking another.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(Parameters.EXTRA_OPEN_APP_ON_FINISH, openAppOnFinish);
        return intent;
    }


    // Lifecycle
    // -------------------------------------------------------------------------------------------

    @Override
    protected void initialize() {
        // A pending logout closes the screen before any policy is started.
        if (Wealth.sessionManager().pendingLogout()) {
            finish();
        } else {
            if (TransmitUtils.hasUserRegistered()) {
                initializeActivity();
            } else {
                ActivityHelper.resetApp(this);
            }
        }
    }

    private void initializeActivity() {
        showLoading();
        loadNotificationsSettings();
    }


    // Load settings
    // -------------------------------------------------------------------------------------------

    private void loadNotificationsSettings() {
        Logger.debug("Start policy 'GET APPROVAL NOTIFICATION' - Locking/Unlocking");

        TransmitSDKXm transmitSDKXm = TransmitSDK.getInstance();
        // The UI handler is installed before invoking the policy so the SDK reports to this
        // activity during it.
        transmitSDKXm.setUiHandler(new NotificationsUIHandler(this, this));

        TransmitUtils.Parameters parameters = new TransmitUtils.Parameters();
        parameters.userLanguage();

        // Success and ordinary failures both continue to the approvals session; only errors that
        // need a session log out, ask for a LEVEL_1 login and then retry this method.
        transmitSDKXm.invokePolicy("getApprovalNotificationSetting", parameters.build(), new HashMap<>()).addListener(new ObservableFuture.Listener<AuthenticationResult, AuthenticationError>() {
            @Override
            public void onComplete(AuthenticationResult result) {
                openPendingApprovals();
            }

            @Override
            public void onReject(AuthenticationError e) {
                if (TransmitUtils.requiresSession(e)) {
                    TransmitUtils.logout(() -> requestLogin(RegistrationLoginActivity.Scope.LEVEL_1, () -> loadNotificationsSettings()));
                } else {
                    openPendingApprovals();
                }
            }
        });
    }

    @Override
    public void onNotificationLoaded(Boolean loaded) {
        // Both flags get the same value, so finishActivity saves nothing unless
        // onActivateNotifications later changes enableNotifications.
        notificationsActivated = loaded;
        enableNotifications = loaded;
    }


    // Open pending approvals
    // -------------------------------------------------------------------------------------------

    private void openPendingApprovals() {
        Logger.debug("Start policy 'APPROVALS FOR SESSION' - Locking/Unlocking");

        TransmitSDKXm transmitSDKXm = TransmitSDK.getInstance();
        // Replaces the notifications handler so the approvals session callbacks (new approvals,
        // accept, reject, cancel) come back to this activity.
        transmitSDKXm.setUiHandler(new ApprovalUIHandler(this, this, this, this, this, this));

        launchPolicy(transmitSDKXm.startApprovalsSessionForCurrentSession(new HashMap<>()));
    }

    /**
     * A completed session finishes the screen; a rejected one hides loading, logs the error and
     * goes through onCancelPolicy, which also finishes.
     */
    private void launchPolicy(PromiseFuture<Boolean, AuthenticationError> promiseFuture) {
        promiseFuture.addListener(new ObservableFuture.Listener<Boolean, AuthenticationError>() {
            @Override
            public void onComplete(Boolean result) {
                finishActivity();
            }

            @Override
            public void onReject(AuthenticationError e) {
                hideLoading();

                Logger.error("onReject", e.getErrorCode() + ": " + e.getMessage());
                onCancelPolicy();
            }
        });
    }


    // Manage approvals
    // -------------------------------------------------------------------------------------------

    @Override
    public void onNewApprovals(ApprovalManagementSessionServices approvalServices, List<ManagedMobileApproval> approvals) {
        hideLoading();

        this.approvalServices = approvalServices;

        // The list from the SDK replaces any earlier queue instead of being appended to it.
        this.approvals.clear();
        this.approvals.addAll(approvals);

        if (!this.approvals.isEmpty()) {
            processNextApproval();
        } else {
            // An empty first batch opens the app and finishes at once, without calling
            // finishSession.
            openApp();
            finishActivity();
        }
    }

    private void processNextApproval() {
        // The count is posted before removal, so with 3 queued it posts 3 while the shown one is
        // removed and 2 remain.
        UpdatePendingApprovalsEvent.post(approvals.size());

        if (!approvals.isEmpty()) {
            view.showContent();

            ManagedMobileApproval approval = approvals.remove(0);

            DateTime expiresAt = new DateTime(approval.getApproval().getExpiresAt().getTimeInMillis());
            DateTime now = new DateTime();

            openApprovalScreen(approval);
            // Clears the approval notification, since the approval is now on screen.
            new NotificationHelper(this).remove(NotificationHelper.Type.APPROVAL, "");

            // Already expired approvals are still shown but get no timer.
            if (expiresAt.isAfter(now)) {
                // PeriodType.millis() keeps the whole gap in the millis field: for 90 s a standard
                // period would be 1 min 30 s with getMillis() 0, here it is 90000.
                Period period = new Period(now, expiresAt, PeriodType.millis());
                handler.postDelayed(this, period.getMillis());
            }
        } else {
            // No approvals left: close the approval session after a short delay
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                // A failing finishSession is only logged, so openApp still runs.
                try {
                    approvalServices.finishSession();
                } catch (Exception e) {
                    Logger.error(e);
                }

                openApp();
            }, 100);
        }
    }

    private void openApp() {
        // The extra is read as a Boolean and unboxed here.
        if (parameters.openAppOnFinish)
            startActivity(SplashActivity.launcherIntent(this));
    }


    // Timeout
    // -------------------------------------------------------------------------------------------

    private void stopTimeout() {
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        // Clears any other queued copy of this timer before deciding how to report the timeout.
        stopTimeout();

        if (Wealth.isAppInBackground()) {
            pendingTimeout = true;
        } else {
            // The timed-out approval has already left the queue, so continuing shows the next one.
            AlertDialog.approvalsTimeout(this, this::processNextApproval);
        }
    }


    // Approve
    // -------------------------------------------------------------------------------------------

    @Override
    public void onAccept(ManagedMobileApproval approval) {
        showLoading();
        approvalServices.approve(approval, new HashMap<>()).addListener(new ObservableFuture.Listener<AuthenticationResult, AuthenticationError>() {
            @Override
            public void onComplete(AuthenticationResult result) {
                hideLoading();
                // Cancels the expiry timer so it cannot fire while the success dialog is up.
                stopTimeout();
                SuccessDialog.showApprovalSuccess(dialogDisplayer(), () -> processNextApproval());
            }

            @Override
            public void onReject(AuthenticationError e) {
                hideLoading();

                Logger.error("onReject", e.getErrorCode() + ": " + e.getMessage());

                // Policy errors end the screen; a user cancel leaves the approval shown with its
                // timer running; any other error drops this approval and moves on after the error
                // dialog.
                if (TransmitUtils.isPolicyError(e.getErrorCode())) {
                    finishActivity();
                } else if (e.getErrorCode() != AuthenticationErrorCode.UserCanceled) {
                    stopTimeout();
                    showUnknownError(() -> processNextApproval());
                }
            }
        });
    }


    // Reject
    // -------------------------------------------------------------------------------------------

    @Override
    public void onReject(ManagedMobileApproval approval) {
        // Only asks for confirmation; the deny request is sent from onConfirmRejection.
        RejectDialog.instance(approval, this).display(this);
    }

    @Override
    public void onConfirmRejection(ManagedMobileApproval approval) {
        showLoading();
        // Handles results the same way as onAccept, including the timer and error rules.
        approvalServices.deny(approval).addListener(new ObservableFuture.Listener<Boolean, AuthenticationError>() {
            @Override
            public void onComplete(Boolean result) {
                hideLoading();
                stopTimeout();
                SuccessDialog.showApprovalSuccess(dialogDisplayer(), () -> processNextApproval());
            }

            @Override
            public void onReject(AuthenticationError e) {
                hideLoading();

                Logger.error("onReject", e.getErrorCode() + ": " + e.getMessage());

                if (TransmitUtils.isPolicyError(e.getErrorCode())) {
                    finishActivity();
                } else if (e.getErrorCode() != AuthenticationErrorCode.UserCanceled) {
                    stopTimeout();
                    showUnknownError(() -> processNextApproval());
                }
            }
        });
    }


    // Cancel policy
    // -------------------------------------------------------------------------------------------

    @Override
    public void onCancelPolicy() {
        // Stops the fingerprint listener and the SDK flow before finishing, so neither outlives
        // the screen.
        cancelFingerprintListener();
        TransmitUtils.cancelFlow();

        finishActivity();
    }


    // Notifications
    // -------------------------------------------------------------------------------------------

    public boolean showActivateNotifications() {
        // The activation prompt is offered only while notifications are off on the server.
        return !notificationsActivated;
    }

    public void onActivateNotifications(boolean activate) {
        enableNotifications = activate;
    }

    private void activateNotifications() {
        Logger.debug("Start policy 'SET APPROVAL NOTIFICATION' - Locking/Unlocking");

        TransmitUtils.Parameters parameters = new TransmitUtils.Parameters();
        // The request always sets the flag to true.
        parameters
                .put("pushNotificationForMobileApprovalsEnabled", true)
                .userLanguage();

        TransmitSDK.getInstance().invokePolicy("setApprovalNotificationSetting", parameters.build(), new HashMap<>()).addListener(new ObservableFuture.Listener<AuthenticationResult, AuthenticationError>() {
            @Override
            public void onComplete(AuthenticationResult result) {
                // Calls the base finishActivity directly, bypassing this class's override so the
                // settings check does not run again. The screen closes whether the save succeeds
                // or fails.
                ApprovalsActivity.super.finishActivity();
            }

            @Override
            public void onReject(AuthenticationError e) {
                ApprovalsActivity.super.finishActivity();
            }
        });
    }

    @Override
    protected void finishActivity() {
        // For example, loaded false and then the user accepts activation: false != true, so the
        // setting is saved before finishing.
        if (notificationsActivated != enableNotifications) {
            activateNotifications();
        } else {
            super.finishActivity();
        }
    }


    // Fragments
    // -------------------------------------------------------------------------------------------

    private void openApprovalScreen(ManagedMobileApproval approval) {
        hideLoading();

        // A new fragment is added for each approval shown.
        RegistrationApprovalFragment fragment = RegistrationApprovalFragment.instance();
        fragment.setApproval(approval);

        addFragment(fragment);
    }


    // Life cycle bis
    // -------------------------------------------------------------------------------------------

    @Override
    protected void onResume() {
        super.onResume();

        // Cleared before showing the dialog so a later resume does not show it again.
        if (pendingTimeout) {
            pendingTimeout = false;
            AlertDialog.approvalsTimeout(this, this::processNextApproval);
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the timer so it cannot run against a destroyed activity.
        stopTimeout();
        super.onDestroy();
    }


    // Parameter class
    // -------------------------------------------------------------------------------------------

    @Override
    protected Parameters parametersContainer() {
        return new Parameters();
    }

    /**
     * Holds the intent extras; openAppOnFinish is tied by annotation to EXTRA_OPEN_APP_ON_FINISH
     * and decides whether the launcher screen opens at the end.
     */
    public static class Parameters extends BaseParameters {

        // Constants
        // ---------------------------------------------------------------------------------------

        public static final String EXTRA_OPEN_APP_ON_FINISH = "EXTRA_OPEN_APP_ON_FINISH";


        // Variables
        // ---------------------------------------------------------------------------------------

        @BaseParameters.Parameter(EXTRA_OPEN_APP_ON_FINISH)
        public Boolean openAppOnFinish;


    }


}
