/*
 * Lists search results as instruments under sticky headers, one header per instrument type, and
 * lets the user add an instrument with a button on its row. fillView sets the text and visibility
 * for every row and tags the add button with the row position. onClick reads that tag back, swaps
 * the button for a loading indicator and reports the instrument to the observer. Group boundaries
 * come from comparing getHeaderId of neighbouring rows, which is the ordinal of the type.
 */
package com.ixlerex.apps.pwm.wealth.adapters.markets;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.base.BaseListAdapter;
import com.ixlerex.apps.pwm.wealth.model.markets.Instrument;
import com.ixlerex.apps.pwm.wealth.ui.views.markets.MarketSearchView;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class MarketSearchAdapter extends BaseListAdapter<Instrument, MarketSearchAdapter.ViewHolder>
        implements StickyListHeadersAdapter, View.OnClickListener {

    /**
     * Receives onItemAdded for each click on an add button.
     */
    private final MarketSearchView.MarketSearchViewObserver callback;

    public static class ViewHolder {

        @BindView(R.id.text_market_name)
        public TextView textName;

        @BindView(R.id.text_market_title)
        public TextView textTitle;

        @BindView(R.id.title_separator)
        public View titleSeparator;

        @BindView(R.id.text_market_desc_extra)
        public TextView textDescExtra;

        @BindView(R.id.button_add)
        public View buttonAdd;

        @BindView(R.id.button_loading)
        public View buttonLoading;

        @BindView(R.id.small_separator)
        public View smallSeparator;

        @BindView(R.id.big_separator)
        public View bigSeparator;
    }

    public MarketSearchAdapter(Context context, List<Instrument> datas, MarketSearchView.MarketSearchViewObserver callback) {
        super(context, R.layout.row_markets_search_item, datas);
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // Assumes the add button sits directly in a ViewGroup that also holds the loading view;
        // that parent is searched for both ids.
        ViewGroup row = (ViewGroup) v.getParent();
        row.findViewById(R.id.button_add).setVisibility(View.INVISIBLE);
        row.findViewById(R.id.button_loading).setVisibility(View.VISIBLE);
        // The position tag set in fillView maps the click back to its data item. It is set again
        // on every bind because rows can be reused.
        int position = (int) v.getTag();
        callback.onItemAdded(getItem(position));
    }

    @Override
    protected void fillView(ViewHolder holder, Instrument instrument, int position, View row) {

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
        holder.textDescExtra.setText(instrument.getMarket());

        // Instruments already in the watchlist show neither button, and INVISIBLE keeps the space
        // reserved so the row does not shift.
        if (instrument.isInWatchlist()) {
            holder.buttonAdd.setVisibility(View.INVISIBLE);
            holder.buttonLoading.setVisibility(View.INVISIBLE);
        } else {
            holder.buttonAdd.setVisibility(View.VISIBLE);
            holder.buttonLoading.setVisibility(View.INVISIBLE);
        }

        holder.buttonAdd.setTag(Integer.valueOf(position));

        // The last row of a type group gets the big separator and other rows the small one. The
        // final row of the whole list has no next item, so it keeps the small separator.
        if (isLastItemOfGroup(position)) {
            holder.smallSeparator.setVisibility(View.GONE);
            holder.bigSeparator.setVisibility(View.VISIBLE);
        } else {
            holder.smallSeparator.setVisibility(View.VISIBLE);
            holder.bigSeparator.setVisibility(View.GONE);
        }

        holder.buttonAdd.setOnClickListener(this);
    }

    private boolean isLastItemOfGroup(int position) {
        return existNextItem(position) && !sameGroup(position, position + 1);
    }

    private boolean sameGroup(int position, int otherPosition) {
        // Example: rows whose types have ordinals 0, 0 and 1 give the second row a big separator,
        // because 0 differs from 1.
        return getHeaderId(position) == getHeaderId(otherPosition);
    }

    private boolean existNextItem(int position) {
        return position + 1 < getCount();
    }

    private static class HeaderViewHolder {
        TextView textGroup;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;
        if (convertView == null) {
            holder = new HeaderViewHolder();
            convertView = inflater.inflate(R.layout.row_markets_search_header, parent, false);
            holder.textGroup = (TextView) convertView.findViewById(R.id.text_market_group);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }

        Instrument item = getItem(position);
        holder.textGroup.setText(item.getType().getName());
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // The ordinal of the type is the header id, so all instruments of one type share a header.
        // The list must be ordered by type for each header to appear only once.
        return getItem(position).getType().ordinal();
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder();
    }
}
