/*
 * Formats y-axis labels: whole values print as plain integers, so 3.0 becomes "3", and other
 * values go through NumericFormat with 1 and the configured maximum fraction digits.
 */
package com.ixlerex.apps.pwm.wealth.ui.widgets.charts.base;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;
import com.ixlerex.apps.pwm.wealth.formatters.NumericFormat;

public class CustomYAxisFormatter implements YAxisValueFormatter {

    private final int maximumFractionDigits;

    public CustomYAxisFormatter(int maximumFractionDigits) {
        this.maximumFractionDigits = maximumFractionDigits;
    }

    @Override
    public String getFormattedValue(float value, YAxis yAxis) {
        if (value % 1 == 0) {
            return String.valueOf((int) value);
        }
        else {
            return NumericFormat.formatNumber(value, 1, maximumFractionDigits);
        }
    }
}
