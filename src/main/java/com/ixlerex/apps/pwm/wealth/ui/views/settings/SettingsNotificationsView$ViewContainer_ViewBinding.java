/*
 * Looks up each view that SettingsNotificationsView.ViewContainer needs inside the given source
 * view, stores it in the matching public field, and clears those same fields again on unbind. The
 * constructor is the only place the fields are filled, and unbind may follow it exactly once,
 * because a second call throws. Every lookup is required, so the layout passed as source must
 * contain every id listed below. The typed lookups also require the found view to be an ImageView
 * or a ViewGroup, as shown.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.settings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;

public class SettingsNotificationsView$ViewContainer_ViewBinding implements Unbinder {
  /**
   * Holds the container from construction until unbind. unbind sets it to null, which is how a
   * repeated unbind call is detected.
   */
  private SettingsNotificationsView.ViewContainer target;

  public SettingsNotificationsView$ViewContainer_ViewBinding(SettingsNotificationsView.ViewContainer target,
      View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the quoted field when the id is
    // missing from source, so a layout without one of these ids fails here rather than with a
    // later null pointer. The quoted text is used only in that message.
    target.settingsContent = Utils.findRequiredView(source, R.id.settings_content, "field 'settingsContent'");
    // The typed variant also casts the found view and fails when the view under accounts_container
    // is not a ViewGroup. The ImageView lookups below work the same way.
    target.accountsContainer = Utils.findRequiredViewAsType(source, R.id.accounts_container, "field 'accountsContainer'", ViewGroup.class);
    target.noAccountsContainer = Utils.findRequiredView(source, R.id.no_accounts_container, "field 'noAccountsContainer'");
    target.itemPortfolioInvestments = Utils.findRequiredView(source, R.id.item_portfolio_investments, "field 'itemPortfolioInvestments'");
    target.itemPortfolioDeposits = Utils.findRequiredView(source, R.id.item_portfolio_deposits, "field 'itemPortfolioDeposits'");
    target.itemPortfolioIncome = Utils.findRequiredView(source, R.id.item_portfolio_income, "field 'itemPortfolioIncome'");
    target.itemPortfolioSecurities = Utils.findRequiredView(source, R.id.item_portfolio_securities, "field 'itemPortfolioSecurities'");
    target.checkPortfolioInvestments = Utils.findRequiredViewAsType(source, R.id.check_portfolio_investments, "field 'checkPortfolioInvestments'", ImageView.class);
    target.checkPortfolioDeposits = Utils.findRequiredViewAsType(source, R.id.check_portfolio_deposits, "field 'checkPortfolioDeposits'", ImageView.class);
    target.checkPortfolioIncome = Utils.findRequiredViewAsType(source, R.id.check_portfolio_income, "field 'checkPortfolioIncome'", ImageView.class);
    target.checkPortfolioSecurities = Utils.findRequiredViewAsType(source, R.id.check_portfolio_securities, "field 'checkPortfolioSecurities'", ImageView.class);
    target.layoutLoading = Utils.findRequiredView(source, R.id.layout_loading, "field 'layoutLoading'");
    target.documentTypeContainer = Utils.findRequiredViewAsType(source, R.id.document_type_container, "field 'documentTypeContainer'", ViewGroup.class);
    target.itemValidationRequests = Utils.findRequiredView(source, R.id.item_validation_requests, "field 'itemValidationRequests'");
    target.checkValidationRequests = Utils.findRequiredViewAsType(source, R.id.check_validation_requests, "field 'checkValidationRequests'", ImageView.class);
    target.sectionMessagesAlert = Utils.findRequiredView(source, R.id.section_messages_alert, "field 'sectionMessagesAlert'");
    target.itemMessagingAlerts = Utils.findRequiredView(source, R.id.item_messaging_alerts, "field 'itemMessagingAlerts'");
    target.checkMessagingAlerts = Utils.findRequiredViewAsType(source, R.id.check_messaging_alerts, "field 'checkMessagingAlerts'", ImageView.class);
    target.sectionInvestmentInsightsNewPublication = Utils.findRequiredView(source, R.id.section_investment_insights_new_publication, "field 'sectionInvestmentInsightsNewPublication'");
    target.itemInvestmentInsightsNewPublication = Utils.findRequiredView(source, R.id.item_investment_insights_new_publication, "field 'itemInvestmentInsightsNewPublication'");
    target.checkInvestmentInsightsNewPublication = Utils.findRequiredViewAsType(source, R.id.check_investment_insights_new_publication, "field 'checkInvestmentInsightsNewPublication'", ImageView.class);
  }

  /**
   * Releases every view reference the constructor set, so the container no longer keeps the view
   * tree reachable. Fields are cleared in the same order they were filled.
   */
  @Override
  public void unbind() {
    SettingsNotificationsView.ViewContainer target = this.target;
    // After the first unbind target is null, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingsContent = null;
    target.accountsContainer = null;
    target.noAccountsContainer = null;
    target.itemPortfolioInvestments = null;
    target.itemPortfolioDeposits = null;
    target.itemPortfolioIncome = null;
    target.itemPortfolioSecurities = null;
    target.checkPortfolioInvestments = null;
    target.checkPortfolioDeposits = null;
    target.checkPortfolioIncome = null;
    target.checkPortfolioSecurities = null;
    target.layoutLoading = null;
    target.documentTypeContainer = null;
    target.itemValidationRequests = null;
    target.checkValidationRequests = null;
    target.sectionMessagesAlert = null;
    target.itemMessagingAlerts = null;
    target.checkMessagingAlerts = null;
    target.sectionInvestmentInsightsNewPublication = null;
    target.itemInvestmentInsightsNewPublication = null;
    target.checkInvestmentInsightsNewPublication = null;
  }
}
