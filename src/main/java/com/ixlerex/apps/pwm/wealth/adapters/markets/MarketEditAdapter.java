/*
 * Renders instruments as rows with a name and an optional title line plus its separator, using the
 * row_markets_edit_item layout.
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

public class MarketEditAdapter extends BaseListAdapter<Instrument, MarketEditAdapter.ViewHolder> {

    public static class ViewHolder {

        @BindView(R.id.text_market_name)
        public TextView textName;

        @BindView(R.id.text_market_title)
        public TextView textTitle;

        @BindView(R.id.title_separator)
        public View titleSeparator;
    }

    /**
     * The list goes to BaseListAdapter as is; this class keeps no copy of its own.
     */
    public MarketEditAdapter(Context context, List<Instrument> datas) {
        super(context, R.layout.row_markets_edit_item, datas);
    }

    @Override
    protected void fillView(ViewHolder holder, Instrument instrument, int position, View row) {

        // Both branches set visibility because row views can be reused. Without the GONE branch, a
        // recycled row could keep the title of an earlier instrument.
        if (instrument.hasTitle()) {
            holder.textTitle.setText(instrument.getTitle());
            holder.textTitle.setVisibility(View.VISIBLE);
            holder.titleSeparator.setVisibility(View.VISIBLE);
        }
        else {
            holder.textTitle.setVisibility(View.GONE);
            holder.titleSeparator.setVisibility(View.GONE);
        }

        holder.textName.setText(instrument.getName());
        
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder();
    }
}
