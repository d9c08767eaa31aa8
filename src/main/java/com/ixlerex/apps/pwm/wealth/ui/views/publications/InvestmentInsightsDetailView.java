/*
 * Shows one publication in detail: a header, an asset price block, the user's position or a
 * not-holding notice, an optional market chart, and HTML sections, and reports taps to an
 * observer. The view uses a fixed layout whose views live in a ViewContainer. initialize wires or
 * hides the contact button depending on a feature flag. displayPublication fills the header and
 * content and, for a quotable publication, shows the market block with its loader on.
 * displayMarketData then builds the chart tabs, loadingMarketData(false) hides that loader, and
 * hideLoading swaps the full-screen loader for the content. A tab tap reaches the observer through
 * onChangeChartType, and the chosen type is applied back with setChartType.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.publications;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.app.Wealth;
import com.ixlerex.apps.pwm.wealth.base.BaseView;
import com.ixlerex.apps.pwm.wealth.formatters.DateFormat;
import com.ixlerex.apps.pwm.wealth.model.markets.Instrument;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Position;
import com.ixlerex.apps.pwm.wealth.model.publication.MetadataAsset;
import com.ixlerex.apps.pwm.wealth.model.publication.MetadataPosition;
import com.ixlerex.apps.pwm.wealth.model.publication.Publication;
import com.ixlerex.apps.pwm.wealth.model.publication.PublicationMetadata;
import com.ixlerex.apps.pwm.wealth.model.settings.SettingFeature;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomTabButton;
import com.ixlerex.apps.pwm.wealth.ui.widgets.charts.markets.MarketChart;

public class InvestmentInsightsDetailView extends BaseView<InvestmentInsightsDetailView.InvestmentInsightsDetailViewObserver, InvestmentInsightsDetailView.ViewContainer> {

    /**
     * Passes the screen layout, the observer and a new, empty ViewContainer to the base class,
     * which takes all three for the base class's use.
     */
    public InvestmentInsightsDetailView(InvestmentInsightsDetailViewObserver observer) {
        super(R.layout.screen_publication_investment_insights_detail, observer, new ViewContainer());
    }

    @Override
    public void initialize() {
        // With the MESSAGES feature off, the button is hidden and never gets a listener, so
        // onContactRelationshipManager cannot fire.
        if (Wealth.features().isEnabled(SettingFeature.FeatureType.MESSAGES)) {
            ui.buttonContact.setOnClickListener(v -> observer.onContactRelationshipManager());

        } else {
            gone(ui.buttonContact);
        }
    }

    /**
     * Reveals the content container and removes the loader; the two are swapped together so only
     * one is visible.
     */
    public void hideLoading() {
        visible(ui.container);
        gone(ui.layoutLoading);
    }

    /**
     * The header runs before the content; scrolling to the top afterwards means a newly shown
     * publication starts at its title rather than at a previous scroll offset.
     */
    public void displayPublication(Publication publication) {
        displayHeader(publication);
        displayContent(publication);
        ui.scroll.fullScroll(View.FOCUS_UP);
    }

    /**
     * Sets the highlighted tab and the chart's type together so the two cannot disagree.
     */
    public void setChartType(Instrument instrument, MarketChart.Type chartType) {
        ui.chartTabs.setCurrent(chartType);
        ui.marketChart.setType(instrument, chartType);
    }

    /**
     * The label order defines tab positions 0 to 4 (1M, 3M, 1Y, 3Y, 5Y). A tapped index is turned
     * back into a type with MarketChart.Type.getByPosition, so tapping the third tab reports
     * getByPosition(2). Reordering these labels changes which type each tab reports.
     */
    public void displayMarketData(Instrument instrument, MarketChart.Type type) {

        ui.marketChartLayout.setVisibility(View.VISIBLE);

        String[] labels = new String[]{string(R.string.markets_chart_oneM), string(R.string.markets_chart_threeM), string(R.string.markets_chart_oneY),
                string(R.string.markets_chart_threeY), string(R.string.markets_chart_fiveY)};

        ui.chartTabs.build(labels, type, index -> observer.onChangeChartType(MarketChart.Type.getByPosition(index)));
        ui.marketChartLayout.setOnClickListener(v -> observer.onChartClick());
        ui.marketChart.init(false);
        ui.marketChart.setType(instrument, type);

    }

    /**
     * GONE rather than INVISIBLE, so the hidden indicator takes no layout space.
     */
    public void loadingMarketData(boolean enable) {
        ui.marketLoading.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    private void displayHeader(Publication publication) {

        // The asset name is shown only when the publication has metadata and that metadata has an
        // asset; otherwise it is hidden.
        if (publication.hasMetadata() && publication.getMetadata().hasAsset()) {
            ui.assetName.setVisibility(View.VISIBLE);
            ui.assetName.setText(publication.getMetadata().getAsset().getName());
        } else {
            ui.assetName.setVisibility(View.GONE);
        }

        ui.title.setText(publication.getTitle());
        // The content is parsed as HTML, so markup in it is rendered rather than shown as text.
        ui.content.setText(Html.fromHtml(publication.getContent()));

        String type = publication.getPublicationType(context());
        String date = DateFormat.formatDateTodayOrElse(publication.getPublicationDate());

        // The date is upper-cased. A date d with type t gives "D - t". A null or empty type leaves
        // just "D" without the separator.
        if (TextUtils.isEmpty(type)) {
            ui.time.setText(String.format("%s", date.toUpperCase()));
        } else {
            ui.time.setText(String.format("%s - %s", date.toUpperCase(), type));
        }
    }

    /**
     * Fills the asset, position, market-data and sections areas. In every branch exactly one of
     * the position block and the not-holding notice is visible.
     */
    private void displayContent(Publication publication) {

        if (publication.hasMetadata()) {
            PublicationMetadata metadata = publication.getMetadata();

            // Metadata asset
            if (metadata.hasAsset()) {

                ui.layoutAsset.setVisibility(View.VISIBLE);
                MetadataAsset asset = metadata.getAsset();

                // A missing closing-price date is shown as "-". The target label always uses the
                // publication's own date.
                String previousCloseDate = asset.getClosingPriceDate() != null ? DateFormat.formatDateTodayOrElse(asset.getClosingPriceDate()) : "-";
                String targetDate = DateFormat.formatDateTodayOrElse(publication.getPublicationDate());
                // Both labels are built from format strings that take the asset currency first and
                // a date second.
                ui.labelPreviousClose.setText(string(R.string.financialViews_label_previousClose, asset.getCurrency(), previousCloseDate));
                ui.labelTarget.setText(string(R.string.financialViews_label_targetIn, asset.getCurrency(), targetDate));
                ui.textPreviousClose.setText(asset.getClosingPrice());
                ui.textTarget.setText(asset.getTargetPrice());
                setColorBySign(ui.textUpside, asset.getUpside(), asset.getUpsideType());

            } else {
                ui.layoutAsset.setVisibility(View.GONE);
            }

            // Metadata position
            if (metadata.hasPosition()) {
                ui.layoutPosition.setVisibility(View.VISIBLE);
                ui.notHoldings.setVisibility(View.GONE);
                // The position is read through the metadata's account, while the visibility choice
                // above uses hasPosition on the metadata itself.
                MetadataPosition position = metadata.getAccount().getPosition();

                ui.textQuantity.setText(position.getQuantity());
                ui.textValuation.setText(position.getValuation());
                setColorBySign(ui.textPl, position.getPl(), position.getPlType());
                setColorBySign(ui.textPlMarket, position.getPlMarket(), position.getPlMarketType());
                setColorBySign(ui.textPlCurrency, position.getPlCurrency(), position.getPlCurrencyType());

            } else {
                ui.layoutPosition.setVisibility(View.GONE);
                ui.notHoldings.setVisibility(View.VISIBLE);
            }

        } else {
            // With no metadata at all, both data blocks are hidden and the not-holding notice is
            // shown.
            ui.layoutAsset.setVisibility(View.GONE);
            ui.layoutPosition.setVisibility(View.GONE);
            ui.notHoldings.setVisibility(View.VISIBLE);
        }

        // For a quotable publication, the market block starts with its loader on. It stays on
        // until loadingMarketData(false) is called.
        if (publication.isQuotable()) {
            ui.layoutMarketData.setVisibility(View.VISIBLE);
            loadingMarketData(true);
        } else {
            ui.layoutMarketData.setVisibility(View.GONE);
        }

        // Sections
        if (publication.getSections() != null) {
            if (!TextUtils.isEmpty(publication.getSections().getNews())) {
                addSection(R.string.financialViews_label_latestNews, publication.getSections().getNews());
            }
            if (!TextUtils.isEmpty(publication.getSections().getInvestmentCase())) {
                addSection(R.string.financialViews_label_investmentCase, publication.getSections().getInvestmentCase());
            }
            if (!TextUtils.isEmpty(publication.getSections().getDetails())) {
                addSection(R.string.financialViews_label_details, publication.getSections().getDetails());
            }
            if (!TextUtils.isEmpty(publication.getSections().getTakeAway())) {
                addSection(R.string.financialViews_label_takeAway, publication.getSections().getTakeAway());
            }
        }
    }

    /**
     * Sets the text, then colours it. ZERO shares the positive colour, NEGATIVE gets the negative
     * colour, and any other value, including null, leaves the current colour unchanged.
     */
    private void setColorBySign(TextView textView, String value, Position.PlType sign) {

        textView.setText(value);

        if (sign == Position.PlType.ZERO ||
                sign == Position.PlType.POSITIVE) {
            textView.setTextColor(color(R.color.positive_number));
        } else if (sign == Position.PlType.NEGATIVE) {
            textView.setTextColor(color(R.color.negative_number));
        }
    }

    /**
     * Inflates a fresh section view on each call and appends it to layoutSections below any views
     * already there.
     */
    private void addSection(int title, String content) {

        View view = inflate(R.layout.view_investment_insights_sections);

        TextView tvTitle = view.findViewById(R.id.sections_title);
        WebView wbContent = view.findViewById(R.id.sections_content);

        tvTitle.setText(title);
        // The HTML is loaded with the app's asset folder as its base URL, so relative references
        // in the content resolve against bundled assets. The text is decoded as UTF-8.
        wbContent.loadDataWithBaseURL("file:///android_asset/", content, "text/html", "utf-8", null);

        ui.layoutSections.addView(view);
    }

    /**
     * Receives the screen's user actions: the contact button, a chart tab change with the chosen
     * type, and a tap on the chart area.
     */
    public interface InvestmentInsightsDetailViewObserver {

        void onContactRelationshipManager();

        void onChangeChartType(MarketChart.Type chartType);

        void onChartClick();
    }

    /**
     * Each annotated field here has a matching assignment and reset in the generated binding
     * class. Adding, renaming or removing a field means the binding class, this holder and the
     * layout ids must all still agree.
     */
    public static class ViewContainer {

        @BindView(R.id.layout_loading)
        public View layoutLoading;
        @BindView(R.id.container)
        public View container;
        @BindView(R.id.layout_sections)
        public LinearLayout layoutSections;
        @BindView(R.id.scroll)
        public ScrollView scroll;
        @BindView(R.id.title)
        public TextView title;
        @BindView(R.id.content)
        public TextView content;
        @BindView(R.id.time)
        public TextView time;
        @BindView(R.id.layout_asset)
        public View layoutAsset;
        @BindView(R.id.layout_position)
        public View layoutPosition;
        @BindView(R.id.layout_market_data)
        public View layoutMarketData;
        @BindView(R.id.asset_name)
        public TextView assetName;
        @BindView(R.id.button_contact)
        public View buttonContact;
        @BindView(R.id.label_previous_close)
        public TextView labelPreviousClose;
        @BindView(R.id.text_previous_close)
        public TextView textPreviousClose;
        @BindView(R.id.label_target)
        public TextView labelTarget;
        @BindView(R.id.text_target)
        public TextView textTarget;
        @BindView(R.id.text_upside)
        public TextView textUpside;
        @BindView(R.id.not_holding)
        public View notHoldings;
        @BindView(R.id.text_quantity)
        public TextView textQuantity;
        @BindView(R.id.text_valuation)
        public TextView textValuation;
        @BindView(R.id.text_pl)
        public TextView textPl;
        @BindView(R.id.text_pl_market)
        public TextView textPlMarket;
        @BindView(R.id.text_pl_currency)
        public TextView textPlCurrency;
        @BindView(R.id.market_loading)
        public View marketLoading;
        @BindView(R.id.market_chart)
        public MarketChart marketChart;
        @BindView(R.id.chart_tabs)
        public CustomTabButton chartTabs;
        @BindView(R.id.market_chart_layout)
        public View marketChartLayout;
    }

}
