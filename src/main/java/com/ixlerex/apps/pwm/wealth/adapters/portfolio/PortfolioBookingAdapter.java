/*
 * Shows one row per Booking: a name, an optional description line, and the booking's details,
 * which TransactionAdapter.fill writes through a TransactionHolder. The ViewHolder holds the
 * detail fields that TransactionHolder is built from, and it creates that TransactionHolder once,
 * on first use. The adapter starts with an empty list.
 */
package com.ixlerex.apps.pwm.wealth.adapters.portfolio;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.base.BaseListAdapter;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Booking;

import java.util.ArrayList;

public class PortfolioBookingAdapter extends BaseListAdapter<Booking,
    PortfolioBookingAdapter.ViewHolder> {

  public PortfolioBookingAdapter(final Context context) {
    super(context, R.layout.row_portfolio_booking, new ArrayList<Booking>());
  }

  @Override
  protected void fillView(final ViewHolder holder, final Booking booking, final int position, final
  View row) {
    // The name is computed with the adapter's context rather than read straight from the booking.
    holder.textName.setText(booking.getName(getContext()));
    // TextUtils.isEmpty is true for null too, so a missing description hides the line with GONE
    // and it takes no space; the line is made visible again explicitly because a reused row may
    // still carry GONE from an earlier booking.
    if (!TextUtils.isEmpty(booking.getDescription())) {
      holder.textNameDesc.setVisibility(View.VISIBLE);
      holder.textNameDesc.setText(booking.getDescription());
    } else {
      holder.textNameDesc.setVisibility(View.GONE);
    }
    // Passes the remaining detail fields to TransactionAdapter.fill through this row's cached
    // TransactionHolder, so this adapter shares its detail-filling logic with that adapter.
    TransactionAdapter.fill(holder.getHolder(), booking, false, true, false);
  }

  @Override
  protected ViewHolder getViewHolder() {
    return new ViewHolder();
  }

  public static class ViewHolder {

    @BindView(R.id.text_name)
    public TextView textName;

    @BindView(R.id.text_name_desc)
    public TextView textNameDesc;

    @BindView(R.id.text_account)
    public TextView textAccount;

    @BindView(R.id.text_date)
    public TextView textDate;

    @BindView(R.id.text_credit)
    public TextView textCredit;

    @BindView(R.id.text_debited_account)
    public TextView textDebitedAccount;

    @BindView(R.id.text_debit)
    public TextView textDebit;

    @BindView(R.id.text_credited_account)
    public TextView textCreditedAccount;

    @BindView(R.id.text_face_amount)
    public TextView textFaceAmount;

    @BindView(R.id.text_premium)
    public TextView textPremium;

    @BindView(R.id.text_asset)
    public TextView textAsset;

    @BindView(R.id.text_isin_code)
    public TextView textIsin;

    @BindView(R.id.text_quantity)
    public TextView textQuantity;

    @BindView(R.id.text_quantity_old)
    public TextView textQuantityOld;

    @BindView(R.id.text_quantity_new)
    public TextView textQuantityNew;

    @BindView(R.id.text_price)
    public TextView textPrice;

    @BindView(R.id.text_amount)
    public TextView textAmount;

    @BindView(R.id.view_account)
    public View viewAccount;

    @BindView(R.id.view_date)
    public View viewDate;

    @BindView(R.id.view_credit)
    public View viewCredit;

    @BindView(R.id.view_debited_account)
    public View viewDebitedAccount;

    @BindView(R.id.view_debit)
    public View viewDebit;

    @BindView(R.id.view_credited_account)
    public View viewCreditedAccount;

    @BindView(R.id.view_face_amount)
    public View viewFaceAmount;

    @BindView(R.id.view_premium)
    public View viewPremium;

    @BindView(R.id.view_asset)
    public View viewAsset;

    @BindView(R.id.view_isin)
    public View viewIsin;

    @BindView(R.id.view_quantity)
    public View viewQuantity;

    @BindView(R.id.view_quantity_old)
    public View viewQuantityOld;

    @BindView(R.id.view_quantity_new)
    public View viewQuantityNew;

    @BindView(R.id.view_price)
    public View viewPrice;

    @BindView(R.id.view_amount)
    public View viewAmount;

    /**
     * Built lazily from this ViewHolder and then reused, so each row view keeps one
     * TransactionHolder across refills.
     */
    private TransactionAdapter.TransactionHolder holder;

    /**
     * synchronized makes the null check and the creation a single step, so two callers cannot
     * build two holders for the same row.
     */
    public synchronized TransactionAdapter.TransactionHolder getHolder() {
      if (holder == null) {
        holder = new TransactionAdapter.TransactionHolder(this);
      }
      return holder;
    }
  }
}
