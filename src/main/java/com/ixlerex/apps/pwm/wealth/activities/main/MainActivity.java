/*
 * Hosts the main signed-in screen, whose content fragments are opened through a navigation drawer
 * fragment, and routes incoming intents to the matching drawer screen. `initialize` either builds
 * the activity or resets the app when no user is registered, so every field set in
 * `initializeActivity` stays null on the reset path. Intent routing is deferred until the menu
 * reports it is initialized, because every route goes through `menu`; later intents arrive through
 * `onNewIntent`. Each resume re-runs the version, pending-terms and unread-message checks. Event
 * bus subscribers react to login, logout, version-check and foreground events, and the approvals
 * session reports back through `onNewApprovals`.
 */
package com.ixlerex.apps.pwm.wealth.activities.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;

import com.calvetro.androidutils.ExitConfirmation;
import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.activities.approval.ApprovalsActivity;
import com.ixlerex.apps.pwm.wealth.activities.messaging.ConversationActivity;
import com.ixlerex.apps.pwm.wealth.activities.registration.RegistrationLoginActivity;
import com.ixlerex.apps.pwm.wealth.activities.setup.SetupActivity;
import com.ixlerex.apps.pwm.wealth.activities.terms.AcceptTermsAndConditionsActivity;
import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.api.messaging.MessagingApi;
import com.ixlerex.apps.pwm.wealth.api.terms.TermsApi;
import com.ixlerex.apps.pwm.wealth.app.Wealth;
import com.ixlerex.apps.pwm.wealth.base.BaseFragment;
import com.ixlerex.apps.pwm.wealth.base.BaseFragmentActivity;
import com.ixlerex.apps.pwm.wealth.base.BaseParameters;
import com.ixlerex.apps.pwm.wealth.dialog.ErrorDialog;
import com.ixlerex.apps.pwm.wealth.dialog.IxlerexWealthPopup;
import com.ixlerex.apps.pwm.wealth.dialog.SuccessDialog;
import com.ixlerex.apps.pwm.wealth.events.AppInForegroundEvent;
import com.ixlerex.apps.pwm.wealth.events.CheckVersionEvent;
import com.ixlerex.apps.pwm.wealth.events.LoginEvent;
import com.ixlerex.apps.pwm.wealth.events.LogoutEvent;
import com.ixlerex.apps.pwm.wealth.events.SessionExpiredEvent;
import com.ixlerex.apps.pwm.wealth.events.UpdatePendingApprovalsEvent;
import com.ixlerex.apps.pwm.wealth.fragments.documents.DocumentsFragment;
import com.ixlerex.apps.pwm.wealth.fragments.messaging.ConversationListFragment;
import com.ixlerex.apps.pwm.wealth.fragments.navigation.NavigationMenuFragment;
import com.ixlerex.apps.pwm.wealth.fragments.portfolio.PortfolioFragment;
import com.ixlerex.apps.pwm.wealth.fragments.publications.PublicationListFragment;
import com.ixlerex.apps.pwm.wealth.helpers.ActivityHelper;
import com.ixlerex.apps.pwm.wealth.helpers.AppCleanerHelper;
import com.ixlerex.apps.pwm.wealth.helpers.DisclaimerHelper;
import com.ixlerex.apps.pwm.wealth.helpers.TutorialHelper;
import com.ixlerex.apps.pwm.wealth.model.documents.DocumentType;
import com.ixlerex.apps.pwm.wealth.model.menu.MenuItem;
import com.ixlerex.apps.pwm.wealth.model.settings.SettingFeature;
import com.ixlerex.apps.pwm.wealth.model.terms.TermsStatus;
import com.ixlerex.apps.pwm.wealth.notifications.PushNotifications;
import com.ixlerex.apps.pwm.wealth.receivers.NetworkChangeReceiver;
import com.ixlerex.apps.pwm.wealth.security.Security;
import com.ixlerex.apps.pwm.wealth.transmit.handlers.ApprovalUIHandler;
import com.ixlerex.apps.pwm.wealth.transmit.handlers.BaseUIHandler;
import com.ixlerex.apps.pwm.wealth.ui.views.actionbar.ActionbarNavigationView;
import com.ixlerex.apps.pwm.wealth.ui.views.main.MainView;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomTutorialView;
import com.ixlerex.apps.pwm.wealth.utils.Features;
import com.ixlerex.apps.pwm.wealth.utils.IntentRequest;
import com.ixlerex.apps.pwm.wealth.utils.Logger;
import com.ixlerex.apps.pwm.wealth.utils.NormalPreferences;
import com.ixlerex.apps.pwm.wealth.utils.TransmitUtils;
import com.ixlerex.apps.pwm.wealth.utils.VersionChecker;
import com.ts.mobile.sdk.ApprovalManagementSessionServices;
import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.ManagedMobileApproval;
import com.ts.mobile.sdk.TransmitSDK;
import com.ts.mobile.sdk.TransmitSDKXm;
import com.ts.mobile.sdk.util.ObservableFuture;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseFragmentActivity<MainView, ActionbarNavigationView, MainActivity.Parameters> implements ActionbarNavigationView.ActionbarNavigationViewObserver, BaseUIHandler.ApprovalUIHandlerCallback
{
    /**
     * Action strings matched exactly by `isAction` in `processIntent`; an intent with any other
     * action, or none, falls through to the default screen.
     */
    public static final String ACTION_OPEN_DOCUMENT = "ACTION_OPEN_DOCUMENT";
    public static final String ACTION_OPEN_TRANSACTION = "ACTION_OPEN_TRANSACTION";
    public static final String ACTION_OPEN_MESSAGING = "ACTION_OPEN_MESSAGING";
    public static final String ACTION_OPEN_PUBLICATION = "ACTION_OPEN_PUBLICATION";
    public static final String ACTION_OPEN_SETTINGS = "ACTION_OPEN_SETTINGS";
    public static final String ACTION_SUCCESS_REGISTERED = "ACTION_SUCCESS_REGISTERED";

    /**
     * Set only in `initializeActivity`; it decides in `onBackPressed` whether a back press may
     * finish the activity.
     */
    private ExitConfirmation exitConfirmation;
    /**
     * Registered in `initializeActivity`, toggled by pause/resume and unregistered in `onDestroy`;
     * the null checks cover the reset path where it is never created.
     */
    private NetworkChangeReceiver networkChangeReceiver;
    /**
     * Drawer fragment found in `initializeActivity`; every screen change, including intent
     * routing, goes through it.
     */
    private NavigationMenuFragment menu;
    /**
     * Checked on every resume and on each `CheckVersionEvent`.
     */
    private VersionChecker versionChecker;

    /**
     * `CLEAR_TOP` with `SINGLE_TOP` reuses a running instance and delivers the intent to
     * `onNewIntent` instead of stacking a new one; with no action, `processIntent` opens the
     * default screen.
     */
    public static Intent normalIntent(Context context)
    {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        return intent;
    }

    /**
     * Copies the action and extras of another intent so that its routing request survives; a null
     * `from` yields the same intent as `normalIntent`.
     */
    public static Intent fromIntent(Context context, Intent from)
    {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        if (from != null)
        {
            intent.setAction(from.getAction());
            intent.putExtras(from);
        }

        return intent;
    }

    /**
     * The registered action makes `processIntent` show the registration success dialog instead of
     * a screen.
     */
    public static Intent registeredIntent(Context context)
    {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setAction(ACTION_SUCCESS_REGISTERED);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        return intent;
    }

    /**
     * `NEW_TASK` with `CLEAR_TASK` replaces the whole task with a fresh instance, so this intent
     * can be started from a non-activity context; its action routes to settings.
     */
    public static Intent settingsIntent(Context context)
    {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setAction(ACTION_OPEN_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

        return intent;
    }

    /**
     * A reused instance routes the newly delivered intent directly, not the one returned by
     * `getIntent`.
     */
    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);

        processIntent(intent);
    }

    /**
     * Routes the launch intent only now, since `processIntent` needs the drawer to be ready.
     */
    public void onNavigationMenuInitialized()
    {
        processIntent(getIntent());
    }

    /**
     * Does nothing unless a user is registered. Actions that need extras fall through when extras
     * are null; for example, `ACTION_OPEN_MESSAGING` without extras matches no later branch and
     * ends in `openDefaultMenu`.
     */
    private void processIntent(Intent intent)
    {
        if (TransmitUtils.hasUserRegistered())
        {
            Bundle extras = intent.getExtras();
            if (isAction(intent, ACTION_OPEN_SETTINGS))
            {
                menu.openScreen(MenuItem.Type.SETTINGS);
            }
            else if (isAction(intent, ACTION_OPEN_MESSAGING) && (extras != null))
            {
                String contactId = extras.getString(Parameters.EXTRA_CONTACT_ID);

                openConversation(contactId);
            }
            else if (isAction(intent, ACTION_OPEN_TRANSACTION) && (extras != null))
            {
                String transactionId = extras.getString(Parameters.EXTRA_TRANSACTION_ID);

                openTransaction(transactionId);
            }
            else if (isAction(intent, ACTION_OPEN_PUBLICATION) && (extras != null))
            {
                String publicationUrl = extras.getString(Parameters.EXTRA_PUBLICATION_URL);
                String category = extras.getString(Parameters.EXTRA_PUBLICATION_CATEGORY);

                openPublication(publicationUrl, category);
            }
            else if (isAction(intent, ACTION_OPEN_DOCUMENT) && (extras != null))
            {
                // A missing extra gives a null type, which is passed on to
                // `DocumentsFragment.instance` unchanged.
                DocumentType.DocType type = (DocumentType.DocType) extras.getSerializable(Parameters.EXTRA_DOCUMENT_TYPE);

                openDocument(type);
            }
            else if (isAction(intent, ACTION_SUCCESS_REGISTERED))
            {
                showRegisteredSuccessDialog();
            }
            else
            {
                openDefaultMenu();
            }
        }
    }

    /**
     * Without a registered user the app is reset and none of the activity's fields are created.
     */
    @Override
    protected void initialize()
    {
        if (TransmitUtils.hasUserRegistered())
        {
            initializeActivity();
        }
        else
        {
            ActivityHelper.resetApp(this);
        }
    }

    private void initializeActivity()
    {
        // Passes this activity, which implements the actionbar observer interface, so menu and
        // logo taps reach `onOpenMenu` and `onLogo`.
        actionbar.initialize(this);

        exitConfirmation = new ExitConfirmation(this, R.string.android_label_exitConfirmation);

        // Left drawer (menu)
        menu = (NavigationMenuFragment) getSupportFragmentManager().findFragmentById(R.id.left_drawer);
        menu.setDrawerLayout((DrawerLayout) findViewById(R.id.drawer_layout));

        // If the key store is unavailable, an error dialog is shown whose action finishes the
        // activity.
        checkKeyStore();

        versionChecker = new VersionChecker(this, this);

        this.networkChangeReceiver = new NetworkChangeReceiver(this);
        this.networkChangeReceiver.register();

        // Activate approval session if needed
        if (Wealth.sessionManager().isLoggedInLevel1() && !isFromPush(getIntent()))
        {
            refreshPendingApprovals();
        }
        setupPushNotifications();
    }

    private void setupPushNotifications()
    {
        PushNotifications pushNotificationsSetup = new PushNotifications();
        pushNotificationsSetup.register();
    }

    /**
     * Picks the first enabled screen in priority order. Publications need no login level, while
     * portfolio and timeline need level 2. For example, with publications off and portfolio and
     * timeline on but only a level-1 login, neither matches and the menu is opened and locked.
     */
    private void openDefaultMenu()
    {
        Features featureFlags = Wealth.features();
        boolean isLoggedInLevel2 = Wealth.sessionManager().isLoggedInLevel2();

        if (featureFlags.isEnabled(SettingFeature.FeatureType.PUBLICATIONS))
        {
            menu.openScreen(MenuItem.Type.PUBLICATIONS);
        }
        else if (featureFlags.isEnabled(SettingFeature.FeatureType.PORTFOLIO) && isLoggedInLevel2)
        {
            menu.openScreen(MenuItem.Type.PORTFOLIO);
        }
        else if (featureFlags.isEnabled(SettingFeature.FeatureType.TIMELINE) && isLoggedInLevel2)
        {
            menu.openScreen(MenuItem.Type.TIMELINE);
        }
        else
        {
            menu.openAndLockMenu();
        }
    }

    /**
     * Posted 200 ms later on the main looper. The dialog's action starts setup for a result, which
     * is handled in `onActivityResult`.
     */
    private void showRegisteredSuccessDialog()
    {
        // Show the dialog after a short delay
        new Handler(Looper.getMainLooper()).postDelayed(
            () ->
            {
                SuccessDialog.showRegisteredSuccessDialog(dialogDisplayer(),
                    () -> startActivityForResult(SetupActivity.intent(context()), IntentRequest.SETUP_ONBOARDING));
            },
            200);
    }

    public void showTutorial(TutorialHelper tutorial, CustomTutorialView.TutorialListener listener)
    {
        this.view.showTutorial(tutorial, listener);
    }

    private boolean isAction(Intent intent, String action)
    {
        // `TextUtils.equals` treats two nulls as equal and a single null as unequal, and a null
        // intent never matches.
        return (intent != null) && TextUtils.equals(intent.getAction(), action);
    }

    private boolean isFromPush(Intent intent)
    {
        return (intent != null) && intent.hasExtra(Parameters.EXTRA_FROM_PUSH);
    }

    /**
     * The actionbar is always assigned, but its inflated view is added to the toolbar only when
     * the layout contains `app_toolbar`.
     */
    @Override
    protected void setupActionbar(ViewGroup container)
    {
        Toolbar toolbar = (Toolbar) this.view.findViewById(R.id.app_toolbar);
        this.actionbar = actionbarInstance();

        if ((toolbar != null) && (this.actionbar != null))
        {
            setSupportActionBar(toolbar);
            toolbar.addView(this.actionbar.inflate(getLayoutInflater(), container));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Shown after `super.onCreate`, so the activity is already created when the popup appears.
        IxlerexWealthPopup.show(this);
    }

    /**
     * The receiver is disabled while paused and re-enabled in `onResume`, so network changes are
     * ignored in the background.
     */
    @Override
    protected void onPause()
    {
        if (this.networkChangeReceiver != null)
        {
            this.networkChangeReceiver.setEnabled(false);
        }

        super.onPause();
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        if (this.networkChangeReceiver != null)
        {
            this.networkChangeReceiver.setEnabled(true);
        }

        if (this.versionChecker != null)
        {
            this.versionChecker.check();
        }

        // These checks run on every resume, so pending terms or unread messages are picked up
        // after returning from other screens.
        checkNewTermsAndConditions();
        refreshUnreadMessages();
    }

    private void checkNewTermsAndConditions()
    {
        // Runs only with at least a level-1 login. A success result shows a dialog whose action
        // opens the terms acceptance screen for that terms id and URL; errors are ignored.
        if (Wealth.sessionManager().isLoggedInLevel1())
        {
            TermsApi.getInstance().getTermsByStatus(TermsApi.TermsStatusType.PENDING, new ApiRequest.ClientCallback<TermsStatus, RequestError>()
            {
                @Override
                public void success(TermsStatus status)
                {
                    ErrorDialog.showNewTermsError(dialogDisplayer(), () ->
                    {
                        Intent intent = AcceptTermsAndConditionsActivity.intent(context(), status.termsId, status.getUrl());
                        MainActivity.this.startActivity(intent);
                    });
                }

                @Override
                public void error(RequestError error)
                {
                }
            });
        }
    }

    private void checkOnboardingCompleted()
    {
        NormalPreferences normalPreferences = new NormalPreferences();
        // Starts setup only while the onboarding preference is unset; an OK result continues in
        // `onActivityResult`.
        if (!normalPreferences.isOnboardDisplayed())
        {
            startActivityForResult(SetupActivity.intent(this), IntentRequest.SETUP_ONBOARDING);
        }
    }

    private void refreshUnreadMessages()
    {
        if (Wealth.sessionManager().isLoggedInLevel1())
        {
            // Both callbacks are empty, so this only triggers the refresh and ignores its outcome.
            MessagingApi.getInstance().refreshUnreadMessages(new ApiRequest.ClientCallbackEmpty<RequestError>()
            {
                @Override
                public void success()
                {
                }

                @Override
                public void error(RequestError error)
                {
                }
            });
        }
    }

    /**
     * Skipped while the approval screen is active.
     */
    public void refreshPendingApprovals()
    {
        if (!Wealth.isApprovalScreenActive())
        {
            Logger.debug("Start policy 'APPROVALS FOR SESSION' - Locking/Unlocking");

            TransmitSDKXm transmitSdk = TransmitSDK.getInstance();
            // Installs a handler that uses this activity as its callback, so new approvals reach
            // `onNewApprovals`.
            transmitSdk.setUiHandler(new ApprovalUIHandler(this, this, null, null, null, null));

            ObservableFuture<Boolean, AuthenticationError> approvalSessionResult = transmitSdk.startApprovalsSessionForCurrentSession(new HashMap<>());
            approvalSessionResult.addListener(new ObservableFuture.Listener<Boolean, AuthenticationError>()
            {
                @Override
                public void onComplete(Boolean result)
                {
                    Logger.debug("Approvals session finished correctly");
                }

                @Override
                public void onReject(AuthenticationError e)
                {
                    Logger.debug("Failed to start approval session");

                    // When the rejection requires a session, the user is logged out, a level-1
                    // login is requested on the main thread, and this method runs again after that
                    // login.
                    if (TransmitUtils.requiresSession(e))
                    {
                        TransmitUtils.logout(() ->
                            new Handler(Looper.getMainLooper()).post(
                                () -> MainActivity.this.requestLogin(RegistrationLoginActivity.Scope.LEVEL_1,
                                    () -> MainActivity.this.refreshPendingApprovals())));
                    }
                }
            });
        }
    }

    @Override
    public void onNewApprovals(ApprovalManagementSessionServices sessionService, List<ManagedMobileApproval> newApprovals)
    {
        // Posts the count first, even when it is zero.
        UpdatePendingApprovalsEvent.post(newApprovals.size());

        // After 100 ms the session is finished; an exception there is only logged and does not
        // stop the approvals screen from opening when the list is non-empty.
        new Handler(Looper.getMainLooper()).postDelayed(() ->
        {
            try
            {
                sessionService.finishSession();
            }
            catch (Exception e)
            {
                Logger.error(e);
            }

            if (!newApprovals.isEmpty())
            {
                startApprovalsScreen();
            }
        }, 100);
    }

    public void startApprovalsScreen()
    {
        // The `true` argument is passed unchanged to `ApprovalsActivity.intent`.
        startActivity(ApprovalsActivity.intent(this, true));
    }

    @Override
    protected void onDestroy()
    {
        // Unregisters the receiver, clears the pending-logout flag and clears the asset cache
        // folder after the base teardown.
        super.onDestroy();

        if (this.networkChangeReceiver != null)
        {
            this.networkChangeReceiver.unregister();
        }

        Wealth.sessionManager().pendingLogout(false);

        AppCleanerHelper appCleaner = new AppCleanerHelper(this);
        appCleaner.clearAssetCacheFolder();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result from onboarding setup acts: the default screen opens, then a setup
        // success dialog whose action shows the main menu tutorial.
        if ((resultCode == Activity.RESULT_OK) && (requestCode == IntentRequest.SETUP_ONBOARDING))
        {
            openDefaultMenu();
            SuccessDialog.showSetupSuccess(this, () -> showTutorial(TutorialHelper.MAIN_MENU, null));
        }
    }

    private void checkKeyStore()
    {
        if (!Security.isKeyStoreAvailable(this))
        {
            ErrorDialog.showKeyStoreError(this, this::finish);
        }
    }

    /**
     * Static helper that starts the conversation activity from any context; the private
     * `openConversation(String)` opens the conversation list inside the drawer instead.
     */
    public static void openConversation(Context context, String conversationId, String userId)
    {
        Intent intent = ConversationActivity.intent(context, conversationId, userId);
        context.startActivity(intent);
    }

    // region Events
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void onLoginEvent(LoginEvent event)
    {
        // Any login refreshes push registration, unread messages and pending terms; a level of 2
        // or higher also checks onboarding and updates the disclaimer.
        setupPushNotifications();
        refreshUnreadMessages();
        checkNewTermsAndConditions();

        if (event.authenticationLevel() >= 2)
        {
            checkOnboardingCompleted();
            DisclaimerHelper.updateDisclaimer();
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event)
    {
        // A success popup takes precedence over a session-expired popup; after the success dialog,
        // the default screen opens.
        if (event.successPopup)
        {
            SuccessDialog.showLogoutSuccessDialog(this, this::openDefaultMenu);
        }
        else if (event.sessionExpiredPopup)
        {
            // While in background, defer the logout; otherwise notify the session expiry now
            if (Wealth.isAppInBackground())
            {
                // While the app is in the background, the expiry is only flagged, and `onDestroy`
                // clears that flag again.
                Wealth.sessionManager().pendingLogout(true);
            }
            else
            {
                SessionExpiredEvent.post();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void onCheckVersionEvent(CheckVersionEvent event)
    {
        versionChecker.check();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void onAppInForegroundEvent(AppInForegroundEvent event)
    {
        // Posting defers the refresh to a later main-loop pass instead of running it inside event
        // delivery.
        new Handler(Looper.getMainLooper()).post(this::refreshPendingApprovals);
    }

    //endregion

    private void openDocument(DocumentType.DocType type)
    {
        // Each `open…` helper builds the target fragment from the intent's extras and lets the
        // menu open it under the matching menu type.
        DocumentsFragment fragment = DocumentsFragment.instance(type);
        menu.openScreen(fragment, MenuItem.Type.DOCUMENTS);
    }

    private void openTransaction(String transactionId)
    {
        PortfolioFragment fragment = PortfolioFragment.instance(transactionId);
        menu.openScreen(fragment, MenuItem.Type.PORTFOLIO);
    }

    private void openConversation(String contactId)
    {
        ConversationListFragment fragment = ConversationListFragment.instance(contactId);
        menu.openScreen(fragment, MenuItem.Type.MESSAGES);
    }

    private void openPublication(String publicationUrl, String category)
    {
        PublicationListFragment fragment = PublicationListFragment.instance(publicationUrl, category);
        menu.openScreen(fragment, MenuItem.Type.PUBLICATIONS);
    }

    //region Parameters

    public static class Parameters extends BaseParameters
    {
        /**
         * Extra keys read by `processIntent` and `isFromPush`.
         */
        public static final String EXTRA_FROM_PUSH = "EXTRA_FROM_PUSH";
        public static final String EXTRA_DOCUMENT_TYPE = "EXTRA_DOCUMENT_TYPE";
        public static final String EXTRA_TRANSACTION_ID = "EXTRA_TRANSACTION_ID";
        public static final String EXTRA_CONTACT_ID = "EXTRA_CONTACT_ID";
        public static final String EXTRA_PUBLICATION_URL = "EXTRA_PUBLICATION_URL";
        public static final String EXTRA_PUBLICATION_CATEGORY = "EXTRA_PUBLICATION_CATEGORY";
    }
    //endregion

    //region BaseFragmentActivity

    @Override
    protected MainView viewInstance()
    {
        // Factory hooks that the base activity uses to create the view, actionbar and parameters
        // container.
        return new MainView();
    }

    @Override
    protected ActionbarNavigationView actionbarInstance()
    {
        return new ActionbarNavigationView(this);
    }

    @Override
    protected Parameters parametersContainer()
    {
        return new Parameters();
    }

    @Override
    public void onOpenMenu()
    {
        // Actionbar menu taps are forwarded to the drawer fragment.
        this.menu.onOpenMenu();
    }

    @Override
    public void onLogo()
    {
        // A logo tap asks for confirmation before resetting the app.
        ActivityHelper.resetAppConfirmation(this);
    }

    @Override
    protected int fragmentContainerId()
    {
        return R.id.content_frame;
    }

    public void openFragment(BaseFragment<?, ?> fragment, MenuItem.Type menuType)
    {
        // Adds the fragment, then sets the title from the menu type and clears any subtitle left
        // by the previous screen.
        this.addFragment(fragment);

        this.setTitle(getString(menuType.title()));
        this.setSubtitle(null);
    }

    @Override
    public void onBackPressed()
    {
        // An open menu is closed first. Otherwise a non-empty back stack is popped completely,
        // because `null` with `POP_BACK_STACK_INCLUSIVE` removes every entry, so three entries go
        // in one press. Only with an empty stack does the exit confirmation decide whether to
        // finish.
        if (this.menu.isMenuOpen())
        {
            this.menu.closeMenu();
        }
        else
        {
            int count = getSupportFragmentManager().getBackStackEntryCount();

            if (count > 0)
            {
                getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
            else if (exitConfirmation.onBackPressed())
            {
                finish();
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        // A non-null result from the menu is returned as the dispatch result; a null result, or a
        // null `menu` before initialization, falls back to normal dispatch.
        Boolean dispatchEvent = (menu != null) ? menu.processEvent(ev) : null;

        return (dispatchEvent != null) ? dispatchEvent : super.dispatchTouchEvent(ev);
    }
    //endregion
}
