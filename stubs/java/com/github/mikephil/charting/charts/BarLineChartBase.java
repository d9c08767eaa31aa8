// Stand-in for MPAndroidChart 2.x BarLineChartBase: draws the data it is given plainly and shows the marker on a highlight.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the data it is given and draws it plainly, scaled to the view: bars, lines, the axes with their formatter
 * labels and a custom legend. A tap (or a drag) highlights the nearest line entry, and the marker is filled for it and drawn
 * beside it.
 */
public abstract class BarLineChartBase extends View
{
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final XAxis xAxis = new XAxis();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private List<String> xVals = null;
    private LineData lineData = null;
    private BarData barData = null;

    private boolean touchEnabled = true;
    private boolean highlightPerTap = true;
    private boolean highlightPerDrag = true;
    private boolean drawMarkerViews = true;
    private MarkerView markerView = null;
    private Highlight highlight = null;
    private Entry highlighted = null;

    // The frame of the last draw, which the touch handling maps back to an x index.
    private float left, top, right, bottom, yMin, yMax;

    public BarLineChartBase(Context context)
    {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    // ---------- Settings

    public YAxis getAxisLeft()
    {
        return axisLeft;
    }

    public YAxis getAxisRight()
    {
        return axisRight;
    }

    public XAxis getXAxis()
    {
        return xAxis;
    }

    public Legend getLegend()
    {
        return legend;
    }

    public void setTouchEnabled(boolean enabled)
    {
        this.touchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled)
    {
        this.highlightPerTap = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled)
    {
        this.highlightPerDrag = enabled;
    }

    public void setDrawMarkerViews(boolean enabled)
    {
        this.drawMarkerViews = enabled;
    }

    public void setMarkerView(MarkerView markerView)
    {
        this.markerView = markerView;
    }

    // The stand-in has no grid background, description or no-data text, and no viewport to drag,
    // scale or zoom: the app turns these off, or resets the zoom, so these calls change nothing.

    public void setDrawGridBackground(boolean enabled)
    {
    }

    public void setDescription(String description)
    {
    }

    public void setNoDataTextDescription(String text)
    {
    }

    public void setDragEnabled(boolean enabled)
    {
    }

    public void setScaleXEnabled(boolean enabled)
    {
    }

    public void setScaleYEnabled(boolean enabled)
    {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled)
    {
    }

    public void setPinchZoom(boolean enabled)
    {
    }

    public void fitScreen()
    {
    }

    // ---------- Data

    /**
     * Shows new data, dropping any highlight
     *
     * @param barData null for a chart without bars
     */
    protected void show(List<String> xVals, LineData lineData, BarData barData)
    {
        this.xVals = xVals;
        this.lineData = lineData;
        this.barData = barData;
        this.highlight = null;
        this.highlighted = null;
        invalidate();
    }

    public void clear()
    {
        show(null, null, null);
    }

    /**
     * The data is drawn at once; the stand-in does not animate.
     */
    public void animateX(int durationMillis, Easing.EasingOption easing)
    {
        invalidate();
    }

    // ---------- Drawing

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        if ((xVals == null) || xVals.isEmpty())
        {
            return;
        }

        float density = getResources().getDisplayMetrics().density;
        float gap = 6 * density;

        // One range serves both y axes here, whereas the library scales the left and right axes
        // each over their own data sets.
        range();

        // Room for the y labels on the left (and right), the x labels and the legend below.
        textPaint(axisLeft);
        float labelWidth = Math.max(paint.measureText(axisLeft.getFormattedLabel(yMin)), paint.measureText(axisLeft.getFormattedLabel(yMax)));
        float yLabelHeight = paint.getTextSize();
        textPaint(xAxis);
        float xLabelHeight = paint.getTextSize();

        left = getPaddingLeft() + (axisLeft.isDrawLabelsEnabled() ? labelWidth + 2 * gap : gap);
        right = getWidth() - getPaddingRight() - (axisRight.isDrawLabelsEnabled() ? labelWidth + 2 * gap : gap);
        top = getPaddingTop() + yLabelHeight / 2 + gap;
        bottom = getHeight() - getPaddingBottom() - gap - (xAxis.isDrawLabelsEnabled() ? xLabelHeight + gap : 0) - (hasLegend() ? xLabelHeight + gap : 0);

        if ((right <= left) || (bottom <= top))
        {
            return;
        }

        drawYAxis(canvas, axisLeft, left, true, gap);
        drawYAxis(canvas, axisRight, right, false, gap);
        drawXAxis(canvas, gap);

        canvas.save();
        canvas.clipRect(left, top, right, bottom);
        drawData(canvas);
        canvas.restore();

        drawLegend(canvas, gap);
        drawHighlight(canvas);
    }

    /**
     * Bars first, so lines stay on top of them
     */
    protected void drawData(Canvas canvas)
    {
        drawBars(canvas);
        drawLines(canvas);
    }

    protected void drawBars(Canvas canvas)
    {
        if (barData == null)
        {
            return;
        }

        paint.setStyle(Paint.Style.FILL);
        float barWidth = slot() * 0.7f;

        for (BarDataSet set : barData.getDataSets())
        {
            paint.setColor(set.getColor());

            for (BarEntry entry : set.getYVals())
            {
                float x = x(entry.getXIndex());
                float y0 = y(0);
                float y1 = y(entry.getVal());
                canvas.drawRect(x - barWidth / 2, Math.min(y0, y1), x + barWidth / 2, Math.max(y0, y1), paint);
            }
        }
    }

    protected void drawLines(Canvas canvas)
    {
        if (lineData == null)
        {
            return;
        }

        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(null);

        for (ILineDataSet set : lineData.getDataSets())
        {
            Path path = new Path();

            for (Entry entry : set.getYVals())
            {
                if (path.isEmpty())
                {
                    path.moveTo(x(entry.getXIndex()), y(entry.getVal()));
                }
                else
                {
                    path.lineTo(x(entry.getXIndex()), y(entry.getVal()));
                }
            }

            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth() * getResources().getDisplayMetrics().density);
            canvas.drawPath(path, paint);
        }
    }

    /**
     * Labels and grid lines at evenly spread values of the range, and the axis line
     */
    private void drawYAxis(Canvas canvas, YAxis axis, float x, boolean leftSide, float gap)
    {
        int count = axis.getLabelCount();

        for (int i = 0; i < count; i++)
        {
            // Labels fall at equal steps of the padded range, whereas the library rounds the step
            // to a tidy value.
            float value = yMin + i * (yMax - yMin) / (count - 1);
            float y = y(value);

            if (axis.isDrawGridLinesEnabled())
            {
                linePaint(axis.getGridColor(), axis.getGridLineWidth(), axis);
                canvas.drawLine(left, y, right, y, paint);
            }

            if (axis.isDrawLabelsEnabled())
            {
                textPaint(axis);
                paint.setTextAlign(leftSide ? Paint.Align.RIGHT : Paint.Align.LEFT);
                canvas.drawText(axis.getFormattedLabel(value), leftSide ? x - gap : x + gap, y + paint.getTextSize() / 3, paint);
            }
        }

        linePaint(axis.getAxisLineColor(), 1, null);
        canvas.drawLine(x, top, x, bottom, paint);
    }

    /**
     * Labels below the data, skipping those that would come closer than the axis's spacing
     */
    private void drawXAxis(Canvas canvas, float gap)
    {
        textPaint(xAxis);
        float widest = 0;

        for (String label : xVals)
        {
            widest = Math.max(widest, paint.measureText(label));
        }

        float room = widest + xAxis.getSpaceBetweenLabels() * paint.measureText("h");
        int step = Math.max(1, (int) Math.ceil(room / slot()));

        for (int i = 0; i < xVals.size(); i += step)
        {
            float x = x(i);

            if (xAxis.isDrawGridLinesEnabled())
            {
                linePaint(xAxis.getGridColor(), xAxis.getGridLineWidth(), xAxis);
                canvas.drawLine(x, top, x, bottom, paint);
            }

            if (xAxis.isDrawLabelsEnabled())
            {
                textPaint(xAxis);
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(xVals.get(i), x, bottom + gap + paint.getTextSize(), paint);
            }
        }

        linePaint(xAxis.getAxisLineColor(), 1, null);
        canvas.drawLine(left, bottom, right, bottom, paint);
    }

    private boolean hasLegend()
    {
        return legend.isEnabled() && (legend.getColors() != null) && (legend.getLabels() != null);
    }

    /**
     * A square of each colour followed by its label, in one row below the x labels
     */
    private void drawLegend(Canvas canvas, float gap)
    {
        if (!hasLegend())
        {
            return;
        }

        textPaint(xAxis);
        paint.setTextAlign(Paint.Align.LEFT);
        float size = paint.getTextSize();
        float x = left;
        float baseline = getHeight() - getPaddingBottom() - gap;

        for (int i = 0; i < Math.min(legend.getColors().length, legend.getLabels().length); i++)
        {
            paint.setColor(legend.getColors()[i]);
            canvas.drawRect(x, baseline - size * 0.8f, x + size * 0.8f, baseline, paint);
            x += size + gap / 2;

            textPaint(xAxis);
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(legend.getLabels()[i], x, baseline, paint);
            x += paint.measureText(legend.getLabels()[i]) + 2 * gap;
        }
    }

    /**
     * A vertical line through the highlighted entry, and the marker filled for it
     */
    private void drawHighlight(Canvas canvas)
    {
        if (highlighted == null)
        {
            return;
        }

        float x = x(highlighted.getXIndex());
        float y = y(highlighted.getVal());

        // A fixed colour, the library's default highlight colour; the library takes the colour
        // from the highlighted data set.
        linePaint(Color.rgb(255, 187, 115), 1, null);
        canvas.drawLine(x, top, x, bottom, paint);

        if (drawMarkerViews && (markerView != null))
        {
            markerView.refreshContent(highlighted, highlight);
            markerView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            markerView.layout(0, 0, markerView.getMeasuredWidth(), markerView.getMeasuredHeight());
            markerView.draw(canvas, x, y);
        }
    }

    private void textPaint(AxisBase axis)
    {
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(null);
        paint.setColor(axis.getTextColor());
        paint.setTypeface(axis.getTypeface());
        paint.setTextSize(axis.getTextSize() * getResources().getDisplayMetrics().density);
    }

    private void linePaint(int color, float widthDp, AxisBase dashedGrid)
    {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(widthDp * getResources().getDisplayMetrics().density);
        paint.setPathEffect((dashedGrid != null) ? dashedGrid.getGridDashPathEffect() : null);
    }

    /**
     * The value range over all entries, with a tenth of room above and below; 0 is included when
     * the left axis starts at zero
     */
    private void range()
    {
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;

        if (lineData != null)
        {
            for (ILineDataSet set : lineData.getDataSets())
            {
                for (Entry entry : set.getYVals())
                {
                    min = Math.min(min, entry.getVal());
                    max = Math.max(max, entry.getVal());
                }
            }
        }

        if (barData != null)
        {
            for (BarDataSet set : barData.getDataSets())
            {
                for (BarEntry entry : set.getYVals())
                {
                    min = Math.min(min, entry.getVal());
                    max = Math.max(max, entry.getVal());
                }
            }
        }

        if (min > max)
        {
            min = 0;
            max = 0;
        }

        if (axisLeft.isStartAtZeroEnabled())
        {
            min = Math.min(min, 0);
            max = Math.max(max, 0);
        }

        // A flat series still gets a range, so its line sits in the middle.
        float space = (max > min) ? (max - min) / 10 : Math.max(1, Math.abs(max) / 10);

        yMin = min - space;
        yMax = max + space;
    }

    private float slot()
    {
        return (right - left) / xVals.size();
    }

    private float x(int xIndex)
    {
        return left + (xIndex + 0.5f) * slot();
    }

    private float y(float value)
    {
        return bottom - (value - yMin) / (yMax - yMin) * (bottom - top);
    }

    // ---------- Touch

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        if (!touchEnabled || (xVals == null) || xVals.isEmpty() || (right <= left))
        {
            return false;
        }

        int action = event.getActionMasked();

        // Any ACTION_UP counts as a tap here, even at the end of a drag; the library recognises
        // taps with a gesture detector.
        if (((action == MotionEvent.ACTION_UP) && highlightPerTap) || ((action == MotionEvent.ACTION_MOVE) && highlightPerDrag))
        {
            highlight(Math.round((event.getX() - left) / slot() - 0.5f));
        }

        return true;
    }

    /**
     * Highlights the entry nearest to the x index among the line data sets that allow
     * highlighting (the app turns it off for bars)
     */
    private void highlight(int xIndex)
    {
        Entry best = null;
        int bestSet = -1;
        List<ILineDataSet> sets = (lineData != null) ? lineData.getDataSets() : new ArrayList<>();

        for (int i = 0; i < sets.size(); i++)
        {
            if (sets.get(i).isHighlightEnabled())
            {
                for (Entry entry : sets.get(i).getYVals())
                {
                    // Only the x index counts, and on a tie the earlier set wins; the library
                    // chooses the data set by the touch's distance in y.
                    if ((best == null) || (Math.abs(entry.getXIndex() - xIndex) < Math.abs(best.getXIndex() - xIndex)))
                    {
                        best = entry;
                        bestSet = i;
                    }
                }
            }
        }

        if (best != null)
        {
            highlight = new Highlight(best.getXIndex(), bestSet);
            highlighted = best;
            invalidate();
        }
    }
}
