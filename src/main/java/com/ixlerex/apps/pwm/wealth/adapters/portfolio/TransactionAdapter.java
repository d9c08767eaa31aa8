/*
 * Fills the detail rows of one booking into any of three kinds of row holder, and decides for each
 * row whether it is shown (VISIBLE) or removed from the layout (GONE). TransactionHolder copies
 * the same fifteen text/view pairs out of a timeline, portfolio-transaction or portfolio-booking
 * holder, so fill needs only one code path. fill first handles the optional account and date rows.
 * It then branches on whether the booking is a security or a cash booking and sets every row that
 * branch uses. Each branch hides the rows it does not use before showing the ones it does, so a
 * holder that already showed another booking does not keep that booking's rows.
 */
package com.ixlerex.apps.pwm.wealth.adapters.portfolio;

import android.view.View;
import android.widget.TextView;

import com.ixlerex.apps.pwm.wealth.adapters.timeline.TimelineAdapter;
import com.ixlerex.apps.pwm.wealth.formatters.DateFormat;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Booking;

public class TransactionAdapter
{
    /**
     * Holds references to the same view objects as the source holder, and nothing is inflated.
     * Setting text or visibility here therefore changes the row that the source holder displays.
     * fill shows or hides the view* fields and writes the values into the matching text* fields.
     */
    public static class TransactionHolder
    {
        private final TextView textAccount;
        private final TextView textDate;
        private final TextView textCredit;
        private final TextView textDebitedAccount;
        private final TextView textDebit;
        private final TextView textCreditedAccount;
        private final TextView textFaceAmount;
        private final TextView textPremium;
        private final TextView textAsset;
        private final TextView textIsin;
        private final TextView textQuantity;
        private final TextView textQuantityOld;
        private final TextView textQuantityNew;
        private final TextView textPrice;
        private final TextView textAmount;

        private final View viewAccount;
        private final View viewDate;
        private final View viewCredit;
        private final View viewDebitedAccount;
        private final View viewDebit;
        private final View viewCreditedAccount;
        private final View viewFaceAmount;
        private final View viewPremium;
        private final View viewAsset;
        private final View viewIsin;
        private final View viewQuantity;
        private final View viewQuantityOld;
        private final View viewQuantityNew;
        private final View viewPrice;
        private final View viewAmount;

        /**
         * Takes the fields from a timeline row holder. The three constructors are identical apart
         * from the source type, so a field added to one must be added to all three and to each
         * source holder.
         */
        public TransactionHolder(TimelineAdapter.TransactionViewHolder holder)
        {
            textAccount = holder.textAccount;
            textDate = holder.textDate;
            textCredit = holder.textCredit;
            textDebitedAccount = holder.textDebitedAccount;
            textDebit = holder.textDebit;
            textCreditedAccount = holder.textCreditedAccount;
            textFaceAmount = holder.textFaceAmount;
            textPremium = holder.textPremium;
            textAsset = holder.textAsset;
            textIsin = holder.textIsin;
            textQuantity = holder.textQuantity;
            textQuantityOld = holder.textQuantityOld;
            textQuantityNew = holder.textQuantityNew;
            textPrice = holder.textPrice;
            textAmount = holder.textAmount;

            viewAccount = holder.viewAccount;
            viewDate = holder.viewDate;
            viewCredit = holder.viewCredit;
            viewDebitedAccount = holder.viewDebitedAccount;
            viewDebit = holder.viewDebit;
            viewCreditedAccount = holder.viewCreditedAccount;
            viewFaceAmount = holder.viewFaceAmount;
            viewPremium = holder.viewPremium;
            viewAsset = holder.viewAsset;
            viewIsin = holder.viewIsin;
            viewQuantity = holder.viewQuantity;
            viewQuantityOld = holder.viewQuantityOld;
            viewQuantityNew = holder.viewQuantityNew;
            viewPrice = holder.viewPrice;
            viewAmount = holder.viewAmount;
        }

        /**
         * Same field mapping, taken from a portfolio transaction row holder.
         */
        public TransactionHolder(PortfolioTransactionAdapter.ViewHolder holder)
        {
            textAccount = holder.textAccount;
            textDate = holder.textDate;
            textCredit = holder.textCredit;
            textDebitedAccount = holder.textDebitedAccount;
            textDebit = holder.textDebit;
            textCreditedAccount = holder.textCreditedAccount;
            textFaceAmount = holder.textFaceAmount;
            textPremium = holder.textPremium;
            textAsset = holder.textAsset;
            textIsin = holder.textIsin;
            textQuantity = holder.textQuantity;
            textQuantityOld = holder.textQuantityOld;
            textQuantityNew = holder.textQuantityNew;
            textPrice = holder.textPrice;
            textAmount = holder.textAmount;

            viewAccount = holder.viewAccount;
            viewDate = holder.viewDate;
            viewCredit = holder.viewCredit;
            viewDebitedAccount = holder.viewDebitedAccount;
            viewDebit = holder.viewDebit;
            viewCreditedAccount = holder.viewCreditedAccount;
            viewFaceAmount = holder.viewFaceAmount;
            viewPremium = holder.viewPremium;
            viewAsset = holder.viewAsset;
            viewIsin = holder.viewIsin;
            viewQuantity = holder.viewQuantity;
            viewQuantityOld = holder.viewQuantityOld;
            viewQuantityNew = holder.viewQuantityNew;
            viewPrice = holder.viewPrice;
            viewAmount = holder.viewAmount;
        }

        /**
         * Same field mapping, taken from a portfolio booking row holder.
         */
        public TransactionHolder(PortfolioBookingAdapter.ViewHolder holder)
        {
            textAccount = holder.textAccount;
            textDate = holder.textDate;
            textCredit = holder.textCredit;
            textDebitedAccount = holder.textDebitedAccount;
            textDebit = holder.textDebit;
            textCreditedAccount = holder.textCreditedAccount;
            textFaceAmount = holder.textFaceAmount;
            textPremium = holder.textPremium;
            textAsset = holder.textAsset;
            textIsin = holder.textIsin;
            textQuantity = holder.textQuantity;
            textQuantityOld = holder.textQuantityOld;
            textQuantityNew = holder.textQuantityNew;
            textPrice = holder.textPrice;
            textAmount = holder.textAmount;

            viewAccount = holder.viewAccount;
            viewDate = holder.viewDate;
            viewCredit = holder.viewCredit;
            viewDebitedAccount = holder.viewDebitedAccount;
            viewDebit = holder.viewDebit;
            viewCreditedAccount = holder.viewCreditedAccount;
            viewFaceAmount = holder.viewFaceAmount;
            viewPremium = holder.viewPremium;
            viewAsset = holder.viewAsset;
            viewIsin = holder.viewIsin;
            viewQuantity = holder.viewQuantity;
            viewQuantityOld = holder.viewQuantityOld;
            viewQuantityNew = holder.viewQuantityNew;
            viewPrice = holder.viewPrice;
            viewAmount = holder.viewAmount;
        }
    }


    /**
     * showAccount and showDate control only the account and date rows, and showAssetAndIsin is
     * read only for security bookings. A booking that is neither a security nor cash gets only its
     * account and date rows set. Every other row keeps the visibility and text it had before.
     */
    public static void fill(TransactionHolder holder, Booking booking, boolean showAccount, boolean showDate, boolean showAssetAndIsin)
    {
        if(showAccount)
        {
            show(holder.viewAccount);
            holder.textAccount.setText(booking.getAccountName());
        }
        else
            hide(holder.viewAccount);

        if(showDate)
        {
            show(holder.viewDate);
            holder.textDate.setText(DateFormat.formatDateDayMonthYear(booking.getDate()));
        }
        else
            hide(holder.viewDate);

        // Security booking. isSecurity is checked before isCash, so a booking that reports both is
        // shown as a security. The cash-only rows are hidden first, and then face amount, asset,
        // ISIN, quantities, price and amount are set.
        if (booking.isSecurity())
        {
            hide(holder.viewCredit);
            hide(holder.viewDebitedAccount);
            hide(holder.viewDebit);
            hide(holder.viewCreditedAccount);
            hide(holder.viewFaceAmount);
            hide(holder.viewPremium);

            // Face amount was hidden just above, so it ends up visible only when isFaceAmount is
            // true.
            if (booking.isFaceAmount())
            {
                show(holder.viewFaceAmount);
                holder.textFaceAmount.setText(booking.faceAmountValue());
            }

            if(showAssetAndIsin)
            {
                show(holder.viewAsset);
                holder.textAsset.setText(booking.getAsset());

                show(holder.viewIsin);
                holder.textIsin.setText(booking.getIsin());
            }
            else
            {
                hide(holder.viewAsset);
                hide(holder.viewIsin);
            }

            // For isCorpac bookings the single quantity row is swapped for the old and new
            // quantity rows, and otherwise the reverse. Exactly one of the two quantity layouts is
            // visible after this step.
            if (booking.isCorpac())
            {
                hide(holder.viewQuantity);
                show(holder.viewQuantityOld);
                holder.textQuantityOld.setText(booking.getQuantityOld());
                show(holder.viewQuantityNew);
                holder.textQuantityNew.setText(booking.getQuantityNew());
            }
            else
            {
                hide(holder.viewQuantityOld);
                hide(holder.viewQuantityNew);
                show(holder.viewQuantity);
                holder.textQuantity.setText(booking.getQuantity());
            }

            // Price and amount are shown for every security booking, whatever the other flags are.
            show(holder.viewPrice);
            holder.textPrice.setText(booking.getPrice());

            show(holder.viewAmount);
            holder.textAmount.setText(booking.getAmount());
        }
        else if (booking.isCash())
        {
            // Cash booking. All security rows and all amount rows are hidden first. As a result,
            // at most one of premium, credit or debit becomes visible below, and none of them when
            // the booking is none of these.
            hide(holder.viewQuantity);
            hide(holder.viewQuantityOld);
            hide(holder.viewQuantityNew);
            hide(holder.viewPrice);
            hide(holder.viewAmount);

            hide(holder.viewCredit);
            hide(holder.viewDebitedAccount);
            hide(holder.viewDebit);
            hide(holder.viewCreditedAccount);
            hide(holder.viewFaceAmount);
            hide(holder.viewPremium);

            // Premium takes precedence over credit and debit. premiumValue receives whether the
            // order type is fxopt_buy.
            if (booking.isPremium())
            {
                show(holder.viewPremium);
                holder.textPremium.setText(booking.premiumValue(booking.orderType() == Booking.OrderType.fxopt_buy));
            }
            else if (booking.isCredit())
            {
                show(holder.viewCredit);
                holder.textCredit.setText(booking.getCredit());
            }
            else if (booking.isDebit())
            {
                show(holder.viewDebit);
                holder.textDebit.setText(booking.getDebit());
            }


            // Which counterpart row is shown depends on what the booking carries. A cash account
            // name wins over asset and ISIN, and asset and ISIN are shown here even when
            // showAssetAndIsin is false.
            if (booking.hasCashAccount())
            {
                hide(holder.viewAsset);
                hide(holder.viewIsin);

                // A credit shows the cash account in the debited-account row, and a debit shows it
                // in the credited-account row. If the booking is neither, both rows stay hidden
                // from the hides above.
                if (booking.isCredit())
                {
                    hide(holder.viewCreditedAccount);
                    show(holder.viewDebitedAccount);
                    holder.textDebitedAccount.setText(booking.getCashAccountName());
                }
                else if (booking.isDebit())
                {
                    hide(holder.viewDebitedAccount);
                    show(holder.viewCreditedAccount);
                    holder.textCreditedAccount.setText(booking.getCashAccountName());
                }
            }
            else if (booking.hasAsset() || booking.hasIsin())
            {
                // Either an asset or an ISIN is enough to show both rows. The other row gets
                // whatever its getter returns.
                hide(holder.viewCreditedAccount);
                hide(holder.viewDebitedAccount);

                show(holder.viewAsset);
                holder.textAsset.setText(booking.getAsset());

                show(holder.viewIsin);
                holder.textIsin.setText(booking.getIsin());
            }
            else
            {
                // With no counterpart data, all four counterpart rows are removed.
                hide(holder.viewCreditedAccount);
                hide(holder.viewDebitedAccount);
                hide(holder.viewAsset);
                hide(holder.viewIsin);
            }
        }
    }

    /**
     * GONE removes the row from the layout, so hidden rows take no space, unlike INVISIBLE.
     */
    private static void hide(View view)
    {
        view.setVisibility(View.GONE);
    }

    private static void show(View view)
    {
        view.setVisibility(View.VISIBLE);
    }
}
