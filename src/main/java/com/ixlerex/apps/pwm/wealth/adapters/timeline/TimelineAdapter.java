/*
 * Shows a mixed timeline in one RecyclerView: messages, bookings, two kinds of publications and
 * documents, each with its own row layout and holder. getItemViewType returns the ordinal of the
 * item's type, and onCreateViewHolder maps that ordinal back to a layout and holder.
 * onBindViewHolder picks a bind method from the item's own predicates and casts the holder to
 * match. Booking and document rows hand their views to helpers in TransactionAdapter and
 * DocumentBaseAdapter through lazily created holders. The adapter reads the list it was given by
 * reference.
 */
package com.ixlerex.apps.pwm.wealth.adapters.timeline;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.adapters.documents.DocumentBaseAdapter;
import com.ixlerex.apps.pwm.wealth.adapters.portfolio.TransactionAdapter;
import com.ixlerex.apps.pwm.wealth.app.Wealth;
import com.ixlerex.apps.pwm.wealth.formatters.DateFormat;
import com.ixlerex.apps.pwm.wealth.model.documents.Document;
import com.ixlerex.apps.pwm.wealth.model.messaging.Contact;
import com.ixlerex.apps.pwm.wealth.model.messaging.Message;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Booking;
import com.ixlerex.apps.pwm.wealth.model.publication.MetadataPosition;
import com.ixlerex.apps.pwm.wealth.model.publication.Publication;
import com.ixlerex.apps.pwm.wealth.model.timeline.TimelineItem;

import java.util.List;

public class TimelineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds every text and view a booking row may use. The row is filled by
     * TransactionAdapter.fill through the holder returned by getHolder.
     */
    public static class TransactionViewHolder extends RecyclerView.ViewHolder {

        public final TextView textTime;
        public final TextView textName;
        public final TextView textDate;
        public final TextView textAccount;
        public final TextView textCredit;
        public final TextView textDebitedAccount;
        public final TextView textDebit;
        public final TextView textCreditedAccount;
        public final TextView textFaceAmount;
        public final TextView textPremium;
        public final TextView textAsset;
        public final TextView textIsin;
        public final TextView textQuantity;
        public final TextView textQuantityOld;
        public final TextView textQuantityNew;
        public final TextView textPrice;
        public final TextView textAmount;
        public final View viewAccount;
        public final View viewDate;
        public final View viewCredit;
        public final View viewDebitedAccount;
        public final View viewDebit;
        public final View viewCreditedAccount;
        public final View viewFaceAmount;
        public final View viewPremium;
        public final View viewAsset;
        public final View viewIsin;
        public final View viewQuantity;
        public final View viewQuantityOld;
        public final View viewQuantityNew;
        public final View viewPrice;
        public final View viewAmount;

        /**
         * Created on first use by getHolder and then reused each time this row is rebound.
         */
        public TransactionAdapter.TransactionHolder holder;

        /**
         * findViewById returns null for an id the inflated layout lacks, so any of these fields
         * stays null when the layout has no such view.
         */
        public TransactionViewHolder(View view) {
            super(view);

            textTime = (TextView) view.findViewById(R.id.text_time);
            textName = (TextView) view.findViewById(R.id.text_name);
            textDate = (TextView) view.findViewById(R.id.text_date);

            textAccount = (TextView) view.findViewById(R.id.text_account);
            textCredit = (TextView) view.findViewById(R.id.text_credit);
            textDebitedAccount = (TextView) view.findViewById(R.id.text_debited_account);
            textDebit = (TextView) view.findViewById(R.id.text_debit);
            textCreditedAccount = (TextView) view.findViewById(R.id.text_credited_account);
            textFaceAmount = (TextView) view.findViewById(R.id.text_face_amount);
            textPremium = (TextView) view.findViewById(R.id.text_premium);
            textAsset = (TextView) view.findViewById(R.id.text_asset);
            textIsin = (TextView) view.findViewById(R.id.text_isin_code);
            textQuantity = (TextView) view.findViewById(R.id.text_quantity);
            textQuantityOld = (TextView) view.findViewById(R.id.text_quantity_old);
            textQuantityNew = (TextView) view.findViewById(R.id.text_quantity_new);
            textPrice = (TextView) view.findViewById(R.id.text_price);
            textAmount = (TextView) view.findViewById(R.id.text_amount);

            viewAccount = view.findViewById(R.id.view_account);
            viewDate = view.findViewById(R.id.view_date);
            viewCredit = view.findViewById(R.id.view_credit);
            viewDebitedAccount = view.findViewById(R.id.view_debited_account);
            viewDebit = view.findViewById(R.id.view_debit);
            viewCreditedAccount = view.findViewById(R.id.view_credited_account);
            viewFaceAmount = view.findViewById(R.id.view_face_amount);
            viewPremium = view.findViewById(R.id.view_premium);
            viewAsset = view.findViewById(R.id.view_asset);
            viewIsin = view.findViewById(R.id.view_isin);
            viewQuantity = view.findViewById(R.id.view_quantity);
            viewQuantityOld = view.findViewById(R.id.view_quantity_old);
            viewQuantityNew = view.findViewById(R.id.view_quantity_new);
            viewPrice = view.findViewById(R.id.view_price);
            viewAmount = view.findViewById(R.id.view_amount);
        }

        /**
         * Synchronized so that two threads cannot each create a holder. After the first call, the
         * same TransactionHolder, built around this view holder, is returned every time.
         */
        public synchronized TransactionAdapter.TransactionHolder getHolder() {
            if (holder == null) {
                holder = new TransactionAdapter.TransactionHolder(this);
            }
            return holder;
        }
    }

    /**
     * An inner class rather than a static one, so each instance keeps a reference to the enclosing
     * adapter.
     */
    public class MessageViewHolder extends RecyclerView.ViewHolder {
        final TextView textContactName;
        final TextView textTime;
        final TextView textContactMessage;
        final ImageView imageContact;

        public MessageViewHolder(View v) {
            super(v);
            textContactName = v.findViewById(R.id.text_contact_name);
            textTime = v.findViewById(R.id.text_contact_time);
            textContactMessage = v.findViewById(R.id.text_contact_message);
            imageContact = v.findViewById(R.id.image_contact);
        }
    }


    /**
     * Row for a financial views publication: a time-and-category line, a title and an optional
     * headline image.
     */
    public static class FinancialViewsViewHolder extends RecyclerView.ViewHolder {
        final TextView time, title;
        final ImageView image;

        public FinancialViewsViewHolder(View v) {
            super(v);
            time = v.findViewById(R.id.time);
            title = v.findViewById(R.id.title);
            image = v.findViewById(R.id.image);
        }
    }


    /**
     * Row for an investment insights publication. The asset name, holdings line and asset image
     * are shown or hidden together when the row is bound.
     */
    public static class InvestmentInsightsViewHolder extends RecyclerView.ViewHolder {
        final TextView title, time, category, assetName, holding1;
        final View imageAsset;

        public InvestmentInsightsViewHolder(View v) {
            super(v);
            title = v.findViewById(R.id.title);
            time = v.findViewById(R.id.time);
            holding1 = v.findViewById(R.id.holding1);
            assetName = v.findViewById(R.id.asset_name);
            category = v.findViewById(R.id.category);
            imageAsset = v.findViewById(R.id.image_asset);
        }
    }

    public static class DocumentViewHolder extends RecyclerView.ViewHolder {
        public final TextView time;
        public final TextView title;
        public final TextView description;
        public final TextView assetName;
        public final ImageView icon;

        /**
         * Built lazily by getHolder, like the transaction holder above.
         */
        private DocumentBaseAdapter.DocumentBaseHolder holder;

        public DocumentViewHolder(View v) {
            super(v);
            time = v.findViewById(R.id.text_time);
            title = v.findViewById(R.id.text_title);
            description = v.findViewById(R.id.text_description);
            assetName = v.findViewById(R.id.text_asset_name);
            icon = v.findViewById(R.id.icon);
        }

        /**
         * Returns the same DocumentBaseHolder on every call after the first, wrapping this view
         * holder for DocumentBaseAdapter.fill.
         */
        public synchronized DocumentBaseAdapter.DocumentBaseHolder getHolder() {
            if (holder == null) {
                holder = new DocumentBaseAdapter.DocumentBaseHolder(this);
            }

            return holder;
        }
    }

    /**
     * Used for inflating rows, loading strings and formatting labels during binding.
     */
    private final Context context;
    /**
     * Held by reference, so the RecyclerView sees the caller's later changes to it only after a
     * notify call.
     */
    private final List<TimelineItem> list;

    public TimelineAdapter(Context context, List<TimelineItem> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // viewType is the ordinal of TimelineItem.Type as returned by getItemViewType. For
        // example, BOOKING's ordinal selects the transaction layout and TransactionViewHolder.
        LayoutInflater inflater = LayoutInflater.from(context);

        if (viewType == TimelineItem.Type.SECUREMESSAGE.ordinal()) {
            View view = inflater.inflate(R.layout.row_timeline_messaging, viewGroup, false);

            return new MessageViewHolder(view);
        } else if (viewType == TimelineItem.Type.BOOKING.ordinal()) {
            View view = inflater.inflate(R.layout.row_timeline_transaction, viewGroup, false);

            return new TimelineAdapter.TransactionViewHolder(view);
        } else if (viewType == TimelineItem.Type.FINANCIAL_VIEWS.ordinal()) {
            View view = inflater.inflate(R.layout.row_timeline_financial_views, viewGroup, false);

            return new FinancialViewsViewHolder(view);
        } else if (viewType == TimelineItem.Type.INVESTMENT_INSIGHTS.ordinal()) {
            View view = inflater.inflate(R.layout.row_timeline_investment_insights, viewGroup, false);

            return new InvestmentInsightsViewHolder(view);
        } else if (viewType == TimelineItem.Type.DOCUMENT.ordinal()) {
            View view = inflater.inflate(R.layout.row_timeline_document, viewGroup, false);

            return new DocumentViewHolder(view);
        }

        // Any ordinal without a branch above yields null.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch uses the item's own predicates rather than the view type. Each cast below
        // therefore holds only while those predicates agree with getType, and a mismatch throws
        // ClassCastException.
        TimelineItem item = list.get(position);

        if (item.isMessage()) {
            bindMessageRow((MessageViewHolder) holder, item.message);
        } else if (item.isTransaction()) {
            bindTransactionRow((TransactionViewHolder) holder, item.booking);
        } else if (item.isFinancialViews()) {
            bindFinancialViewsRow((FinancialViewsViewHolder) holder, item.publication);
        } else if (item.isInvestmentInsights()) {
            bindInvestmentInsightsRow((InvestmentInsightsViewHolder) holder, item.publication);
        } else if (item.isDocument()) {
            bindDocumentRow((DocumentViewHolder) holder, item.document);
        }
    }

    private void bindMessageRow(MessageViewHolder holder, Message message) {
        holder.textContactMessage.setText(message.getPreview(context));
        holder.textTime.setText(message.getSentAsTodayOrElse());

        Contact contact = message.getSender();
        // A message without a sender still resets the name and the picture, because a recycled
        // holder may still show a previous contact.
        if (contact != null) {
            holder.textContactName.setText(contact.getFullName());

            if (contact.hasPictureUrl()) {
                Wealth.imageHelper().loadImage(contact.getPictureUrl(), holder.imageContact, R.drawable.image_avatar_default, true);
            } else {
                // Setting the default avatar explicitly replaces any picture left from an earlier
                // binding.
                holder.imageContact.setImageResource(R.drawable.image_avatar_default);
            }
        } else {
            holder.textContactName.setText(null);
            holder.imageContact.setImageResource(R.drawable.image_avatar_default);
        }
    }

    private void bindTransactionRow(TransactionViewHolder holder, Booking booking) {
        // Bookings dated today show the localized "today" label; any other date shows day, month
        // and year.
        if (DateFormat.isToday(booking.getDate())) {
            holder.textTime.setText(context.getString(R.string.portfolio_transactions_today));
        } else {
            holder.textTime.setText(DateFormat.formatDateDayMonthYear(booking.getDate()));
        }

        holder.textName.setText(booking.getName(context));

        // All remaining booking fields are filled by TransactionAdapter.fill through this row's
        // cached holder.
        TransactionAdapter.fill(holder.getHolder(), booking, true, false, true);
    }

    private void bindFinancialViewsRow(FinancialViewsViewHolder holder, Publication publication) {
        holder.title.setText(publication.getTitle());

        String date = DateFormat.formatDateTodayOrElse(publication.getPublicationDate());
        String category = publication.getCategoryName(context);

        // Joins the upper-cased date with the category, which is left as is. For example, a date
        // text "Today" and category "Equities" give "TODAY - Equities".
        holder.time.setText(String.format("%s - %s", date.toUpperCase(), category));

        // Rows without a headline hide the image view entirely instead of showing a picture left
        // over from a recycled row.
        if (publication.hasHeadline()) {
            holder.image.setVisibility(View.VISIBLE);
            Wealth.imageHelper().loadImage(publication.getId(), publication.getHeadlineUrl(), holder.image);
        } else {
            holder.image.setVisibility(View.GONE);
        }
    }

    private void bindInvestmentInsightsRow(InvestmentInsightsViewHolder holder, Publication publication) {
        holder.title.setText(publication.getTitle());

        String category = publication.getCategoryName(context);
        // Category goes to its own view below, while the date and the type share the time line.
        String date = DateFormat.formatDateTodayOrElse(publication.getPublicationDate());
        String type = publication.getPublicationType(context);

        // Without a publication type the line is just the upper-cased date. Otherwise it reads
        // "DATE - type", with the type not upper-cased.
        if (TextUtils.isEmpty(type)) {
            holder.time.setText(String.format("%s", date).toUpperCase());
        } else {
            holder.time.setText(String.format("%s - %s", date.toUpperCase(), type));
        }
        holder.category.setText(category);

        // The asset, holdings and asset image views are shown or hidden together. They are shown
        // only when metadata is present and has an asset.
        if (publication.hasMetadata() && publication.getMetadata().hasAsset()) {
            holder.assetName.setText(publication.getMetadata().getAsset().getName());
            // Each view is set VISIBLE explicitly because a recycled row may have had it hidden.
            holder.assetName.setVisibility(View.VISIBLE);

            holder.holding1.setVisibility(View.VISIBLE);
            holder.imageAsset.setVisibility(View.VISIBLE);

            // The holdings text needs a position, and the position itself is read through the
            // metadata's account.
            if (publication.getMetadata().hasPosition()) {
                MetadataPosition position = publication.getMetadata().getAccount().getPosition();

                // Format arguments are, in order, the position's quantity as an integer, its
                // currency and its valuation.
                holder.holding1.setText(context.getString(R.string.financialViews_label_holdings_message,
                        position.getQuantityInteger(),
                        position.getCurrency(),
                        position.getValuation()));
            } else {
                // An asset without a position still shows the holdings line, with the no-holdings
                // text.
                holder.holding1.setText(R.string.financialViews_label_noHoldings_message);
            }
        } else {
            // Hiding all three views keeps rows without an asset compact and clears asset details
            // left from recycled rows.
            holder.assetName.setVisibility(View.GONE);

            holder.holding1.setVisibility(View.GONE);
            holder.imageAsset.setVisibility(View.GONE);
        }
    }

    private void bindDocumentRow(DocumentViewHolder holder, Document document) {
        // Documents are filled entirely by DocumentBaseAdapter.fill through the row's cached
        // holder.
        DocumentBaseAdapter.fill(holder.getHolder(), document, false, true);
    }

    @Override
    public int getItemViewType(int position) {
        // The type's ordinal is the view type. Because both this method and onCreateViewHolder use
        // ordinal(), reordering TimelineItem.Type changes the numbers but keeps the two
        // consistent.
        return list.get(position).getType().ordinal();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
