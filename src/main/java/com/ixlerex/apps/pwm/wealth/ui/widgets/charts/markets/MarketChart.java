/*
 * Line chart of an instrument's quote prices over a chosen period. init sets the chart's look and,
 * when interactive, its touch, highlighting and tap marker; it should run before data is shown.
 * setType picks the instrument's price list for a period and passes it to setData. setData builds
 * the x labels and entries, chooses the y-axis decimals from the price spread, resets the chart
 * and animates the new line in.
 */
package com.ixlerex.apps.pwm.wealth.ui.widgets.charts.markets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.model.markets.Instrument;
import com.ixlerex.apps.pwm.wealth.model.markets.QuotePrice;
import com.ixlerex.apps.pwm.wealth.ui.fonts.Fonts;
import com.ixlerex.apps.pwm.wealth.ui.widgets.charts.base.CustomYAxisFormatter;
import com.ixlerex.apps.pwm.wealth.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class MarketChart extends LineChart {

    public MarketChart(Context context) {
        super(context);
    }

    public MarketChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarketChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * With interactive false, touch, drag, scaling, highlighting and markers are all off and no
     * marker is created, so the chart only displays. Double-tap zoom and pinch zoom stay off in
     * both cases.
     */
    public void init(boolean interactive) {

        setDrawGridBackground(false);

        setDescription("");
        setNoDataTextDescription("");

        setHighlightPerDragEnabled(interactive);
        setHighlightPerTapEnabled(interactive);

        setTouchEnabled(interactive);

        setDrawMarkerViews(interactive);

        if (interactive) {
            setMarkerView(new CustomMarketMarker(getContext(), this, R.layout.view_market_marker));
        }

        setDragEnabled(interactive);
        setScaleXEnabled(interactive);
        setScaleYEnabled(interactive);

        setDoubleTapToZoomEnabled(false);

        setPinchZoom(false);

        // font

        final Fonts fonts = new Fonts(getContext());

        final Fonts.FontType fontType = fonts.font(Fonts.TRADE_GOTHIC_15);

        // colors

        final int textColorRes = R.color.color_grey_3;
        final int textColor = getColor(textColorRes);

        final int dividerRes = R.color.divider_2;
        final int dividerColor = getColor(dividerRes);

        // left axis

        final YAxis leftAxis = getAxisLeft();
        // The axis fits the price range instead of stretching down to zero, and shows about 4
        // labels that are not forced to exact positions.
        leftAxis.setStartAtZero(false);
        leftAxis.setLabelCount(4, false);

        leftAxis.setAxisLineColor(dividerColor);
        leftAxis.setGridColor(dividerColor);
        leftAxis.setGridLineWidth(1.0f);
        // Dashes 4 long with gaps 4 long and no phase offset.
        leftAxis.enableGridDashedLine(4, 4, 0);

        leftAxis.setTextColor(textColor);
        leftAxis.setTypeface(fontType.typeface());
        leftAxis.setTextSize(12);

        // right axis

        final YAxis rightAxis = getAxisRight();
        // The right axis shows neither labels nor grid lines, so the left axis is the only scale.
        rightAxis.setDrawLabels(false);
        rightAxis.setDrawGridLines(false);

        // x axis

        final XAxis xAxis = getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        xAxis.setDrawLabels(true);
        xAxis.setAxisLineColor(dividerColor);
        xAxis.setGridColor(dividerColor);
        xAxis.setGridLineWidth(1.0f);
        xAxis.enableGridDashedLine(4, 4, 0);

        xAxis.setSpaceBetweenLabels(2);

        xAxis.setTextColor(textColor);
        xAxis.setTypeface(fontType.typeface());
        xAxis.setTextSize(12);

        // legend

        getLegend().setEnabled(false);
    }

    /**
     * The two longest periods label the x axis by month and year, and the shorter ones by day and
     * month. type must be non-null, because a switch on a null enum throws NullPointerException,
     * and getByPosition can return null.
     */
    public void setType(Instrument instrument, Type type) {

        switch (type) {
            case ONE_MONTH:
                setData(instrument.getOneMonth(), false);
                break;

            case THREE_MONTHS:
                setData(instrument.getThreeMonths(), false);
                break;

            case ONE_YEAR:
                setData(instrument.getOneYear(), false);
                break;

            case THREE_YEARS:
                setData(instrument.getThreeYears(), true);
                break;

            case FIVE_YEARS:
                setData(instrument.getFiveYears(), true);
                break;
        }
    }

    private void setData(List<QuotePrice> quotePrices, boolean months) {

        final List<String> xVals = new ArrayList<>();
        final List<Entry> yVals = new ArrayList<>();

        // An item whose price or date throws is logged and skipped; the remaining items take the
        // index of their label as x index.
        for (int i = 0; i < quotePrices.size(); i++) {
            try {
                final QuotePrice quotePrice = quotePrices.get(i);
                final float price = quotePrice.getPrice();
                final String date = months ? quotePrice.getDateAsMonthYear() : quotePrice.getDateAsDayMonth();

                final Entry entry = new Entry(price, xVals.size());
                entry.setData(quotePrice);

                xVals.add(date);
                yVals.add(entry);
            }

            catch (Exception e) {
                Logger.error(e);
            }
        }

        // One blue line with no point circles or value labels; highlighting stays on so the marker
        // can follow taps.
        final LineDataSet set1 = new LineDataSet(yVals, "DataSet 1");
        set1.setColor(getColor(R.color.color_blue_2));
        set1.setLineWidth(1.0f);
        set1.setDrawCircles(false);
        set1.setDrawValues(false);
        set1.setHighlightEnabled(true);

        final List<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);

        // pick the number of decimals from the value range

        final LineData data = new LineData(xVals, dataSets);

        int decimalDigits = 0;

        final double delta = data.getYMax() - data.getYMin();

        // Example: prices from 104.8 to 105.3 give a spread of 0.5, so 2 decimals; a spread of 10
        // or more keeps 0.
        if (delta < 0.01) {
            decimalDigits = 4;
        }
        else if (delta < 0.1) {
            decimalDigits = 3;
        }
        else if (delta < 1) {
            decimalDigits = 2;
        }
        else if (delta < 10) {
            decimalDigits = 1;
        }

        getAxisLeft().setValueFormatter(new CustomYAxisFormatter(decimalDigits));

        // clear and fitScreen drop the previous data and any zoom or drag left from the last
        // period before the new data is set and animated over 500 ms.
        clear();

        fitScreen();

        setData(data);
        animateX(500, Easing.EasingOption.EaseInOutQuart);
    }

    /**
     * Resolves a color resource through ContextCompat for the view's context.
     */
    private int getColor(int res) {
        return ContextCompat.getColor(getContext(), res);
    }

    // Types

    public enum Type {
        ONE_MONTH,
        THREE_MONTHS,
        ONE_YEAR,
        THREE_YEARS,
        FIVE_YEARS;

        /**
         * A linear search by ordinal, so positions follow declaration order: 0 is ONE_MONTH, 2 is
         * ONE_YEAR and 4 is FIVE_YEARS. Any other position returns null.
         */
        public static Type getByPosition(int position) {
            for (Type type : values()) {
                if (type.ordinal() == position) {
                    return type;
                }
            }

            return null;
        }

        public static Type getDefault() {
            return ONE_YEAR;
        }
    }
}
