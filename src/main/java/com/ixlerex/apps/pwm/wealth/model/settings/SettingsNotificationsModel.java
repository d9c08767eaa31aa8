/*
 * Editable notification preferences: one flag per notification kind, the portfolio accounts those
 * flags cover, and the enabled document types. The list constructor reads NotificationGeneric
 * entries into these fields. Callers change the fields through the public fields or the select and
 * unselect methods, and getSettings writes them back out as a SettingsNotifications list of type
 * codes. copy makes a snapshot whose sets are not shared with the original.
 */
package com.ixlerex.apps.pwm.wealth.model.settings;

import com.ixlerex.apps.pwm.wealth.app.Wealth;
import com.ixlerex.apps.pwm.wealth.model.documents.DocumentType;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Account;
import com.ixlerex.apps.pwm.wealth.utils.Features;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SettingsNotificationsModel {

    /**
     * Of these prefixes, only DOCUMENT is used in this class, where it builds document codes such
     * as "DOCUMENT.LETTER".
     */
    public static class SettingsNotificationType {
        public static final String MESSAGE = "MESSAGE";
        public static final String INVESTMENT_INSIGHTS = "INVESTMENT_INSIGHTS";
        public static final String DOCUMENT = "DOCUMENT";
        public static final String PORTFOLIO = "PORTFOLIO";
    }

    public boolean messagingAlerts = false;
    public boolean publicationsFinancialViews = false;
    public boolean portfolioInvestments = false;
    public boolean portfolioDeposits = false;
    public boolean portfolioIncome = false;
    public boolean portfolioSecurities = false;
    public boolean lockScreenExtended = false;
    /**
     * One account set serves all four portfolio kinds, and getSettings sends the same list with
     * every active kind.
     */
    public Set<String> accountIds = new HashSet<>();
    public Set<DocumentType.DocType> documentTypes = new HashSet<>();

    /**
     * Copies the flags and builds new sets, so adding to or removing from the copy's accountIds or
     * documentTypes does not change the original.
     */
    private SettingsNotificationsModel(SettingsNotificationsModel model) {
        messagingAlerts = model.messagingAlerts;
        publicationsFinancialViews = model.publicationsFinancialViews;
        portfolioInvestments = model.portfolioInvestments;
        portfolioDeposits = model.portfolioDeposits;
        portfolioIncome = model.portfolioIncome;
        portfolioSecurities = model.portfolioSecurities;
        lockScreenExtended = model.lockScreenExtended;
        accountIds = new HashSet<>(model.accountIds);
        documentTypes = new HashSet<>(model.documentTypes);
    }

    public SettingsNotificationsModel(List<NotificationGeneric> generics) {
        accountIds.clear();
        documentTypes.clear();
        // Each entry sets at most one field: the first check that matches, in the order below. An
        // entry whose type matches none of the checks is ignored.
        for (NotificationGeneric generic : generics) {
            if (generic.isSecureCommunication()) {
                messagingAlerts = true;
            } else if (generic.isPublicationFinancialViews()) {
                publicationsFinancialViews = true;
            } else if (generic.isTransactionInvestments()) {
                portfolioInvestments = true;
                // Ids from all four transaction kinds merge into one set: investments with [A] and
                // income with [B] give {A, B}, which getSettings then sends with both kinds.
                addAccountIds(generic.getAccountIds());
            } else if (generic.isTransactionDeposits()) {
                portfolioDeposits = true;
                addAccountIds(generic.getAccountIds());
            } else if (generic.isTransactionIncome()) {
                portfolioIncome = true;
                addAccountIds(generic.getAccountIds());
            } else if (generic.isTransactionSecurities()) {
                portfolioSecurities = true;
                addAccountIds(generic.getAccountIds());
            } else if (generic.isDocument()) {
                // Splits on a literal dot, so "DOCUMENT.LETTER" gives ["DOCUMENT", "LETTER"] and
                // "LETTER" is looked up; a bare "DOCUMENT" has one part and is skipped, and a null
                // from fromCode adds nothing.
                String[] splitted = generic.getType().split("\\.");
                if (splitted.length > 1) {
                    DocumentType.DocType docType = DocumentType.DocType.fromCode(splitted[1]);
                    if (docType != null) {
                        documentTypes.add(docType);
                    }
                }
            }
        }
    }

    public SettingsNotificationsModel copy() {
        return new SettingsNotificationsModel(this);
    }

    private void addAccountIds(List<String> ids) {
        // Adding to a set keeps a repeated id only once.
        accountIds.addAll(ids);
    }

    /**
     * Builds the outgoing list in a fixed order: messages, publications, the four portfolio kinds,
     * then document types. Messages and publications also need their feature enabled in
     * Wealth.features(), so a set flag is left out when its feature is off; portfolio and document
     * entries depend only on this model.
     */
    public SettingsNotifications getSettings() {
        Features features = Wealth.features();
        // A single list snapshot is handed to every portfolio entry, and because it is built from
        // a HashSet its order is unspecified.
        List<String> accountIdsList = new ArrayList<>(accountIds);
        SettingsNotifications notifications = new SettingsNotifications();
        if (features.isEnabled(SettingFeature.FeatureType.MESSAGES) && messagingAlerts) {
            notifications.add(new NotificationGeneral("SECUREMESSAGE"));
        }
        if (features.isEnabled(SettingFeature.FeatureType.PUBLICATIONS) && publicationsFinancialViews) {
            notifications.add(new NotificationGeneral("PUBLICATION.FINANCIAL_VIEWS"));
        }
        if (portfolioInvestments) {
            notifications.add(new NotificationPortfolio("TRANSACTION.INVESTMENTS", accountIdsList));
        }
        if (portfolioDeposits) {
            notifications.add(new NotificationPortfolio("TRANSACTION.DEPOSITS_WITHDRAWALS", accountIdsList));
        }
        if (portfolioIncome) {
            notifications.add(new NotificationPortfolio("TRANSACTION.INCOME_OTHERS", accountIdsList));
        }
        if (portfolioSecurities) {
            notifications.add(new NotificationPortfolio("TRANSACTION.SECURITIES_EVENTS", accountIdsList));
        }
        // Only these five DocType values are written back, each as the DOCUMENT prefix, a dot and
        // the constant's name, so LETTER becomes "DOCUMENT.LETTER".
        if (documentTypes.contains(DocumentType.DocType.BANK_REPORT)) {
            notifications.add(new NotificationGeneral(SettingsNotificationType.DOCUMENT + ".BANK_REPORT"));
        }
        if (documentTypes.contains(DocumentType.DocType.ARCHIVED_DOC)) {
            notifications.add(new NotificationGeneral(SettingsNotificationType.DOCUMENT + ".ARCHIVED_DOC"));
        }
        if (documentTypes.contains(DocumentType.DocType.LETTER)) {
            notifications.add(new NotificationGeneral(SettingsNotificationType.DOCUMENT + ".LETTER"));
        }
        if (documentTypes.contains(DocumentType.DocType.TAX_REPORTING)) {
            notifications.add(new NotificationGeneral(SettingsNotificationType.DOCUMENT + ".TAX_REPORTING"));
        }
        if (documentTypes.contains(DocumentType.DocType.ADVICE)) {
            notifications.add(new NotificationGeneral(SettingsNotificationType.DOCUMENT + ".ADVICE"));
        }
        return notifications;
    }

    public boolean noPortfolioNotificationsActivated() {
        // True when all four portfolio flags are off; the account set is not considered.
        return !portfolioInvestments && !portfolioDeposits && !portfolioIncome && !portfolioSecurities;
    }

    public void selectPortfolioNotifications(boolean selected) {
        // Switches all four portfolio kinds together and leaves accountIds unchanged.
        portfolioInvestments = selected;
        portfolioDeposits = selected;
        portfolioIncome = selected;
        portfolioSecurities = selected;
    }

    public boolean noPortfolioAccountsActivated() {
        // Looks only at the account set and not at the flags.
        return accountIds.isEmpty();
    }

    public void unselectPortfolioAccounts() {
        // The portfolio flags stay as they are, so getSettings can then send active portfolio
        // kinds with an empty account list.
        accountIds.clear();
    }

    public void selectPortfolioAccounts(List<Account> accounts) {
        // Adds each account's id, and ids already present are kept once; nothing is removed, so
        // this extends the current selection rather than replacing it.
        for (Account account : accounts) {
            accountIds.add(account.getId());
        }
    }
}
