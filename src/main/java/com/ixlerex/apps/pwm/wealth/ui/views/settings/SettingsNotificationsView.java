/*
 * Drives a notification settings screen: it hides or shows rows, builds one checkable row per
 * account, keeps each row's check state in its ImageView tag, and reports changes to a
 * SettingsNotificationsViewObserver. init runs first and hides everything except the approval row;
 * displayData then stores the model and account list, removes the loading layout and wires the
 * rows. Clicks on account and document-type rows edit the shared SettingsNotificationsModel in
 * place, after which onModelUpdated reconciles the model, redraws every check from it and passes
 * it to onSave. The approval row instead reports its new value straight to onApprovalNotification.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.settings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.app.Wealth;
import com.ixlerex.apps.pwm.wealth.base.BaseView;
import com.ixlerex.apps.pwm.wealth.model.documents.DocumentType;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Account;
import com.ixlerex.apps.pwm.wealth.model.settings.SettingFeature;
import com.ixlerex.apps.pwm.wealth.model.settings.SettingsNotificationsModel;
import com.ixlerex.apps.pwm.wealth.utils.Features;
import com.ixlerex.apps.pwm.wealth.utils.NormalPreferences;

import java.util.ArrayList;
import java.util.List;

public class SettingsNotificationsView extends BaseView<SettingsNotificationsView.SettingsNotificationsViewObserver, SettingsNotificationsView.ViewContainer>  {

    /**
     * Null until displayData runs. Account row listeners receive this same instance at setup, and
     * onModelUpdated reads it through the field.
     */
    private SettingsNotificationsModel settingsModel;
    /**
     * Starts empty until displayData replaces it; validateModel passes it on when it selects every
     * loaded account.
     */
    private List<Account> accountList = new ArrayList<>();

    /**
     * Holds every account row added to accountsContainer, each tagged with its account id.
     * updateCheckBoxes walks this list to redraw the rows after each model change.
     */
    private final List<View> accountLayouts = new ArrayList<>();
    /**
     * Holds the document-type rows, each tagged with its DocumentType.DocType, for the same
     * redraw.
     */
    private final List<View> documentTypeLayouts = new ArrayList<>();

    public SettingsNotificationsView(SettingsNotificationsViewObserver paramObserver) {
        super(R.layout.screen_settings_notifications, paramObserver, new ViewContainer());
    }

    /**
     * Runs the feature checks for publications and messages, then calls
     * showOnlyValidationNotifications, which hides both of those sections anyway, along with all
     * portfolio, account and document-type views. The validation row is the only setting row left
     * visible. Reads ui, so the bound views must already exist.
     */
    public void init() {
        Features features = Wealth.features();

        if(!features.isEnabled(SettingFeature.FeatureType.PUBLICATIONS))
            gone(ui.sectionInvestmentInsightsNewPublication);
        if(!features.isEnabled(SettingFeature.FeatureType.MESSAGES))
            gone(ui.sectionMessagesAlert);

        showOnlyValidationNotifications();
    }

    public void hideLoadingScreen() {
        gone(ui.layoutLoading);
    }

    /**
     * Order matters here. The model must be stored before setupPortfolioNotifications, which reads
     * settingsModel.accountIds to decide each row's initial check. The loading layout is removed
     * and settingsContent is shown before any rows are wired.
     */
    public void displayData(SettingsNotificationsModel settingsModel, List<Account> accountList) {
        this.settingsModel = settingsModel;
        this.accountList = accountList;
        hideLoadingScreen();
        visible(ui.settingsContent);

        setupValidationNotifications();
        setupMessagingNotifications();
        setupPortfolioNotifications(accountList);
        setupInvestmentInsightsNotifications();
    }

    private void setupValidationNotifications() {
        NormalPreferences preferencesProvider = new NormalPreferences();
        // The approval row is wired with the master flag false, so a click only flips its check
        // and forwards the new value to observer.onApprovalNotification; it neither touches
        // settingsModel nor calls onSave. The initial state comes from
        // NormalPreferences.approvalNotifications().
        setupBooleanRow(ui.itemValidationRequests, ui.checkValidationRequests, preferencesProvider.approvalNotifications(), false, observer::onApprovalNotification);
    }

    /**
     * Sets only the approval check image, from outside this class. The observer is not called, so
     * this cannot loop back into onApprovalNotification.
     */
    public void setApprovalNotification(boolean activated) {
        setCheck(ui.checkValidationRequests, activated);
    }

    private void setupMessagingNotifications() {
    }

    /**
     * For each account, inflates a row, tags it with the account id, shows the account name, and
     * checks it when settingsModel.accountIds contains that id. A divider follows each row. An
     * empty list adds nothing.
     */
    private void setupPortfolioNotifications(List<Account> accountList) {
        if(!accountList.isEmpty()) {
            for (Account account : accountList) {
                // The row is inflated unattached, so its tag, text and check are set on the row
                // itself before the explicit addView below; the click listener is attached right
                // after that.
                LinearLayout accountView = (LinearLayout) inflate(R.layout.row_settings_item, ui.accountsContainer, false);
                accountView.setTag(account.getId());

                ((TextView) accountView.findViewById(R.id.row_setting_item_text)).setText(account.getName());

                // The check ImageView gets its own tag of 1 or 0, while the row's tag holds the
                // account id, so the two tags never clash.
                setCheck((ImageView) accountView.findViewById(R.id.row_setting_item_check), settingsModel.accountIds.contains(account.getId()));
                ui.accountsContainer.addView(accountView);
                // The listener captures this model instance directly and edits its accountIds on
                // every click.
                setupAccountLayout(accountView, settingsModel);
                accountLayouts.add(accountView);

                // The divider is inflated with the attach flag set, so it joins accountsContainer
                // without an explicit addView. It is not added to accountLayouts.
                inflate(R.layout.view_horizontal_line_1, ui.accountsContainer, true);
            }
        }
    }

    /**
     * Builds rows the same way as for accounts, but keyed by DocumentType.DocType. The tag holds
     * documentType.getType(), the row shows the label, and the check reflects
     * settingsModel.documentTypes.
     */
    private void setupDocumentNotifications(List<DocumentType> documentTypeList) {
        if(!documentTypeList.isEmpty()) {
            for (DocumentType documentType : documentTypeList) {
                LinearLayout documentTypeView = (LinearLayout) inflate(R.layout.row_settings_item, ui.documentTypeContainer, false);
                documentTypeView.setTag(documentType.getType());

                ((TextView) documentTypeView.findViewById(R.id.row_setting_item_text)).setText(documentType.getLabel());

                setCheck((ImageView) documentTypeView.findViewById(R.id.row_setting_item_check), settingsModel.documentTypes.contains(documentType.getType()));
                ui.documentTypeContainer.addView(documentTypeView);
                setupDocumentTypesLayout(documentTypeView, settingsModel);
                documentTypeLayouts.add(documentTypeView);

                inflate(R.layout.view_horizontal_line_1, ui.documentTypeContainer, true);
            }
        }
    }

    private void setupInvestmentInsightsNotifications() {
    }

    /**
     * Runs after every account or document-type click, and after a boolean toggle on rows wired
     * with the master flag. validateModel may change the portfolio fields or the account
     * selection, updateCheckBoxes redraws all checks from the result, and only then is the model
     * saved. This way the observer receives the reconciled state.
     */
    private void onModelUpdated(boolean isMasterActivation) {
        validateModel(settingsModel, isMasterActivation);
        updateCheckBoxes(settingsModel);

        observer.onSave(settingsModel);
    }

    /**
     * With the master flag set, portfolio notifications drive account selection. When the model
     * reports some portfolio notification on but no account selected, every loaded account is
     * selected; when it reports none on, all accounts are unselected. Without the flag the
     * direction reverses: an account selected while no portfolio notification is on calls
     * selectPortfolioNotifications(true), and no account selected calls it with false. Example:
     * with the flag clear, unchecking the last account takes that final branch.
     */
    private void validateModel(SettingsNotificationsModel settingsNotificationsModel, boolean isMasterActivation) {
        if (isMasterActivation) {
            if (!settingsNotificationsModel.noPortfolioNotificationsActivated() && settingsNotificationsModel.noPortfolioAccountsActivated()) {
                settingsNotificationsModel.selectPortfolioAccounts(accountList);
            } else if (settingsNotificationsModel.noPortfolioNotificationsActivated()) {
                settingsNotificationsModel.unselectPortfolioAccounts();
            }
        } else {
            if (!settingsNotificationsModel.noPortfolioAccountsActivated() && settingsNotificationsModel.noPortfolioNotificationsActivated()) {
                settingsNotificationsModel.selectPortfolioNotifications(true);
            } else if (settingsNotificationsModel.noPortfolioAccountsActivated()) {
                settingsNotificationsModel.selectPortfolioNotifications(false);
            }
        }
    }

    /**
     * Redraws every check from the model, including the dynamic rows. The approval check is not
     * included; it keeps whatever setupBooleanRow or setApprovalNotification last set.
     */
    private void updateCheckBoxes(SettingsNotificationsModel model) {
        setCheck(ui.checkMessagingAlerts, model.messagingAlerts);
        setCheck(ui.checkInvestmentInsightsNewPublication, model.publicationsFinancialViews);
        setCheck(ui.checkPortfolioInvestments, model.portfolioInvestments);
        setCheck(ui.checkPortfolioDeposits, model.portfolioDeposits);
        setCheck(ui.checkPortfolioIncome, model.portfolioIncome);
        setCheck(ui.checkPortfolioSecurities, model.portfolioSecurities);

        for(View accountLayout : accountLayouts) {
            // The row tag is read back through toString so it can be compared with the string ids
            // that the click listener stores in accountIds.
            String accountId = accountLayout.getTag().toString();
            setCheck((ImageView) accountLayout.findViewById(R.id.row_setting_item_check), model.accountIds.contains(accountId));
        }

        for(View docTypeLayout : documentTypeLayouts) {
            // This cast must match the tag set in setupDocumentNotifications, which is a
            // DocumentType.DocType.
            DocumentType.DocType docType = (DocumentType.DocType) docTypeLayout.getTag();
            setCheck((ImageView) docTypeLayout.findViewById(R.id.row_setting_item_check), model.documentTypes.contains(docType));
        }
    }

    public void displayDocumentType(List<DocumentType> documentTypeList) {
    }

    /**
     * Toggles the check from its current tag, so the first click on a row set up with initialValue
     * false checks it and reports true. stateChanged gets the new value on each click, while
     * onModelUpdated(true) runs only when isMasterActivation is set. The initial value is applied
     * after the listener is attached, without calling stateChanged.
     */
    private void setupBooleanRow(View laBarre, ImageView checkView, boolean initialValue, boolean isMasterActivation, StateChanged<Boolean> stateChanged) {
        laBarre.setOnClickListener(clickedView -> {
            if (isCheckSelected(checkView)) {
                setCheck(checkView, false);
                stateChanged.onChange(false);
            } else {
                setCheck(checkView, true);
                stateChanged.onChange(true);
            }
            if (isMasterActivation)
                onModelUpdated(true);
        });

        setCheck(checkView, initialValue);
    }

    /**
     * Toggles the account's check, adds or removes its id in accountIds, then reconciles and saves
     * through onModelUpdated(false). Example: clicking a row whose check tag is 1 unchecks it and
     * removes its id, and updateCheckBoxes then redraws every row from the edited model.
     */
    private void setupAccountLayout(LinearLayout accountLayout, SettingsNotificationsModel settingsModel) {
        accountLayout.setOnClickListener(v -> {
            String accountId = accountLayout.getTag().toString();
            ImageView checkImageView = (ImageView) accountLayout.findViewById(R.id.row_setting_item_check);

            if (isCheckSelected(checkImageView)) {
                setCheck(checkImageView, false);
                settingsModel.accountIds.remove(accountId);
            } else {
                setCheck(checkImageView, true);
                settingsModel.accountIds.add(accountId);
            }

            onModelUpdated(false);
        });
    }

    /**
     * Applies the same toggle to document-type rows, editing settingsModel.documentTypes with the
     * DocType read from the row tag.
     */
    private void setupDocumentTypesLayout(LinearLayout accountLayout, SettingsNotificationsModel settingsModel) {
        accountLayout.setOnClickListener(v -> {
            DocumentType.DocType docType = (DocumentType.DocType) accountLayout.getTag();
            ImageView checkImageView = (ImageView) accountLayout.findViewById(R.id.row_setting_item_check);

            if (isCheckSelected(checkImageView)) {
                setCheck(checkImageView, false);
                settingsModel.documentTypes.remove(docType);
            } else {
                setCheck(checkImageView, true);
                settingsModel.documentTypes.add(docType);
            }

            onModelUpdated(false);
        });
    }

    /**
     * The check state lives in the ImageView tag as Integer 1 or 0, and the image is redrawn from
     * that tag. A null view is ignored.
     */
    private void setCheck(ImageView checkImageView, boolean checked) {
        if (checkImageView != null) {
            checkImageView.setTag(checked ? 1 : 0);
            renderCheck(checkImageView);
        }
    }

    /**
     * A null view or a null tag counts as unchecked. Any other tag must be an Integer or the cast
     * throws, so nothing else may put a tag on these ImageViews.
     */
    private boolean isCheckSelected(ImageView checkImageView) {
        if (checkImageView != null && checkImageView.getTag() != null) {
            int checked = (int) checkImageView.getTag();
            return checked == 1;
        }
        return false;
    }

    /**
     * Picks the on or off drawable through isCheckSelected, which keeps the image in step with the
     * tag that setCheck writes.
     */
    private void renderCheck(ImageView checkImageView) {
        if (checkImageView != null) {
            if (isCheckSelected(checkImageView)) {
                checkImageView.setImageResource(R.drawable.icon_check_grey_on);
            } else {
                checkImageView.setImageResource(R.drawable.icon_check_grey_off);
            }
        }
    }

    /**
     * Holds the views bound from screen_settings_notifications; each annotated id must exist in
     * that layout.
     */
    public static class ViewContainer {
        @BindView(R.id.check_investment_insights_new_publication)
        public ImageView checkInvestmentInsightsNewPublication;

        @BindView(R.id.check_messaging_alerts)
        public ImageView checkMessagingAlerts;

        @BindView(R.id.check_portfolio_deposits)
        public ImageView checkPortfolioDeposits;

        @BindView(R.id.check_portfolio_income)
        public ImageView checkPortfolioIncome;

        @BindView(R.id.check_portfolio_investments)
        public ImageView checkPortfolioInvestments;

        @BindView(R.id.check_portfolio_securities)
        public ImageView checkPortfolioSecurities;

        @BindView(R.id.check_validation_requests)
        public ImageView checkValidationRequests;

        @BindView(R.id.item_investment_insights_new_publication)
        public View itemInvestmentInsightsNewPublication;

        @BindView(R.id.item_messaging_alerts)
        public View itemMessagingAlerts;

        @BindView(R.id.item_portfolio_deposits)
        public View itemPortfolioDeposits;

        @BindView(R.id.item_portfolio_income)
        public View itemPortfolioIncome;

        @BindView(R.id.item_portfolio_investments)
        public View itemPortfolioInvestments;

        @BindView(R.id.item_portfolio_securities)
        public View itemPortfolioSecurities;

        @BindView(R.id.layout_loading)
        public View layoutLoading;

        @BindView(R.id.item_validation_requests)
        public View itemValidationRequests;

        @BindView(R.id.settings_content)
        public View settingsContent;

        @BindView(R.id.section_investment_insights_new_publication)
        public View sectionInvestmentInsightsNewPublication;

        @BindView(R.id.section_messages_alert)
        public View sectionMessagesAlert;

        @BindView(R.id.no_accounts_container)
        public View noAccountsContainer;

        @BindView(R.id.accounts_container)
        public ViewGroup accountsContainer;

        @BindView(R.id.document_type_container)
        public ViewGroup documentTypeContainer;
    }

    /**
     * onSave receives the reconciled model after row clicks, and onApprovalNotification receives
     * the new value of the approval row.
     */
    public interface SettingsNotificationsViewObserver {
        void onSave(SettingsNotificationsModel settingsModel);

        void onApprovalNotification(boolean value);
    }

    /**
     * Hides all portfolio, account, document-type, messaging and publication views.
     * itemValidationRequests and settingsContent are left as they are.
     */
    private void showOnlyValidationNotifications() {
        gone(ui.accountsContainer);
        gone(ui.documentTypeContainer);
        gone(ui.sectionMessagesAlert);
        gone(ui.sectionInvestmentInsightsNewPublication);
        gone(ui.itemMessagingAlerts);
        gone(ui.itemInvestmentInsightsNewPublication);
        gone(ui.itemPortfolioInvestments);
        gone(ui.itemPortfolioDeposits);
        gone(ui.itemPortfolioIncome);
        gone(ui.itemPortfolioSecurities);
        gone(ui.accountsContainer);
        gone(ui.noAccountsContainer);
        gone(ui.documentTypeContainer);
    }

    /**
     * Receives the new boolean value of a toggled row.
     */
    public interface StateChanged<T> {
        void onChange(T value);
    }
}
