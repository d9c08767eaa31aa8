/*
 * Renders watchlist instruments as rows with a name, a valuation, an optional title and an
 * optional daily relative performance whose color shows its sign.
 */
package com.ixlerex.apps.pwm.wealth.adapters.markets;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.base.BaseListAdapter;
import com.ixlerex.apps.pwm.wealth.model.markets.Instrument;

import java.util.List;

public class MarketWatchlistAdapter extends BaseListAdapter<Instrument, MarketWatchlistAdapter.ViewHolder> {

    public static class ViewHolder {

        @BindView(R.id.text_market_name)
        public TextView textName;

        @BindView(R.id.text_market_title)
        public TextView textTitle;

        @BindView(R.id.text_market_value)
        public TextView textValue;

        @BindView(R.id.text_market_pl)
        public TextView textPl;
    }

    public MarketWatchlistAdapter(Context context, List<Instrument> datas) {
        super(context, R.layout.row_markets_item, datas);
    }

    @Override
    protected void fillView(ViewHolder holder, Instrument instrument, int position, View row) {

        // Visibility is set in both branches, so a reused row never keeps a title from an earlier
        // instrument.
        if (instrument.hasTitle()) {
            holder.textTitle.setText(instrument.getTitle());
            holder.textTitle.setVisibility(View.VISIBLE);
        } else {
            holder.textTitle.setVisibility(View.GONE);
        }

        holder.textName.setText(instrument.getName());
        // The valuation is shown exactly as getValuation returns it, with no formatting here.
        holder.textValue.setText(instrument.getValuation());

        // Without a daily performance the field is hidden entirely. With one, the text is shown
        // and colored with positive_number or negative_number.
        if (instrument.hasDailyRelativePerformance()) {
            holder.textPl.setVisibility(View.VISIBLE);
            holder.textPl.setText(instrument.getDailyRelativePerformance());

            // Anything that isDailyRelativePerformancePositive does not report as positive gets
            // the negative color.
            if (instrument.isDailyRelativePerformancePositive()) {
                holder.textPl.setTextColor(getColor(R.color.positive_number));
            } else {
                holder.textPl.setTextColor(getColor(R.color.negative_number));
            }
        } else {
            holder.textPl.setVisibility(View.GONE);
        }
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder();
    }
}
