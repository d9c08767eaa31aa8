package com.ixlerex.apps.pwm.wealth.adapters.portfolio;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.base.BaseListAdapter;
import com.ixlerex.apps.pwm.wealth.formatters.DateFormat;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Booking;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/*
 * Adapter of the portfolio transactions list.
 * This class is used to fill each transaction's row in the list
 * and defines the group (date header) of each transaction.
 */

/**
 * The Class PortfolioTransactionAdapter.
 */
public class PortfolioTransactionAdapter extends BaseListAdapter<Booking, PortfolioTransactionAdapter.ViewHolder>
        implements StickyListHeadersAdapter {
    /**
     * The is consolidation.
     */
    private boolean isConsolidation = false;

    /**
     * Instantiates a new portfolio transaction adapter.
     *
     * @param context the context
     */
    public PortfolioTransactionAdapter(Context context) {
        // Starts empty; rows arrive through setData or appendData.
        super(context, R.layout.row_portfolio_transaction_item, new ArrayList<Booking>());
    }

    /**
     * Appends data to the list. Only for pagination.
     *
     * @param newData the new data
     */
    public void appendData(List<Booking> newData) {
        // Each page is added after the current items with no duplicate check, so a page that
        // overlaps earlier data shows those bookings twice.
        addAll(newData);
        notifyDataSetChanged();
    }

    /**
     * Set the list.
     *
     * @param newData the new data
     */
    public void setData(List<Booking> newData) {
        // Clearing first makes the new list replace the current one instead of extending it.
        clear();
        addAll(newData);
        notifyDataSetChanged();
    }

    /**
     * Sets consolidation.
     *
     * @param isConsolidation: true if the selected account is a consolidation.
     */
    public void setConsolidation(boolean isConsolidation) {
        // No refresh is triggered here, so rows already shown keep the previous flag until the
        // next notifyDataSetChanged or rebind.
        this.isConsolidation = isConsolidation;
    }


    /* (non-Javadoc)
     * @see com.ixlerex.apps.pwm.wealth.base.BaseListAdapter#getViewHolder()
     */
    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder();
    }

    /* (non-Javadoc)
     * @see com.ixlerex.apps.pwm.wealth.base.BaseListAdapter#fillView(java.lang.Object, java.lang.Object, int, android.view.View)
     */
    @Override
    protected void fillView(ViewHolder holder, Booking booking, int position,
                            View layoutRow) {
        // A row may be reused for another position, so the background is set on every fill rather
        // than relying on its previous state.
        layoutRow.setBackgroundResource(R.color.color_white);

        holder.textName.setText(booking.getName(this.getContext()));

        // TextUtils.isEmpty treats null as empty, so a null description also hides the line
        // instead of showing blank space.
        if (!TextUtils.isEmpty(booking.getDescription())) {
            holder.textNameDesc.setVisibility(View.VISIBLE);
            holder.textNameDesc.setText(booking.getDescription());
        } else
            holder.textNameDesc.setVisibility(View.GONE);

        // Fills the shared transaction detail fields through the TransactionHolder, which
        // getHolder() creates once per ViewHolder.
        TransactionAdapter.fill(holder.getHolder(), booking, isConsolidation, false, true);

        // The separator marks a date change before the next row. The final row never gets one,
        // because it has no next item; lastPadding is shown there instead.
        if (isLastTransactionOfGroup(position))
            holder.separator.setVisibility(View.VISIBLE);
        else
            holder.separator.setVisibility(View.GONE);

        // Only the final row shows the bottom padding. For an empty list this code is not reached.
        if (position == getCount() - 1)
            holder.lastPadding.setVisibility(View.VISIBLE);
        else
            holder.lastPadding.setVisibility(View.GONE);
    }

    /**
     * Checks if is last transaction of group.
     *
     * @param position the position
     * @return true, if is last transaction of group
     */
    private boolean isLastTransactionOfGroup(int position) {
        // Example with header ids [A, A, B]: position 0 gives false, position 1 gives true, and
        // position 2 gives false because nothing follows it.
        return (existNextItem(position) && !sameGroup(position, position + 1));
    }

    /**
     * Same group.
     *
     * @param positionA the position a
     * @param positionB the position b
     * @return true, if successful
     */
    private boolean sameGroup(int positionA, int positionB) {
        // Only the header ids are compared, and only for neighbouring positions. Bookings must
        // therefore come ordered by date, or the same date splits into several groups.
        return getHeaderId(positionA) == getHeaderId(positionB);
    }

    private boolean existNextItem(int position) {
        // For the last index, count - 1, this is false, so position + 1 is never read past the
        // end.
        return (position + 1 < getCount());
    }

    @Override
    public View getHeaderView(int position, View row, ViewGroup parent) {
        HeaderViewHolder holder;
        // A non-null row must be one created here, because its tag is cast to HeaderViewHolder.
        if (row == null) {
            holder = new HeaderViewHolder();
            row = inflater.inflate(R.layout.row_portfolio_transaction_header, parent, false);
            holder.textDate = (TextView) row.findViewById(R.id.text_date);
            row.setTag(holder);
        } else {
            holder = (HeaderViewHolder) row.getTag();
        }
        Booking item = getItem(position);

        holder.textDate.setText(formatTimeTransaction(inflater.getContext(), item.getDate()));

        return row;
    }

    @Override
    public long getHeaderId(int position) {
        // Bookings whose getDateAsLong() values are equal share one sticky header and count as one
        // group for the separators.
        return getItem(position).getDateAsLong();
    }

    /**
     * Today and yesterday get fixed labels; any other date is formatted and upper-cased with the
     * default locale.
     */
    private String formatTimeTransaction(Context context, DateTime date) {
        if (DateFormat.isToday(date)) {
            return context.getString(R.string.portfolio_transactions_today);
        } else if (DateFormat.isYesterday(date)) {
            return context.getString(R.string.portfolio_transactions_yesterday);
        } else {
            return DateFormat.formatDateDayMonthYear(date).toUpperCase();
        }
    }


    /**
     * The Class ViewHolder.
     */
    public static class ViewHolder {
        /**
         * The text_name.
         */
        @BindView(R.id.text_name)
        public TextView textName;

        /**
         * The text_name_desc.
         */
        @BindView(R.id.text_name_desc)
        public TextView textNameDesc;

        /**
         * The text_account.
         */
        @BindView(R.id.text_account)
        public TextView textAccount;

        /**
         * The text_date.
         */
        @BindView(R.id.text_date)
        public TextView textDate;

        /**
         * The text_credit.
         */
        @BindView(R.id.text_credit)
        public TextView textCredit;

        /**
         * The text_debited_account.
         */
        @BindView(R.id.text_debited_account)
        public TextView textDebitedAccount;

        /**
         * The text_debit.
         */
        @BindView(R.id.text_debit)
        public TextView textDebit;

        /**
         * The text_credited_account.
         */
        @BindView(R.id.text_credited_account)
        public TextView textCreditedAccount;

        /**
         * The text_face_amount.
         */
        @BindView(R.id.text_face_amount)
        public TextView textFaceAmount;

        /**
         * The text_premium.
         */
        @BindView(R.id.text_premium)
        public TextView textPremium;

        /**
         * The text_asset.
         */
        @BindView(R.id.text_asset)
        public TextView textAsset;

        /**
         * The text_isin.
         */
        @BindView(R.id.text_isin_code)
        public TextView textIsin;

        /**
         * The text_quantity.
         */
        @BindView(R.id.text_quantity)
        public TextView textQuantity;

        /**
         * The text_quantity_old.
         */
        @BindView(R.id.text_quantity_old)
        public TextView textQuantityOld;

        /**
         * The text_quantity_new.
         */
        @BindView(R.id.text_quantity_new)
        public TextView textQuantityNew;

        /**
         * The text_price.
         */
        @BindView(R.id.text_price)
        public TextView textPrice;

        /**
         * The text_amount.
         */
        @BindView(R.id.text_amount)
        public TextView textAmount;


        /**
         * The view_account.
         */
        @BindView(R.id.view_account)
        public View viewAccount;

        /**
         * The view_date.
         */
        @BindView(R.id.view_date)
        public View viewDate;

        /**
         * The view_credit.
         */
        @BindView(R.id.view_credit)
        public View viewCredit;

        /**
         * The view_debited_account.
         */
        @BindView(R.id.view_debited_account)
        public View viewDebitedAccount;

        /**
         * The view_debit.
         */
        @BindView(R.id.view_debit)
        public View viewDebit;

        /**
         * The view_credited_account.
         */
        @BindView(R.id.view_credited_account)
        public View viewCreditedAccount;

        /**
         * The view_face_amount.
         */
        @BindView(R.id.view_face_amount)
        public View viewFaceAmount;

        /**
         * The view_premium.
         */
        @BindView(R.id.view_premium)
        public View viewPremium;

        /**
         * The view_asset.
         */
        @BindView(R.id.view_asset)
        public View viewAsset;

        /**
         * The view_isin.
         */
        @BindView(R.id.view_isin)
        public View viewIsin;

        /**
         * The view_quantity.
         */
        @BindView(R.id.view_quantity)
        public View viewQuantity;

        /**
         * The view_quantity_old.
         */
        @BindView(R.id.view_quantity_old)
        public View viewQuantityOld;

        /**
         * The view_quantity_new.
         */
        @BindView(R.id.view_quantity_new)
        public View viewQuantityNew;

        /**
         * The view_price.
         */
        @BindView(R.id.view_price)
        public View viewPrice;

        /**
         * The view_amount.
         */
        @BindView(R.id.view_amount)
        public View viewAmount;


        /**
         * The last padding.
         */
        @BindView(R.id.lastPadding)
        public View lastPadding;

        /**
         * The separator.
         */
        @BindView(R.id.separator)
        public View separator;

        /**
         * The holder.
         */
        private TransactionAdapter.TransactionHolder holder;

        /**
         * Gets the holder.
         *
         * @return the holder
         */
        public synchronized TransactionAdapter.TransactionHolder getHolder() {
            // Created on first use and then reused. The method is synchronized, so concurrent
            // callers still get a single instance.
            if (holder == null)
                holder = new TransactionAdapter.TransactionHolder(this);
            return holder;
        }

    }

    /**
     * Header view holder
     */
    public static class HeaderViewHolder {
        /**
         * Only the date label is held; the holder is kept in the header row's tag.
         */
        TextView textDate;
    }
}
