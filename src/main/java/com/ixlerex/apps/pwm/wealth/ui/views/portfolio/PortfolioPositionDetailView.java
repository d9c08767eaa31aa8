/*
 * Shows the detail screen for a single portfolio position and reports button presses to an
 * observer. The base view receives the screen layout, the observer and a fresh ViewContainer whose
 * fields hold that layout's views. initialize is meant to run before updateData: it records the
 * consolidation flag, wires or removes the contact button, and passes the content to gone.
 * updateData swaps the loading layout for the content, then fills either the cash section or the
 * security section depending on position.isCash(). Each advanced-options button carries the
 * Position as its view tag, and onClick reads that tag back to call the observer.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.portfolio;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.app.Wealth;
import com.ixlerex.apps.pwm.wealth.base.BaseView;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Amount;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Position;
import com.ixlerex.apps.pwm.wealth.model.settings.SettingFeature;
import com.ixlerex.apps.pwm.wealth.utils.Logger;

public class PortfolioPositionDetailView extends BaseView<PortfolioPositionDetailView.PortfolioPositionDetailViewObserver, PortfolioPositionDetailView.ViewContainer> implements View.OnClickListener
{
    /**
     * This flag is written by initialize and read by both mapping methods to decide whether the
     * account row appears. It stays false if updateData runs before initialize.
     */
    private boolean isConsolidation;

    public PortfolioPositionDetailView(PortfolioPositionDetailViewObserver observer)
    {
        super(R.layout.screen_portfolio_position_detail, observer, new ViewContainer());
    }

    public void initialize(boolean isConsolidation)
    {
        this.isConsolidation = isConsolidation;

        // The contact button only gets a listener when the MESSAGES feature is enabled. Otherwise
        // it is passed to gone and never wired.
        if (Wealth.features().isEnabled(SettingFeature.FeatureType.MESSAGES))
        {
            ui.buttonContact.setOnClickListener(view -> observer.onContactRelationshipManager());
        }
        else
        {
            gone(ui.buttonContact);
        }

        gone(ui.content);
    }

    /**
     * A null position would throw at isCash(). Each mapping method shows its own section and hides
     * the other one, so a later call with the other kind of position switches sections cleanly.
     */
    public void updateData(Position position)
    {
        gone(ui.layoutLoading);
        visible(ui.content);

        if (position.isCash())
        {
            mapPositionCashData(position);
        }
        else
        {
            mapPositionSecurityData(position);
        }
    }

    private void mapPositionCashData(Position position)
    {
        visible(ui.layoutPositionCash);
        gone(ui.layoutPositionSecurity);

        ui.textCashName.setText(position.getName());
        ui.textCashValuation.setText(position.getValuation());
        ui.textCashQuantity.setText(position.getQuantity());

        // This view is the click listener for both advanced-options buttons. The tag is what lets
        // onClick know which Position was pressed.
        ui.buttonCashAdvancedOptions.setTag(position);
        ui.buttonCashAdvancedOptions.setOnClickListener(this);

        // The account row is made visible and filled only in consolidation mode. Otherwise it is
        // set to View.GONE.
        if (isConsolidation)
        {
            ui.viewCashAccount.setVisibility(View.VISIBLE);
            ui.textCashAccount.setText(position.getAccountName());
        }
        else
        {
            ui.viewCashAccount.setVisibility(View.GONE);
        }
    }

    private void mapPositionSecurityData(Position position)
    {
        visible(ui.layoutPositionSecurity);
        gone(ui.layoutPositionCash);

        ui.textIsinCode.setText(position.getIsin());

        ui.buttonSecurityAdvancedOptions.setTag(position);
        ui.buttonSecurityAdvancedOptions.setOnClickListener(this);

        if (isConsolidation)
        {
            ui.viewSecurityAccount.setVisibility(View.VISIBLE);
            ui.textSecurityAccount.setText(position.getAccountName());
        }
        else
        {
            ui.viewSecurityAccount.setVisibility(View.GONE);
        }

        ui.textMarketPrice.setText(position.getMarketPrice());
        ui.textCost.setText(position.getGrossUnitCost());
        ui.textMarketGainPercent.setText(position.getPlMarket());
        ui.textCurrencyGainPercent.setText(position.getPlCurrency());
        // The total gain's text comes from getPl(), but its colour comes from getPlType(); the
        // text itself is never parsed.
        setColorBySign(ui.textTotalGainPercent, position.getPl(), position.getPlType());

        ui.textQuantity.setText(position.getQuantity());
        ui.textMarketPrice2.setText(position.getMarketPrice());

        // getAccruedInterestInPositionCurrency() is compared with the literal "n/a". If it
        // matches, both the positive and the negative row are set to GONE. If it does not, both
        // text views receive the same string, and their containers' visibility is left untouched.
        if (!"n/a".equals(position.getAccruedInterestInPositionCurrency()))
        {
            ui.textAccruedInterestsPositiveInPositionCurrency.setText(position.getAccruedInterestInPositionCurrency());
            ui.textAccruedInterestsNegativeInPositionCurrency.setText(position.getAccruedInterestInPositionCurrency());
        }
        else
        {
            ui.layoutAccruedInterestsPositiveInPositionCurrency.setVisibility(View.GONE);
            ui.layoutAccruedInterestsNegativeInPositionCurrency.setVisibility(View.GONE);
        }

        ui.textValuation3.setText(position.getValuationAmountInPositionCurrency());
        ui.textTotalCost.setText(position.getTotalCostInPositionCurrency());

        // For example, a quantity of "10" and a unit cost value of 25.5 produce "10 x 25.5". When
        // there is no unit cost value, the description line is hidden instead.
        if (position.grossUnitCostValue() != null)
        {
            ui.textTotalCostDesc.setText(String.format("%s x %s", position.getQuantity(), position.grossUnitCostValue()));
        }
        else
        {
            ui.textTotalCostDesc.setVisibility(View.GONE);
        }

        // marketGain() may be null. In that case setColorByCost writes "n/a" and leaves the colour
        // unchanged.
        setColorByCost(ui.textTotalMarketGain, position.marketGain());

        // textValuation and textValuation3 both show the position-currency valuation, while
        // textValuation2 shows getValuation().
        ui.textValuation.setText(position.getValuationAmountInPositionCurrency());
        ui.textExchangeRate.setText(position.getPositionToAccountExchangeRate());

        ui.textValuation2.setText(position.getValuation());

        // The same "n/a" comparison as above applies here, but it governs only the single
        // account-currency interest row.
        if (!"n/a".equals(position.getAccruedInterestInAccountCurrency()))
        {
            ui.textAccruedInterestsInAccountCurrency.setText(position.getAccruedInterestInAccountCurrency());
        }
        else
        {
            ui.layoutAccruedInterestsInAccountCurrency.setVisibility(View.GONE);
        }

        ui.textTotalCost2.setText(position.getTotalCostInPositionCurrency());
        ui.textTotalMarketGain2.setText(position.getMarketGainInAccountCurrency());
        setColorByCost(ui.textTotalCurrencyGain, position.getCurrencyGainInAccountCurrency());
    }

    /**
     * The text is always set. ZERO and POSITIVE both use the positive colour, and NEGATIVE uses
     * the negative colour. Any other value, including null, keeps whatever colour the view already
     * had.
     */
    private void setColorBySign(TextView textView, String value, Position.PlType plType)
    {
        textView.setText(value);

        if ((plType == Position.PlType.ZERO) || (plType == Position.PlType.POSITIVE))
        {
            textView.setTextColor(color(R.color.positive_number));
        }
        else if (plType == Position.PlType.NEGATIVE)
        {
            textView.setTextColor(color(R.color.negative_number));
        }
    }

    /**
     * A null amount shows "n/a" and leaves the colour unchanged. Otherwise the sign of getValue()
     * picks the colour, with zero counting as positive: 0 is shown in the positive colour and
     * -0.01 in the negative colour.
     */
    private void setColorByCost(TextView textView, Amount value)
    {
        if (value != null)
        {
            textView.setText(value.get());

            if (value.getValue() >= 0)
            {
                textView.setTextColor(color(R.color.positive_number));
            }
            else
            {
                textView.setTextColor(color(R.color.negative_number));
            }
        }
        else
        {
            textView.setText("n/a");
        }
    }

    @Override
    public void onClick(View view)
    {
        try
        {
            Position position = (Position) view.getTag();

            if (position != null)
            {
                observer.onShowAdvanceOptions(position);
            }
        }
        catch (Exception e)
        {
            Logger.error(e);
        }
    }

    /**
     * Each field must match a public field of the same name in the binding class, which fills it
     * on bind and nulls it on unbind. Its id must also exist in screen_portfolio_position_detail.
     */
    public static class ViewContainer
    {
        @BindView(R.id.layout_loading)
        public View layoutLoading;

        @BindView(R.id.layout_content)
        public View content;

        @BindView(R.id.button_contact)
        public View buttonContact;

        // Identity (Security)
        @BindView(R.id.layout_position_security)
        public View layoutPositionSecurity;

        @BindView(R.id.button_security_advanced_options)
        public View buttonSecurityAdvancedOptions;

        @BindView(R.id.view_security_account)
        public View viewSecurityAccount;

        @BindView(R.id.text_account)
        public TextView textSecurityAccount;

        @BindView(R.id.text_isin_code)
        public TextView textIsinCode;

        // Cost and profit & loss
        @BindView(R.id.text_market_price)
        public TextView textMarketPrice;

        @BindView(R.id.text_cost)
        public TextView textCost;

        @BindView(R.id.text_market_gain_percent)
        public TextView textMarketGainPercent;

        @BindView(R.id.text_currency_gain_percent)
        public TextView textCurrencyGainPercent;

        @BindView(R.id.text_total_gain_percent)
        public TextView textTotalGainPercent;

        // Position details
        @BindView(R.id.text_quantity)
        public TextView textQuantity;

        @BindView(R.id.text_market_price_2)
        public TextView textMarketPrice2;

        @BindView(R.id.layout_accrued_interests_positive_position_currency)
        public View layoutAccruedInterestsPositiveInPositionCurrency;

        @BindView(R.id.text_position_currency_accrued_interests_positive)
        public TextView textAccruedInterestsPositiveInPositionCurrency;

        @BindView(R.id.layout_accrued_interests_negative_position_currency)
        public View layoutAccruedInterestsNegativeInPositionCurrency;

        @BindView(R.id.text_position_currency_accrued_interests_negative)
        public TextView textAccruedInterestsNegativeInPositionCurrency;

        @BindView(R.id.text_valuation_3)
        public TextView textValuation3;

        @BindView(R.id.text_total_cost)
        public TextView textTotalCost;

        @BindView(R.id.text_total_cost_desc)
        public TextView textTotalCostDesc;

        @BindView(R.id.text_total_market_gain)
        public TextView textTotalMarketGain;

        // Account details
        @BindView(R.id.text_valuation)
        public TextView textValuation;

        @BindView(R.id.text_exchange_rate)
        public TextView textExchangeRate;

        @BindView(R.id.text_valuation_2)
        public TextView textValuation2;

        @BindView(R.id.layout_accrued_interests_account_currency)
        public View layoutAccruedInterestsInAccountCurrency;

        @BindView(R.id.text_accrued_interests_account_currency)
        public TextView textAccruedInterestsInAccountCurrency;

        @BindView(R.id.text_total_cost_2)
        public TextView textTotalCost2;

        @BindView(R.id.text_total_market_gain_2)
        public TextView textTotalMarketGain2;

        @BindView(R.id.text_total_currency_gain)
        public TextView textTotalCurrencyGain;

        // Identity (Cash)
        @BindView(R.id.layout_position_cash)
        public View layoutPositionCash;

        @BindView(R.id.text_cash_name)
        public TextView textCashName;

        @BindView(R.id.view_cash_account)
        public View viewCashAccount;

        @BindView(R.id.text_cash_account)
        public TextView textCashAccount;

        @BindView(R.id.text_cash_quantity)
        public TextView textCashQuantity;

        @BindView(R.id.text_cash_valuation)
        public TextView textCashValuation;

        @BindView(R.id.button_cash_advanced_options)
        public View buttonCashAdvancedOptions;
    }

    /**
     * The view calls onShowAdvanceOptions only with a non-null Position taken from a button tag.
     * It calls onContactRelationshipManager only when the MESSAGES feature was enabled at
     * initialize.
     */
    public interface PortfolioPositionDetailViewObserver
    {
        void onShowAdvanceOptions(Position position);

        void onContactRelationshipManager();
    }
}
