/*
 * Binds the transaction row holder of PortfolioTransactionAdapter to the text views and plain
 * views of a row, and later clears them. The constructor resolves every field by id from the row
 * view and fails at once if any required view is absent, so the row layout must contain each id
 * listed. unbind releases the views by nulling each field and the stored target. After that, the
 * holder's fields cannot be used to fill a row, and a second unbind throws.
 */
package com.ixlerex.apps.pwm.wealth.adapters.portfolio;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;

public class PortfolioTransactionAdapter$ViewHolder_ViewBinding implements Unbinder {

  /**
   * Non-null from construction until unbind, which uses null here as its already-cleared marker.
   */
  private PortfolioTransactionAdapter.ViewHolder target;

  public PortfolioTransactionAdapter$ViewHolder_ViewBinding(PortfolioTransactionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Typed lookups: each finds the id in source and casts the view to TextView, naming the field
    // in the exception when the view is missing or of another type.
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
    // The field name and the id differ here: textIsin is bound to text_isin_code, so renaming
    // either one must keep this pair in step.
    target.textIsin = Utils.findRequiredViewAsType(source, R.id.text_isin_code, "field 'textIsin'", TextView.class);
    target.textQuantity = Utils.findRequiredViewAsType(source, R.id.text_quantity, "field 'textQuantity'", TextView.class);
    target.textQuantityOld = Utils.findRequiredViewAsType(source, R.id.text_quantity_old, "field 'textQuantityOld'", TextView.class);
    target.textQuantityNew = Utils.findRequiredViewAsType(source, R.id.text_quantity_new, "field 'textQuantityNew'", TextView.class);
    target.textPrice = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'textPrice'", TextView.class);
    target.textAmount = Utils.findRequiredViewAsType(source, R.id.text_amount, "field 'textAmount'", TextView.class);
    // Untyped lookups from here on only require the id to exist; no cast is checked.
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
    // PortfolioTransactionAdapter.fillView shows lastPadding only on the final row, and shows
    // separator when the next row has another header date. For three rows dated A, A, B, separator
    // shows on row 1 and lastPadding on row 2, while row 2 gets no separator because no row
    // follows it.
    target.lastPadding = Utils.findRequiredView(source, R.id.lastPadding, "field 'lastPadding'");
    target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
  }

  @Override
  public void unbind() {
    PortfolioTransactionAdapter.ViewHolder target = this.target;
    // Taking the target into a local and nulling the field before clearing means a second call
    // fails here rather than silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so adding a binding above needs a
    // matching null assignment below.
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
    target.lastPadding = null;
    target.separator = null;
  }
}
