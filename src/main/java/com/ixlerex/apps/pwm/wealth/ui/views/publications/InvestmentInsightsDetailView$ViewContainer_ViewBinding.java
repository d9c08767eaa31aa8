/*
 * Looks up the detail screen's views inside an inflated root view, stores them in the public
 * fields of a ViewContainer holder, and later clears those fields. The constructor resolves every
 * field once and keeps the holder. unbind then nulls the same fields and forgets the holder. Each
 * binding can be unbound only once, because a second call finds the holder already cleared and
 * throws.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.publications;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomTabButton;
import com.ixlerex.apps.pwm.wealth.ui.widgets.charts.markets.MarketChart;

/**
 * Fills and clears every field of ViewContainer. Each field in the holder must have one assignment
 * in the constructor and one reset in unbind, or it stays unset or keeps a stale view.
 */
public class InvestmentInsightsDetailView$ViewContainer_ViewBinding implements Unbinder {

  /**
   * Non-null from construction until unbind. The null value afterwards is how a repeated unbind is
   * detected.
   */
  private InvestmentInsightsDetailView.ViewContainer target;

  /**
   * The source is the root of the inflated layout. findRequiredView returns a plain View, while
   * findRequiredViewAsType also casts to the holder's declared type. The quoted field text appears
   * in the library's error if the id is absent from the layout.
   */
  public InvestmentInsightsDetailView$ViewContainer_ViewBinding(InvestmentInsightsDetailView.ViewContainer target,
      View source) {
    this.target = target;

    target.layoutLoading = Utils.findRequiredView(source, R.id.layout_loading, "field 'layoutLoading'");
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    target.layoutSections = Utils.findRequiredViewAsType(source, R.id.layout_sections, "field 'layoutSections'", LinearLayout.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.layoutAsset = Utils.findRequiredView(source, R.id.layout_asset, "field 'layoutAsset'");
    target.layoutPosition = Utils.findRequiredView(source, R.id.layout_position, "field 'layoutPosition'");
    target.layoutMarketData = Utils.findRequiredView(source, R.id.layout_market_data, "field 'layoutMarketData'");
    target.assetName = Utils.findRequiredViewAsType(source, R.id.asset_name, "field 'assetName'", TextView.class);
    target.buttonContact = Utils.findRequiredView(source, R.id.button_contact, "field 'buttonContact'");
    target.labelPreviousClose = Utils.findRequiredViewAsType(source, R.id.label_previous_close, "field 'labelPreviousClose'", TextView.class);
    target.textPreviousClose = Utils.findRequiredViewAsType(source, R.id.text_previous_close, "field 'textPreviousClose'", TextView.class);
    target.labelTarget = Utils.findRequiredViewAsType(source, R.id.label_target, "field 'labelTarget'", TextView.class);
    target.textTarget = Utils.findRequiredViewAsType(source, R.id.text_target, "field 'textTarget'", TextView.class);
    target.textUpside = Utils.findRequiredViewAsType(source, R.id.text_upside, "field 'textUpside'", TextView.class);
    // The layout id here is not_holding but the field is notHoldings, so renaming either one means
    // editing this line, the holder annotation and the layout together.
    target.notHoldings = Utils.findRequiredView(source, R.id.not_holding, "field 'notHoldings'");
    target.textQuantity = Utils.findRequiredViewAsType(source, R.id.text_quantity, "field 'textQuantity'", TextView.class);
    target.textValuation = Utils.findRequiredViewAsType(source, R.id.text_valuation, "field 'textValuation'", TextView.class);
    target.textPl = Utils.findRequiredViewAsType(source, R.id.text_pl, "field 'textPl'", TextView.class);
    target.textPlMarket = Utils.findRequiredViewAsType(source, R.id.text_pl_market, "field 'textPlMarket'", TextView.class);
    target.textPlCurrency = Utils.findRequiredViewAsType(source, R.id.text_pl_currency, "field 'textPlCurrency'", TextView.class);
    target.marketLoading = Utils.findRequiredView(source, R.id.market_loading, "field 'marketLoading'");
    // The MarketChart and CustomTabButton fields are cast to the app's own widget classes, so the
    // layout must declare those exact types at these ids.
    target.marketChart = Utils.findRequiredViewAsType(source, R.id.market_chart, "field 'marketChart'", MarketChart.class);
    target.chartTabs = Utils.findRequiredViewAsType(source, R.id.chart_tabs, "field 'chartTabs'", CustomTabButton.class);
    target.marketChartLayout = Utils.findRequiredView(source, R.id.market_chart_layout, "field 'marketChartLayout'");
  }

  /**
   * Releases the holder's references to the views of the discarded layout, so that the holder no
   * longer points at them.
   */
  @Override public void unbind() {
    InvestmentInsightsDetailView.ViewContainer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so even if a later step failed, a second unbind
    // call would still be rejected.
    this.target = null;

    target.layoutLoading = null;
    target.container = null;
    target.layoutSections = null;
    target.scroll = null;
    target.title = null;
    target.content = null;
    target.time = null;
    target.layoutAsset = null;
    target.layoutPosition = null;
    target.layoutMarketData = null;
    target.assetName = null;
    target.buttonContact = null;
    target.labelPreviousClose = null;
    target.textPreviousClose = null;
    target.labelTarget = null;
    target.textTarget = null;
    target.textUpside = null;
    target.notHoldings = null;
    target.textQuantity = null;
    target.textValuation = null;
    target.textPl = null;
    target.textPlMarket = null;
    target.textPlCurrency = null;
    target.marketLoading = null;
    target.marketChart = null;
    target.chartTabs = null;
    target.marketChartLayout = null;
  }
}
