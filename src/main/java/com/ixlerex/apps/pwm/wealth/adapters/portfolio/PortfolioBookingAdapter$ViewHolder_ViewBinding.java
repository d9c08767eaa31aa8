/*
 * Binds the booking row's views onto a PortfolioBookingAdapter.ViewHolder. There are seventeen
 * TextView fields that carry values, and fifteen plain View fields named after the same details,
 * covering every detail except name and description. unbind nulls every one of them.
 */
package com.ixlerex.apps.pwm.wealth.adapters.portfolio;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;

/**
 * Holds the holder whose fields are filled; unbind sets it to null, which marks the binding as
 * cleared.
 */
public class PortfolioBookingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PortfolioBookingAdapter.ViewHolder target;

  public PortfolioBookingAdapter$ViewHolder_ViewBinding(PortfolioBookingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each text field is looked up by id and checked to be a TextView; a missing id or a view of
    // another type stops binding with an error that names the field.
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textNameDesc = Utils.findRequiredViewAsType(source, R.id.text_name_desc, "field 'textNameDesc'", TextView.class);
    target.textAccount = Utils.findRequiredViewAsType(source, R.id.text_account, "field 'textAccount'", TextView.class);
    target.textDate = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'textDate'", TextView.class);
    target.textCredit = Utils.findRequiredViewAsType(source, R.id.text_credit, "field 'textCredit'", TextView.class);
    target.textDebitedAccount = Utils.findRequiredViewAsType(source, R.id.text_debited_account, "field 'textDebitedAccount'", TextView.class);
    target.textDebit = Utils.findRequiredViewAsType(source, R.id.text_debit, "field 'textDebit'", TextView.class);
    target.textCreditedAccount = Utils.findRequiredViewAsType(source, R.id.text_credited_account, "field 'textCreditedAccount'", TextView.class);
    target.textFaceAmount = Utils.findRequiredViewAsType(source, R.id.text_face_amount, "field 'textFaceAmount'", TextView.class);
    target.textPremium = Utils.findRequiredViewAsType(source, R.id.text_premium, "field 'textPremium'", TextView.class);
    target.textAsset = Utils.findRequiredViewAsType(source, R.id.text_asset, "field 'textAsset'", TextView.class);
    // The textIsin field reads the view with id text_isin_code, so the field name and id differ
    // here; renaming either side means keeping this pairing in step with the @BindView on the
    // holder.
    target.textIsin = Utils.findRequiredViewAsType(source, R.id.text_isin_code, "field 'textIsin'", TextView.class);
    target.textQuantity = Utils.findRequiredViewAsType(source, R.id.text_quantity, "field 'textQuantity'", TextView.class);
    target.textQuantityOld = Utils.findRequiredViewAsType(source, R.id.text_quantity_old, "field 'textQuantityOld'", TextView.class);
    target.textQuantityNew = Utils.findRequiredViewAsType(source, R.id.text_quantity_new, "field 'textQuantityNew'", TextView.class);
    target.textPrice = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'textPrice'", TextView.class);
    target.textAmount = Utils.findRequiredViewAsType(source, R.id.text_amount, "field 'textAmount'", TextView.class);
    // The view fields use findRequiredView without a type check, since they are held as plain
    // View; each is still required, so the row layout must contain all fifteen ids.
    target.viewAccount = Utils.findRequiredView(source, R.id.view_account, "field 'viewAccount'");
    target.viewDate = Utils.findRequiredView(source, R.id.view_date, "field 'viewDate'");
    target.viewCredit = Utils.findRequiredView(source, R.id.view_credit, "field 'viewCredit'");
    target.viewDebitedAccount = Utils.findRequiredView(source, R.id.view_debited_account, "field 'viewDebitedAccount'");
    target.viewDebit = Utils.findRequiredView(source, R.id.view_debit, "field 'viewDebit'");
    target.viewCreditedAccount = Utils.findRequiredView(source, R.id.view_credited_account, "field 'viewCreditedAccount'");
    target.viewFaceAmount = Utils.findRequiredView(source, R.id.view_face_amount, "field 'viewFaceAmount'");
    target.viewPremium = Utils.findRequiredView(source, R.id.view_premium, "field 'viewPremium'");
    target.viewAsset = Utils.findRequiredView(source, R.id.view_asset, "field 'viewAsset'");
    target.viewIsin = Utils.findRequiredView(source, R.id.view_isin, "field 'viewIsin'");
    target.viewQuantity = Utils.findRequiredView(source, R.id.view_quantity, "field 'viewQuantity'");
    target.viewQuantityOld = Utils.findRequiredView(source, R.id.view_quantity_old, "field 'viewQuantityOld'");
    target.viewQuantityNew = Utils.findRequiredView(source, R.id.view_quantity_new, "field 'viewQuantityNew'");
    target.viewPrice = Utils.findRequiredView(source, R.id.view_price, "field 'viewPrice'");
    target.viewAmount = Utils.findRequiredView(source, R.id.view_amount, "field 'viewAmount'");
  }

  @Override
  public void unbind() {
    // Copies target to a local before nulling the field, so the lines below still reach the holder
    // after the binding itself has let go of it.
    PortfolioBookingAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset here, text fields first and then view fields; a
    // field added to one list must also be added to the other.
    target.textName = null;
    target.textNameDesc = null;
    target.textAccount = null;
    target.textDate = null;
    target.textCredit = null;
    target.textDebitedAccount = null;
    target.textDebit = null;
    target.textCreditedAccount = null;
    target.textFaceAmount = null;
    target.textPremium = null;
    target.textAsset = null;
    target.textIsin = null;
    target.textQuantity = null;
    target.textQuantityOld = null;
    target.textQuantityNew = null;
    target.textPrice = null;
    target.textAmount = null;
    target.viewAccount = null;
    target.viewDate = null;
    target.viewCredit = null;
    target.viewDebitedAccount = null;
    target.viewDebit = null;
    target.viewCreditedAccount = null;
    target.viewFaceAmount = null;
    target.viewPremium = null;
    target.viewAsset = null;
    target.viewIsin = null;
    target.viewQuantity = null;
    target.viewQuantityOld = null;
    target.viewQuantityNew = null;
    target.viewPrice = null;
    target.viewAmount = null;
  }
}
