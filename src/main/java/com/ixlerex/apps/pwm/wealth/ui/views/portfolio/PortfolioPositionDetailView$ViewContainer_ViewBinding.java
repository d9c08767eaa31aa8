/*
 * Connects each field of a PortfolioPositionDetailView.ViewContainer to a view inside a given root
 * view, and later clears those fields again. The constructor looks up every view by its layout id
 * with ButterKnife's Utils helpers and writes it straight into the container's public fields.
 * unbind then sets all of those fields back to null. The two steps are one-shot and run in that
 * order: a second unbind throws instead of clearing again. The descriptive strings passed with
 * each id only feed the error message when a lookup fails.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.portfolio;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;

/**
 * The target reference is the only state; it is non-null from construction until unbind, and a
 * null value means the bindings have already been cleared.
 */
public class PortfolioPositionDetailView$ViewContainer_ViewBinding implements Unbinder {
  private PortfolioPositionDetailView.ViewContainer target;

  /**
   * Every lookup is required. If an id is absent from source, ButterKnife throws an
   * IllegalStateException whose message names the field from the string argument. The AsType
   * variants also cast to the given class, so a layout element of the wrong type fails here rather
   * than later. Each lookup is independent, so their order does not matter, but every field set
   * here must exist in ViewContainer and be cleared in unbind.
   */
  public PortfolioPositionDetailView$ViewContainer_ViewBinding(
      PortfolioPositionDetailView.ViewContainer target, View source) {
    this.target = target;

    target.layoutLoading = Utils.findRequiredView(source, R.id.layout_loading, "field 'layoutLoading'");
    target.content = Utils.findRequiredView(source, R.id.layout_content, "field 'content'");
    target.buttonContact = Utils.findRequiredView(source, R.id.button_contact, "field 'buttonContact'");
    target.layoutPositionSecurity = Utils.findRequiredView(source, R.id.layout_position_security, "field 'layoutPositionSecurity'");
    target.buttonSecurityAdvancedOptions = Utils.findRequiredView(source, R.id.button_security_advanced_options, "field 'buttonSecurityAdvancedOptions'");
    target.viewSecurityAccount = Utils.findRequiredView(source, R.id.view_security_account, "field 'viewSecurityAccount'");
    // textSecurityAccount is looked up with the general text_account id, unlike the cash row,
    // which uses text_cash_account, so the layout must keep that id for the security account
    // label.
    target.textSecurityAccount = Utils.findRequiredViewAsType(source, R.id.text_account, "field 'textSecurityAccount'", TextView.class);
    target.textIsinCode = Utils.findRequiredViewAsType(source, R.id.text_isin_code, "field 'textIsinCode'", TextView.class);
    target.textMarketPrice = Utils.findRequiredViewAsType(source, R.id.text_market_price, "field 'textMarketPrice'", TextView.class);
    target.textCost = Utils.findRequiredViewAsType(source, R.id.text_cost, "field 'textCost'", TextView.class);
    target.textMarketGainPercent = Utils.findRequiredViewAsType(source, R.id.text_market_gain_percent, "field 'textMarketGainPercent'", TextView.class);
    target.textCurrencyGainPercent = Utils.findRequiredViewAsType(source, R.id.text_currency_gain_percent, "field 'textCurrencyGainPercent'", TextView.class);
    target.textTotalGainPercent = Utils.findRequiredViewAsType(source, R.id.text_total_gain_percent, "field 'textTotalGainPercent'", TextView.class);
    target.textQuantity = Utils.findRequiredViewAsType(source, R.id.text_quantity, "field 'textQuantity'", TextView.class);
    target.textMarketPrice2 = Utils.findRequiredViewAsType(source, R.id.text_market_price_2, "field 'textMarketPrice2'", TextView.class);
    target.textValuation3 = Utils.findRequiredViewAsType(source, R.id.text_valuation_3, "field 'textValuation3'", TextView.class);
    target.textTotalCost = Utils.findRequiredViewAsType(source, R.id.text_total_cost, "field 'textTotalCost'", TextView.class);
    target.textTotalCostDesc = Utils.findRequiredViewAsType(source, R.id.text_total_cost_desc, "field 'textTotalCostDesc'", TextView.class);
    target.textTotalMarketGain = Utils.findRequiredViewAsType(source, R.id.text_total_market_gain, "field 'textTotalMarketGain'", TextView.class);
    target.textValuation = Utils.findRequiredViewAsType(source, R.id.text_valuation, "field 'textValuation'", TextView.class);
    target.textExchangeRate = Utils.findRequiredViewAsType(source, R.id.text_exchange_rate, "field 'textExchangeRate'", TextView.class);
    target.textValuation2 = Utils.findRequiredViewAsType(source, R.id.text_valuation_2, "field 'textValuation2'", TextView.class);
    target.textTotalCost2 = Utils.findRequiredViewAsType(source, R.id.text_total_cost_2, "field 'textTotalCost2'", TextView.class);
    target.textTotalMarketGain2 = Utils.findRequiredViewAsType(source, R.id.text_total_market_gain_2, "field 'textTotalMarketGain2'", TextView.class);
    target.textTotalCurrencyGain = Utils.findRequiredViewAsType(source, R.id.text_total_currency_gain, "field 'textTotalCurrencyGain'", TextView.class);
    // The cash section's views are bound in the same pass as the security ones, so both sections
    // must be present in the one layout even though only one is shown at a time.
    target.layoutPositionCash = Utils.findRequiredView(source, R.id.layout_position_cash, "field 'layoutPositionCash'");
    target.textCashName = Utils.findRequiredViewAsType(source, R.id.text_cash_name, "field 'textCashName'", TextView.class);
    target.viewCashAccount = Utils.findRequiredView(source, R.id.view_cash_account, "field 'viewCashAccount'");
    target.textCashAccount = Utils.findRequiredViewAsType(source, R.id.text_cash_account, "field 'textCashAccount'", TextView.class);
    target.textCashQuantity = Utils.findRequiredViewAsType(source, R.id.text_cash_quantity, "field 'textCashQuantity'", TextView.class);
    target.textCashValuation = Utils.findRequiredViewAsType(source, R.id.text_cash_valuation, "field 'textCashValuation'", TextView.class);
    target.buttonCashAdvancedOptions = Utils.findRequiredView(source, R.id.button_cash_advanced_options, "field 'buttonCashAdvancedOptions'");
    // Each accrued-interest row has a container view and a text view. The detail view hides the
    // container and fills the text view, so both ids are required.
    target.layoutAccruedInterestsInAccountCurrency = Utils.findRequiredView(source, R.id.layout_accrued_interests_account_currency, "field 'layoutAccruedInterestsInAccountCurrency'");
    target.textAccruedInterestsInAccountCurrency = Utils.findRequiredViewAsType(source, R.id.text_accrued_interests_account_currency, "field 'textAccruedInterestsInAccountCurrency'", TextView.class);
    target.layoutAccruedInterestsPositiveInPositionCurrency = Utils.findRequiredView(source, R.id.layout_accrued_interests_positive_position_currency, "field 'layoutAccruedInterestsPositiveInPositionCurrency'");
    target.textAccruedInterestsPositiveInPositionCurrency = Utils.findRequiredViewAsType(source, R.id.text_position_currency_accrued_interests_positive, "field 'textAccruedInterestsPositiveInPositionCurrency'", TextView.class);
    target.layoutAccruedInterestsNegativeInPositionCurrency = Utils.findRequiredView(source, R.id.layout_accrued_interests_negative_position_currency, "field 'layoutAccruedInterestsNegativeInPositionCurrency'");
    target.textAccruedInterestsNegativeInPositionCurrency = Utils.findRequiredViewAsType(source, R.id.text_position_currency_accrued_interests_negative, "field 'textAccruedInterestsNegativeInPositionCurrency'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before the container's fields are
    // cleared. Any call after the first therefore sees null and throws "Bindings already cleared."
    PortfolioPositionDetailView.ViewContainer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point every container field is null, so any code that still touches ui views for
    // this screen would get a NullPointerException.
    target.layoutLoading = null;
    target.content = null;
    target.buttonContact = null;
    target.layoutPositionSecurity = null;
    target.buttonSecurityAdvancedOptions = null;
    target.viewSecurityAccount = null;
    target.textSecurityAccount = null;
    target.textIsinCode = null;
    target.textMarketPrice = null;
    target.textCost = null;
    target.textMarketGainPercent = null;
    target.textCurrencyGainPercent = null;
    target.textTotalGainPercent = null;
    target.textQuantity = null;
    target.textMarketPrice2 = null;
    target.textValuation3 = null;
    target.textTotalCost = null;
    target.textTotalCostDesc = null;
    target.textTotalMarketGain = null;
    target.textValuation = null;
    target.textExchangeRate = null;
    target.textValuation2 = null;
    target.textTotalCost2 = null;
    target.textTotalMarketGain2 = null;
    target.textTotalCurrencyGain = null;
    target.layoutPositionCash = null;
    target.textCashName = null;
    target.viewCashAccount = null;
    target.textCashAccount = null;
    target.textCashQuantity = null;
    target.textCashValuation = null;
    target.buttonCashAdvancedOptions = null;
    target.layoutAccruedInterestsInAccountCurrency = null;
    target.textAccruedInterestsInAccountCurrency = null;
    target.layoutAccruedInterestsPositiveInPositionCurrency = null;
    target.textAccruedInterestsPositiveInPositionCurrency = null;
    target.layoutAccruedInterestsNegativeInPositionCurrency = null;
    target.textAccruedInterestsNegativeInPositionCurrency = null;
  }
}
