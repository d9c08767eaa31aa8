/*
 * Fills the market chart's marker with the price and day-month-year date of the highlighted point,
 * read from the QuotePrice attached to the entry. The layout must contain the four TextViews
 * looked up in the constructor, and the constructor appends a colon to the two labels once.
 */
package com.ixlerex.apps.pwm.wealth.ui.widgets.charts.markets;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.model.markets.QuotePrice;
import com.ixlerex.apps.pwm.wealth.ui.widgets.charts.base.CustomMarker;

public class CustomMarketMarker extends CustomMarker {

    private final TextView priceValue;
    private final TextView priceDate;

    public CustomMarketMarker(Context context, BarLineChartBase chart, int layoutResource) {
        super(context, chart, layoutResource);

        TextView labelValue = (TextView) findViewById(R.id.label_value);
        labelValue.append(":");

        TextView labelDate = (TextView) findViewById(R.id.label_date);
        labelDate.append(":");

        priceValue = (TextView) findViewById(R.id.price_value);
        priceDate = (TextView) findViewById(R.id.price_date);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        // Each entry must carry a QuotePrice as its data, as MarketChart.setData attaches, or this
        // cast fails.
        final QuotePrice quotePrice = (QuotePrice) e.getData();

        priceValue.setText(String.valueOf(quotePrice.getPrice()));
        priceDate.setText(quotePrice.getDateAsDayMonthYear());
    }
}
