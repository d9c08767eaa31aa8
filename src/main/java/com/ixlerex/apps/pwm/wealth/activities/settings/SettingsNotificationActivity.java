/*
 * Settings screen for notification preferences. Loading runs as a chain: accounts from
 * PortfolioApi, then notification settings from SettingsApi, then the Transmit SDK policy that
 * reports the approval-notification setting, and only then the display, followed by a separate
 * document type request. latestModel holds the last settings confirmed by the server, and the view
 * always receives copies, so a failed save can redisplay them. The approval-notification toggle is
 * saved through a Transmit SDK policy and cached in NormalPreferences, while the other settings
 * are saved through SettingsApi behind a saving dialog.
 */
package com.ixlerex.apps.pwm.wealth.activities.settings;

import android.content.Context;
import android.content.Intent;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.api.documents.DocumentApi;
import com.ixlerex.apps.pwm.wealth.api.documents.endpoints.GetDocumentType;
import com.ixlerex.apps.pwm.wealth.api.portfolio.PortfolioApi;
import com.ixlerex.apps.pwm.wealth.api.settings.SettingsApi;
import com.ixlerex.apps.pwm.wealth.app.Wealth;
import com.ixlerex.apps.pwm.wealth.dialog.LoadingDialog;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Account;
import com.ixlerex.apps.pwm.wealth.model.settings.NotificationGeneric;
import com.ixlerex.apps.pwm.wealth.model.settings.SettingFeature;
import com.ixlerex.apps.pwm.wealth.model.settings.SettingsNotificationsModel;
import com.ixlerex.apps.pwm.wealth.statistics.Stats;
import com.ixlerex.apps.pwm.wealth.transmit.handlers.BaseUIHandler;
import com.ixlerex.apps.pwm.wealth.transmit.handlers.NotificationsUIHandler;
import com.ixlerex.apps.pwm.wealth.ui.views.settings.SettingsNotificationsView;
import com.ixlerex.apps.pwm.wealth.utils.Logger;
import com.ixlerex.apps.pwm.wealth.utils.NormalPreferences;
import com.ixlerex.apps.pwm.wealth.utils.TransmitUtils;
import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.AuthenticationResult;
import com.ts.mobile.sdk.TransmitSDK;
import com.ts.mobile.sdk.TransmitSDKXm;
import com.ts.mobile.sdk.util.ObservableFuture;

import java.util.HashMap;
import java.util.List;

/**
 * @see SettingsNotificationsView.SettingsNotificationsViewObserver
 */
public class SettingsNotificationActivity extends SettingsSectionActivity<SettingsNotificationsView> implements SettingsNotificationsView.SettingsNotificationsViewObserver, BaseUIHandler.NotificationUIHandlerCallback
{
    /**
     * Last notification settings confirmed by the server. It is set when loading finishes and
     * replaced only after a successful save.
     */
    private SettingsNotificationsModel latestModel;
    /**
     * Accounts shown with the settings, kept so that the error path of onSave can redisplay them.
     * It is null when the portfolio feature is off.
     */
    private List<Account> accountsList;

    public static Intent intent(Context context)
    {
        return new Intent(context, SettingsNotificationActivity.class);
    }


    @Override
    protected void onInit()
    {
        view.init();
        getAccounts();
    }

    private void getAccounts()
    {
        PortfolioApi.getInstance().getAccounts(new ApiRequest.ClientCallback<List<Account>, RequestError>()
        {
            @Override
            public void success(List<Account> response)
            {
                getNotifications(response);
            }

            @Override
            public void error(RequestError error)
            {
                // The loading screen is hidden here even before a login retry, whereas
                // getNotifications hides it only for errors that do not need a login.
                view.hideLoadingScreen();
                if (error.loginRequired())
                {
                    requestLogin(error.scope(), () -> getAccounts());
                } else
                {
                    showErrorDialog(error);
                }
            }
        });
    }

    /**
     * Receives the accounts so they can be carried through to settingsLoaded, and into the retry
     * lambda if a login is required.
     */
    private void getNotifications(final List<Account> accountsList)
    {
        SettingsApi.getInstance().getSettingsNotifications(new ApiRequest.ClientCallback<List<NotificationGeneric>, RequestError>()
        {
            @Override
            public void success(List<NotificationGeneric> response)
            {
                settingsLoaded(accountsList, response);
            }

            @Override
            public void error(RequestError error)
            {
                if (error.loginRequired())
                {
                    requestLogin(error.scope(), () -> getNotifications(accountsList));
                }
                else
                {
                    view.hideLoadingScreen();
                    showErrorDialog(error);
                }
            }
        });
    }

    private void settingsLoaded(final List<Account> accountsList, final List<NotificationGeneric> response)
    {
        // get the approval value from the notification sdk handler callback
        Logger.debug("Start policy 'GET APPROVAL NOTIFICATION' - Locking/Unlocking");
        TransmitSDKXm sdk = TransmitSDK.getInstance();
        // The UI handler must be installed before the policy is invoked, because
        // NotificationsUIHandler is given this activity as its callback and reports the setting
        // through onNotificationLoaded.
        sdk.setUiHandler(new NotificationsUIHandler(this, this));

        // Nothing is displayed until the policy completes. On rejection, showUnknownError is
        // called and neither list is displayed.
        sdk.invokePolicy("getApprovalNotificationSetting", new TransmitUtils.Parameters().userLanguage().build(), new HashMap<>()).addListener(new ObservableFuture.Listener<AuthenticationResult, AuthenticationError>()
        {
            @Override
            public void onComplete(AuthenticationResult value)
            {
                // accounts are only shown if the portfolio feature is enabled
                if (Wealth.features().isEnabled(SettingFeature.FeatureType.PORTFOLIO))
                {
                    displayNotifications(accountsList, response);
                } else
                {
                    // With the feature off, null is passed instead of the accounts and is also
                    // stored in accountsList.
                    displayNotifications(null, response);
                }
            }

            @Override
            public void onReject(AuthenticationError error)
            {
                showUnknownError();
            }
        });
    }

    @Override
    public void onNotificationLoaded(Boolean value)
    {
        // Caches the approval value reported through the SDK handler while the get policy runs.
        new com.ixlerex.apps.pwm.wealth.utils.NormalPreferences().approvalNotifications(value);
    }

    private void displayNotifications(List<Account> accountsList, List<NotificationGeneric> response)
    {
        this.accountsList = accountsList;
        latestModel = new SettingsNotificationsModel(response);
        // A copy goes to the view so that edits made on screen don't change latestModel until a
        // save succeeds.
        view.displayData(latestModel.copy(), this.accountsList);
        // Document types are requested after the settings are displayed, as a separate call that
        // does not hold up the display.
        getDocumentType();
    }

    private void getDocumentType()
    {
        DocumentApi.getInstance().getDocumentType(new ApiRequest.ClientCallback<GetDocumentType.Result, RequestError>()
        {
            @Override
            public void success(GetDocumentType.Result response)
            {
                // An empty list leaves the document type section as the view already has it.
                if(response.documentTypes.size() > 0)
                {
                    view.displayDocumentType(response.documentTypes);
                }
            }

            @Override
            public void error(RequestError error)
            {
                // Other errors are not reported, and the screen stays usable without document
                // types.
                if (error.loginRequired())
                {
                    requestLogin(error.scope(), () -> getDocumentType());
                }
            }
        });
    }

    @Override
    public void onApprovalNotification(final boolean value)
    {
        Logger.debug("Start policy 'SET APPROVAL NOTIFICATION' - Locking/Unlocking");
        // The new value is sent as pushNotificationForMobileApprovalsEnabled together with the
        // user language. The local cache is updated only when the policy completes.
        TransmitSDK.getInstance().invokePolicy("setApprovalNotificationSetting", new TransmitUtils.Parameters().put("pushNotificationForMobileApprovalsEnabled", value).userLanguage().build(), new HashMap<>()).addListener(new ObservableFuture.Listener<AuthenticationResult, AuthenticationError>()
        {
            @Override
            public void onComplete(AuthenticationResult authenticationResult)
            {
                com.ixlerex.apps.pwm.wealth.utils.NormalPreferences preferences = new com.ixlerex.apps.pwm.wealth.utils.NormalPreferences();
                preferences.approvalNotifications(value);
            }

            @Override
            public void onReject(AuthenticationError authenticationError)
            {
                showUnknownError();
                // On rejection the toggle is set back to !value, the state before the user's
                // change.
                view.setApprovalNotification(!value);
            }
        });
    }

    @Override
    public void onSave(final SettingsNotificationsModel model)
    {
        final LoadingDialog savingDialog = LoadingDialog.newSavingDialog();
        savingDialog.display(this);

        // Only the model's settings are sent here; the approval toggle is saved separately by
        // onApprovalNotification.
        SettingsApi.getInstance().setSettingsNotifications(model.getSettings(), new ApiRequest.ClientCallbackEmpty<RequestError>()
        {
            @Override
            public void success()
            {
                // A copy is stored so that later edits to the model held by the view don't alter
                // the confirmed state.
                latestModel = model.copy();
                savingDialog.close();

                Stats.settingsSave("Notifications");
            }

            @Override
            public void error(RequestError error)
            {
                savingDialog.close();
                if(error.loginRequired())
                {
                    // The dialog is already closed; the retried onSave opens a new one.
                    requestLogin(error.scope(), () -> onSave(model));
                }
                else
                {
                    // restore previous model
                    if(latestModel != null)
                    {
                        // Redisplays the last confirmed settings and requests the document types
                        // again, as displayNotifications does.
                        view.displayData(latestModel.copy(), accountsList);
                        getDocumentType();
                    }

                    showSavingError();
                }
            }
        });
    }

    @Override
    protected String getActionbarTitle()
    {
        return getString(R.string.settings_section_notifications);
    }

    @Override
    protected SettingsNotificationsView viewInstance()
    {
        return new SettingsNotificationsView(this);
    }

}
