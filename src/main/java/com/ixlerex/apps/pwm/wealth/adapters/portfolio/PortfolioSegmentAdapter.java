/*
 * Shows one row per portfolio Segment with its name, its weight in the segment as a formatted
 * percentage, and its valuation text. The adapter starts with an empty list and hands its row
 * layout to BaseListAdapter. It overrides the hook that creates a fresh ViewHolder and the hook
 * that fills a holder's TextViews for an item.
 */
package com.ixlerex.apps.pwm.wealth.adapters.portfolio;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.base.BaseListAdapter;
import com.ixlerex.apps.pwm.wealth.formatters.NumericFormat;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Segment;

import java.util.ArrayList;

public class PortfolioSegmentAdapter extends BaseListAdapter<Segment, PortfolioSegmentAdapter.ViewHolder> {

    public PortfolioSegmentAdapter(Context context) {
        super(context, R.layout.row_portfolio_segment, new ArrayList<Segment>());
    }

    @Override
    protected void fillView(ViewHolder holder, Segment item, int posiion,
                            View layoutRow) {
        holder.textPositionName.setText(item.getName());
        // The weight is unboxed with doubleValue before formatting, so a null weight throws
        // NullPointerException.
        holder.textPositionPercentage.setText(NumericFormat.formatPercent(item.getWeightInSegment()
                .doubleValue()));
        holder.textPositionValue.setText(item.getValuation());
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder();
    }

    /**
     * Fields are public so PortfolioSegmentAdapter$ViewHolder_ViewBinding can assign and clear
     * them directly.
     */
    public static class ViewHolder {
        /** The text_position_name. */
        @BindView(R.id.text_position_name) public TextView textPositionName;

        /** The text_position_percentage. */
        @BindView(R.id.text_position_percentage) public TextView textPositionPercentage;

        /** The text_position_value. */
        @BindView(R.id.text_position_value) public TextView textPositionValue;

    }

}
