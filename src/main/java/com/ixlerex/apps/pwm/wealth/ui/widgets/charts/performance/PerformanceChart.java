/*
 * Draws a portfolio's performance history for a chosen period as bars of per-period performance,
 * overlaid with a line of cumulative performance. init must run first: it sets touch behavior,
 * axis styling, the legend and, when interactive, the marker. setType then picks the history list
 * for the period. setData turns that list into bar and line sets that share x positions by list
 * index, plus date labels taken from the same list. Building the line set also sets the left axis
 * label precision from the line's value range, so the axis formatter changes with every data load.
 */
package com.ixlerex.apps.pwm.wealth.ui.widgets.charts.performance;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Performance;
import com.ixlerex.apps.pwm.wealth.model.portfolio.PerformanceHistory;
import com.ixlerex.apps.pwm.wealth.ui.fonts.Fonts;
import com.ixlerex.apps.pwm.wealth.ui.widgets.charts.base.CustomYAxisFormatter;

import java.util.ArrayList;
import java.util.List;

public class PerformanceChart extends CombinedChart {

    public enum Type {

        YEAR_TO_DATE,
        ONE_YEAR,
        THREE_YEARS,
        FIVE_YEARS;

        /**
         * Linear search by ordinal: 0 gives YEAR_TO_DATE, 3 gives FIVE_YEARS, and any other
         * position, such as -1 or 4, gives null.
         */
        public static Type getByPosition(int position) {
            for (Type current : Type.values())
                if (current.ordinal() == position) return current;
            return null;
        }

        public static Type getDefault() {
            return YEAR_TO_DATE;
        }
    }

    public PerformanceChart(Context context) {
        super(context);
    }

    public PerformanceChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PerformanceChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * With interactive false, touch, highlighting, dragging, scaling, the marker and the legend
     * are all turned off, which leaves a static chart.
     */
    public void init(boolean interactive) {
        setDrawGridBackground(false);

        setDescription("");
        setNoDataTextDescription("");

        setHighlightPerDragEnabled(interactive);
        setHighlightPerTapEnabled(interactive);
        setTouchEnabled(interactive);

        setDrawMarkerViews(interactive);
        if(interactive) setMarkerView(new CustomPerformanceMarker(getContext(), this, R.layout.view_performancer_marker));

        setDragEnabled(interactive);
        setScaleXEnabled(interactive);
        setScaleYEnabled(interactive);
        setDoubleTapToZoomEnabled(false);
        setPinchZoom(false);

        Fonts.FontType font = new Fonts(getContext()).font(Fonts.TRADE_GOTHIC_15);

        int text = getColor(R.color.color_grey_3);
        int line = getColor(R.color.divider_2);
        int grid = line;

        YAxis leftAxis = getAxisLeft();
        // Lets the axis range fit the data instead of always including zero; four labels are
        // requested without forcing that exact count.
        leftAxis.setStartAtZero(false);
        leftAxis.setLabelCount(4, false);
        leftAxis.setAxisLineColor(line);
        leftAxis.setGridColor(grid);
        leftAxis.setGridLineWidth(1f);
        leftAxis.enableGridDashedLine(4f, 4f, 0f);
        leftAxis.setTextColor(text);
        leftAxis.setTypeface(font.typeface());
        leftAxis.setTextSize(12f);
        
        YAxis rightAxis = getAxisRight();
        rightAxis.setDrawLabels(false);
        rightAxis.setDrawGridLines(false);

        XAxis bottomAxis = getXAxis();
        bottomAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        bottomAxis.setDrawLabels(true);
        bottomAxis.setAxisLineColor(line);
        bottomAxis.setGridColor(grid);
        bottomAxis.setGridLineWidth(1f);
        bottomAxis.enableGridDashedLine(4f, 4f, 0f);
        bottomAxis.setSpaceBetweenLabels(2);
        bottomAxis.setTextColor(text);
        bottomAxis.setTypeface(font.typeface());
        bottomAxis.setTextSize(12f);

        Legend legend = getLegend();
        legend.setEnabled(interactive);

        if (interactive) {
            // The custom legend pairs blue with performance and grey with cumulative performance,
            // matching the bar and line colors set in generateBarData and generateLineData.
            legend.setCustom(new int[]{getColor(R.color.color_blue_3), getColor(R.color.color_grey_3)},
                    new String[]{
                            getContext().getString(R.string.portfolio_performanceDetailLabel_performance),
                            getContext().getString(R.string.portfolio_performanceDetailLabel_cumulativePerformance)});
            legend.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
        }

        setDrawBarShadow(false);
        setBackgroundColor(getColor(R.color.color_white));

        // Bars are drawn first so the line stays visible on top of them.
        setDrawOrder(new DrawOrder[]{DrawOrder.BAR, DrawOrder.LINE});
    }

    private LineData generateLineData(List<PerformanceHistory> data) {
        LineData sets = new LineData();

        List<Entry> lines = new ArrayList<>();
        // The x value is the list index even when an item is skipped. A null cumulative value
        // therefore leaves a gap instead of shifting later points out of line with the bars and
        // date labels. The PerformanceHistory is attached to each entry for the marker.
        for (int index = 0; index < data.size(); index++) {
            PerformanceHistory value = data.get(index);
            Float cumulatPerformance = value.getCumulativePerformance();
            if (cumulatPerformance != null)
                lines.add(new Entry(cumulatPerformance, index, value));
        }
        LineDataSet lineData = new LineDataSet(lines, "");

        // Format the value by precision
        double range = lineData.getYMax() - lineData.getYMin();
        // Fewer decimals as the spread grows: a range of 0.05 gives 3, a range of 5 gives 1, and a
        // range of 25 gives 0.
        int precision = range < 0.01 ? 4 : range < 0.1 ? 3 : range < 1 ? 2 : range < 10 ? 1 : 0;
        getAxisLeft().setValueFormatter(new CustomYAxisFormatter(precision));

        lineData.setColor(getColor(R.color.color_grey_3));
        lineData.setLineWidth(1.5f);
        lineData.setHighlightEnabled(true);
        lineData.setDrawValues(false);
        lineData.setFillColor(getColor(R.color.color_grey_3));
        lineData.setDrawCircles(false);
        lineData.setDrawCircleHole(false);
        lineData.setCircleRadius(3);

        sets.addDataSet(lineData);
        return sets;
    }

    private BarData generateBarData(List<PerformanceHistory> data) {
        BarData sets = new BarData();

        List<BarEntry> entries = new ArrayList<>();
        for (int index = 0; index < data.size(); index++) {
            PerformanceHistory value = data.get(index);
            // Bar entries carry no data object and highlighting is turned off below, so the marker
            // never reads a bar.
            entries.add(new BarEntry(value.getPerformance(), index));
        }
        BarDataSet barData = new BarDataSet(entries, "");
        barData.setColor(getColor(R.color.color_blue_3));
        barData.setDrawValues(false);
        barData.setHighlightEnabled(false);

        sets.addDataSet(barData);
        return sets;
    }

    /**
     * Label i is the date of item i, matching the x index used for both data sets.
     */
    private String[] getAxisX(List<PerformanceHistory> data) {
        List<String> dates = new ArrayList<>();
        for (PerformanceHistory value : data) {
            dates.add(value.getDate());
        }
        return dates.toArray(new String[dates.size()]);
    }

    private int getColor(int resource) {
        return ContextCompat.getColor(getContext(), resource);
    }

    /**
     * Returns whether the period had any data. On an empty list the chart keeps whatever it showed
     * before, since setData does nothing then.
     */
    public boolean setType(Performance performance, Type type) {
        List<PerformanceHistory> data = getHistoryByType(performance, type);
        setData(data);
        return !data.isEmpty();
    }

    private List<PerformanceHistory> getHistoryByType(Performance performance, Type type) {
        // A null performance yields an empty list; the type itself must not be null, because
        // switching on a null enum throws a NullPointerException.
        if (performance != null) {
            switch (type) {
                case YEAR_TO_DATE:
                    return performance.getYearToDate();
                case ONE_YEAR:
                    return performance.getOneYear();
                case THREE_YEARS:
                    return performance.getThreeYears();
                case FIVE_YEARS:
                    return performance.getFiveYears();
            }
        }
        return new ArrayList<>();
    }

    private void setData(List<PerformanceHistory> data) {
        if (!data.isEmpty()) {
            CombinedData sets = new CombinedData(getAxisX(data));

            // Line data is added before bar data; the draw order set in init, not this order,
            // decides which is drawn on top.
            sets.setData(generateLineData(data));
            sets.setData(generateBarData(data));

            // Clears the old data and resets any zoom or pan before showing the new period. It
            // then calls the inherited setData for CombinedData, not this list overload.
            clear();
            fitScreen();
            setData(sets);
            // Animates the data in along the x axis over 500 milliseconds.
            animateX(500, Easing.EasingOption.EaseInOutQuart);
        }
    }
}
