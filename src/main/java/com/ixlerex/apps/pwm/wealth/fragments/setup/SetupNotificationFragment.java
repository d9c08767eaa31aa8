/*
 * Setup page offering notification categories, all pre-checked, and saving server notification
 * settings built from the checked items. initialize builds the options from feature flags without
 * any network call. The first reload loads the user's accounts and saves the defaults silently.
 * Each later toggle sends the full set again with a loading dialog. The accounts are cached in a
 * field, and the portfolio notifications cover every cached account id.
 */
package com.ixlerex.apps.pwm.wealth.fragments.setup;

import androidx.fragment.app.Fragment;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.api.portfolio.PortfolioApi;
import com.ixlerex.apps.pwm.wealth.api.settings.SettingsApi;
import com.ixlerex.apps.pwm.wealth.app.Wealth;
import com.ixlerex.apps.pwm.wealth.dialog.LoadingDialog;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Account;
import com.ixlerex.apps.pwm.wealth.model.settings.NotificationGeneral;
import com.ixlerex.apps.pwm.wealth.model.settings.NotificationPortfolio;
import com.ixlerex.apps.pwm.wealth.model.settings.SettingFeature;
import com.ixlerex.apps.pwm.wealth.model.settings.SettingsNotifications;
import com.ixlerex.apps.pwm.wealth.model.setup.SetupSave;
import com.ixlerex.apps.pwm.wealth.model.setup.SetupValue;
import com.ixlerex.apps.pwm.wealth.ui.views.setup.SetupChildView;
import com.ixlerex.apps.pwm.wealth.utils.Features;

import java.util.ArrayList;
import java.util.List;

public class SetupNotificationFragment
        extends SetupFragment<SetupChildView> implements SetupChildView.SetupChildViewObserver {

    /**
     * Null means the accounts are not loaded yet. The field is set on the first successful load
     * and reused afterwards; after a failed load it stays null, so the next reload tries again.
     */
    private List<Account> accounts = null;

    /**
     * Static factory method for this fragment.
     */
    public static Fragment instance() {
        return new SetupNotificationFragment();
    }

    @Override
    protected SetupChildView viewInstance() {
        return new SetupChildView(this);
    }

    @Override
    public void onValueSelect(SetupValue value) {
        // Any toggle resends the complete setting built from every checked item, not just the
        // changed one.
        prepareSaveNotificationSetting(true);
    }

    @Override
    public List<SetupValue> getValues() {
        return view != null ? view.getValues() : new ArrayList<SetupValue>();
    }

    @Override
    public void reload() {
        // Next is always allowed here; the defaults are saved in the background instead.
        enableNext(true);

        // The automatic silent save happens only until the accounts are cached, so later reloads
        // do not overwrite the user's choices.
        if (accounts == null) {
            prepareSaveNotificationSetting(false);
        }
    }

    @Override
    protected void initialize() {
        view.initialize(R.drawable.setup_notifications_android, R.string.setup_notification_title, 0);

        fillData();
    }

    private void fillData() {
        List<SetupValue> values = new ArrayList<>();
        Features features = Wealth.features();

        // Notification Investment insight
        if (features.isEnabled(SettingFeature.FeatureType.PUBLICATIONS)) {
            // The string ids are internal keys that saveNotificationSetting matches to decide
            // which notifications to send.
            values.add(new SetupValue("INVESTMENT_INSIGHTS",
                    getString(R.string.settings_menu_otherNotifications_investmentInsights),
                    getString(R.string.setup_notification_investmentInsight_message), true));
        }

        // Section Messages
        if (features.isEnabled(SettingFeature.FeatureType.MESSAGES)) {
            values.add(new SetupValue("MESSAGE", getString(R.string.settings_menu_otherNotifications_messages), getString(R.string.setup_notification_secureMessage_message), true));
        }

        // Section Portfolio
        values.add(new SetupValue("PORTFOLIO", getString(R.string.settings_menu_portfolioNotifications_title), getString(R.string.setup_notification_portfolio_message), true));

        // Section Document
        if (features.isEnabled(SettingFeature.FeatureType.DOCUMENTS_ADVICES) ||
            features.isEnabled(SettingFeature.FeatureType.DOCUMENTS_REPORTS) ||
            features.isEnabled(SettingFeature.FeatureType.DOCUMENTS_TAX) ||
            features.isEnabled(SettingFeature.FeatureType.DOCUMENTS_LETTERS)) {
            // The document option appears when at least one of the four document features is
            // enabled.
            values.add(new SetupValue("DOCUMENT", getString(R.string.navigationMenu_documents), getString(R.string.setup_notification_document_message), true));
        }

        // PORTFOLIO is always present, so the list has one to four items, all checked at first.
        view.fillData(values, SetupSave.SetupSelectType.MULTI);
    }

    /**
     * Loads the accounts if they are not known yet, then saves the notification settings.
     * The loading dialog is only shown when requested.
     */
    private void prepareSaveNotificationSetting(boolean isShowInfinitLoading) {
        // The dialog object is always created but displayed only on request. When it is not
        // displayed, null is passed down, so the callbacks skip closing it.
        LoadingDialog loadingDialog = LoadingDialog.newEmptyDialog();
        if (isShowInfinitLoading) {
            loadingDialog.display(this);
        }

        if (accounts != null) {
            // With accounts already cached, no account request is made.
            checkFeatureInvestmentInsights(isShowInfinitLoading ? loadingDialog : null);
        } else {
            PortfolioApi.getInstance().getAccounts(new ApiRequest.ClientCallback<List<Account>, RequestError>() {
                @Override
                public void success(List<Account> object) {
                    // The accounts are cached before saving because saveNotificationSetting reads
                    // them from the field.
                    accounts = object;

                    checkFeatureInvestmentInsights(isShowInfinitLoading ? loadingDialog : null);
                }

                @Override
                public void error(RequestError object) {
                    // When the silent load fails, the error dialog still appears and accounts
                    // stays null.
                    if (isShowInfinitLoading) {
                        loadingDialog.close();
                    }
                    showErrorDialog(object);
                }
            });
        }
    }

    private void checkFeatureInvestmentInsights(final LoadingDialog loadingDialog) {
        if (isInvestmentInsightsChecked()) {
            saveNotificationSetting(loadingDialog);
        } else {
            saveNotificationSetting(loadingDialog);
        }
    }

    private boolean isInvestmentInsightsChecked() {
        List<SetupValue> values = getValues();
        for (SetupValue item : values) {
            if ("INVESTMENT_INSIGHTS".equals(item.id) && item.isChecked) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds one SettingsNotifications from the current checked items and sends it as a whole. It
     * must run only after accounts is set, because the loop below reads it.
     */
    private void saveNotificationSetting(LoadingDialog loadingDialog) {
        List<SetupValue> values = getValues();

        SettingsNotifications settingsNotifications = new SettingsNotifications();

        // Accounts
        List<String> accountId = new ArrayList<>();
        // Every account id is collected, so the portfolio notifications apply to all of the user's
        // accounts.
        for (Account item : accounts) {
            accountId.add(item.getId());
        }

        Features features = Wealth.features();

        // Unchecked items add nothing, so the sent setting holds only the checked categories.
        // Example: with MESSAGES enabled and MESSAGE and PORTFOLIO checked, it holds one general
        // entry plus four portfolio entries, five in all.
        for (SetupValue item : values) {
            // Feature: Message
            if (features.isEnabled(SettingFeature.FeatureType.MESSAGES) &&
                    "MESSAGE".equals(item.id) && item.isChecked) {
                // The feature flag is checked again here, so a checked MESSAGE item counts only
                // while MESSAGES is enabled.
                NotificationGeneral notificationGeneral = new NotificationGeneral("SECUREMESSAGE");
                settingsNotifications.add(notificationGeneral);
            }
            else if (features.isEnabled(SettingFeature.FeatureType.PUBLICATIONS) &&
                   "INVESTMENT_INSIGHTS".equals(item.id) && item.isChecked) {
                // INVESTMENT_INSIGHTS likewise counts only while PUBLICATIONS is enabled.
                NotificationGeneral notificationGeneral = new NotificationGeneral("PUBLICATION.FINANCIAL_VIEWS");
                settingsNotifications.add(notificationGeneral);
            }
            else if ("PORTFOLIO".equals(item.id) && item.isChecked) {
                // Each of the four transaction notification types gets the same list of account
                // ids.
                NotificationPortfolio notificationPortfolio1 = new NotificationPortfolio("TRANSACTION.INVESTMENTS", accountId);
                settingsNotifications.add(notificationPortfolio1);

                NotificationPortfolio notificationPortfolio2 = new NotificationPortfolio("TRANSACTION.DEPOSITS_WITHDRAWALS", accountId);
                settingsNotifications.add(notificationPortfolio2);

                NotificationPortfolio notificationPortfolio3 = new NotificationPortfolio("TRANSACTION.INCOME_OTHERS", accountId);
                settingsNotifications.add(notificationPortfolio3);

                NotificationPortfolio notificationPortfolio4 = new NotificationPortfolio("TRANSACTION.SECURITIES_EVENTS", accountId);
                settingsNotifications.add(notificationPortfolio4);
            }
            else if ("DOCUMENT".equals(item.id) && item.isChecked) {
                // All four document notification types are added together, whichever single
                // document feature caused the option to appear.
                NotificationGeneral notificationGeneral1 = new NotificationGeneral("DOCUMENT.BANK_REPORT");
                settingsNotifications.add(notificationGeneral1);

                NotificationGeneral notificationGeneral2 = new NotificationGeneral("DOCUMENT.LETTER");
                settingsNotifications.add(notificationGeneral2);

                NotificationGeneral notificationGeneral3 = new NotificationGeneral("DOCUMENT.TAX_REPORTING");
                settingsNotifications.add(notificationGeneral3);

                NotificationGeneral notificationGeneral4 = new NotificationGeneral("DOCUMENT.ADVICE");
                settingsNotifications.add(notificationGeneral4);
            }
        }

        // When a dialog was passed in, it is closed on both outcomes; a failure also shows the
        // error dialog.
        SettingsApi.getInstance().setSettingsNotifications(settingsNotifications, new ApiRequest.ClientCallbackEmpty<RequestError>() {
            @Override
            public void success() {
                if (loadingDialog != null) {
                    loadingDialog.close();
                }
            }

            @Override
            public void error(RequestError object) {
                if (loadingDialog != null) {
                    loadingDialog.close();
                }
                showErrorDialog(object);
            }
        });
    }
}
