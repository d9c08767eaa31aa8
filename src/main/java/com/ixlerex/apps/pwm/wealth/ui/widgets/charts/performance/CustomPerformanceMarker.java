/*
 * Fills a chart marker popup with the performance, cumulative performance and date of the
 * highlighted point. The constructor adds a colon to the three caption views once and keeps the
 * three value views. refreshContent then reads the PerformanceHistory attached to the highlighted
 * entry and copies its preformatted strings into them.
 */
package com.ixlerex.apps.pwm.wealth.ui.widgets.charts.performance;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.model.portfolio.PerformanceHistory;
import com.ixlerex.apps.pwm.wealth.ui.widgets.charts.base.CustomMarker;

public class CustomPerformanceMarker extends CustomMarker {

    private final TextView performance;
    private final TextView cumulativePerformance;
    private final TextView date;

    public CustomPerformanceMarker(Context context, BarLineChartBase chart, int resourceId) {
        super(context, chart, resourceId);

        ((TextView) findViewById(R.id.label_performance)).append(":");
        ((TextView) findViewById(R.id.label_cumulative_performance)).append(":");
        ((TextView) findViewById(R.id.label_date)).append(":");

        performance = (TextView) findViewById(R.id.performance);
        cumulativePerformance = (TextView) findViewById(R.id.cumulative_performance);
        date = (TextView) findViewById(R.id.date);
    }

    @Override
    public void refreshContent(Entry entry, Highlight highlight) {
        // Entries must carry a PerformanceHistory as data. In PerformanceChart only line entries
        // do, and bar highlighting is off there, so this cast only ever sees line entries.
        PerformanceHistory data = (PerformanceHistory) entry.getData();

        performance.setText(data.getPerformancePercentage());
        cumulativePerformance.setText(data.getCumulativePerformancePercentage());
        date.setText(data.getFullDate());
    }
}
