/*
 * Shows a list of publications in a RecyclerView using two row layouts, chosen by each
 * publication's category level. getItemViewType turns the category into its enum ordinal, and
 * onCreateViewHolder inflates the matching layout and holder. onBindViewHolder then reads the
 * category again to cast the holder and call the matching bind method. The list passed in is kept
 * as the same object, so its current contents are what the adapter counts and binds.
 */
package com.ixlerex.apps.pwm.wealth.adapters.publications;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.app.Wealth;
import com.ixlerex.apps.pwm.wealth.formatters.DateFormat;
import com.ixlerex.apps.pwm.wealth.model.publication.MetadataPosition;
import com.ixlerex.apps.pwm.wealth.model.publication.Publication;

import java.util.List;

public class InvestmentInsightsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private final List<Publication> list;
    private final Context context;

    public InvestmentInsightsAdapter(Context context, List<Publication> list)
    {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(context);

        // View types are the CategoryTypeLevel ordinals from getItemViewType. FINANCIAL_VIEWS gets
        // the holder with a headline image, and OTHERS gets the one with asset and holdings rows.
        if (viewType == Publication.CategoryTypeLevel.FINANCIAL_VIEWS.ordinal())
        {
            View v = inflater.inflate(R.layout.row_publication_type_financial_views, parent, false);
            return new PublicationViewHolder(v);
        }
        else if (viewType == Publication.CategoryTypeLevel.OTHERS.ordinal())
        {
            View v = inflater.inflate(R.layout.row_publication_type_investment_insights, parent, false);
            return new InvestmentInsightsViewHolder(v);
        }

        // Any other view type, including the -1 from getItemViewType, reaches this return and
        // yields null.
        return null;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {

        // The cast below relies on this item's category matching the one getItemViewType read for
        // the same position. A publication of any other category is left unbound.
        Publication mContact = list.get(position);

        if (mContact.getCategoryTypeLevel() == Publication.CategoryTypeLevel.FINANCIAL_VIEWS)
        {
            bindFinancialViewsRow((PublicationViewHolder) holder, mContact);
        }
        else if (mContact.getCategoryTypeLevel() == Publication.CategoryTypeLevel.OTHERS)
        {
            bindInvestmentInsightsRow((InvestmentInsightsViewHolder) holder, mContact);
        }

    }

    /**
     * Sets the title and a "DATE - category" line with the date upper-cased. The headline image is
     * loaded by passing the publication id and headline URL to the shared image helper, or removed
     * from the layout when there is no headline.
     */
    private void bindFinancialViewsRow(final PublicationViewHolder holder, final Publication publication)
    {

        holder.title.setText(publication.getTitle());

        String category = publication.getCategoryName(context);
        String date = DateFormat.formatDateTodayOrElse(publication.getPublicationDate());

        holder.time.setText(String.format("%s - %s", date.toUpperCase(), category));

        if (publication.hasHeadline())
        {
            holder.image.setVisibility(View.VISIBLE);
            Wealth.imageHelper().loadImage(publication.getId(), publication.getHeadlineUrl(), holder.image);
        }
        else
        {
            holder.image.setVisibility(View.GONE);
        }


    }

    private void bindInvestmentInsightsRow(final InvestmentInsightsViewHolder holder, final Publication publication)
    {

        holder.title.setText(publication.getTitle());

        String category = publication.getCategoryName(context);
        String date = DateFormat.formatDateTodayOrElse(publication.getPublicationDate());
        String type = publication.getPublicationType(context);

        // With no publication type, the line is just the upper-cased date. Otherwise the date is
        // upper-cased and the type is appended after " - ", keeping the type's own case.
        if (TextUtils.isEmpty(type))
            holder.time.setText(String.format("%s", date).toUpperCase());
        else
            holder.time.setText(String.format("%s - %s", date.toUpperCase(), type));


        holder.category.setText(category);

        // The asset name, holdings text and asset image are shown or hidden together, and they
        // need both metadata and an asset on it.
        if (publication.hasMetadata() && publication.getMetadata().hasAsset())
        {
            holder.assetName.setText(publication.getMetadata().getAsset().getName());
            holder.assetName.setVisibility(View.VISIBLE);
            holder.holding1.setVisibility(View.VISIBLE);
            holder.imageAsset.setVisibility(View.VISIBLE);

            // The holdings message takes the position's integer quantity, currency and valuation
            // as its three format arguments. The position is read from the metadata's account,
            // while hasPosition is asked of the metadata itself.
            if (publication.getMetadata().hasPosition())
            {
                MetadataPosition position = publication.getMetadata().getAccount().getPosition();
                holder.holding1.setText(context.getString(R.string.financialViews_label_holdings_message, position.getQuantityInteger(), position.getCurrency(), position.getValuation()));
            }
            else
            {
                holder.holding1.setText(R.string.financialViews_label_noHoldings_message);
            }
        }
        else
        {
            holder.assetName.setVisibility(View.GONE);
            holder.holding1.setVisibility(View.GONE);
            holder.imageAsset.setVisibility(View.GONE);
        }


    }


    @Override
    public int getItemViewType(int position)
    {
        // Positions past the end give -1, which matches no category ordinal.
        if (position < list.size())
        {
            return list.get(position).getCategoryTypeLevel().ordinal();
        }

        return -1;
    }

    @Override
    public int getItemCount()
    {
        return list.size();
    }

    /**
     * Holder for FINANCIAL_VIEWS rows. Its views are looked up once, when the row is created.
     */
    public static class PublicationViewHolder extends RecyclerView.ViewHolder
    {
        final TextView title;
        final TextView time;
        final ImageView image;

        public PublicationViewHolder(@NonNull View view)
        {
            super(view);

            title = view.findViewById(R.id.title);
            time = view.findViewById(R.id.time);
            image = view.findViewById(R.id.image);

        }
    }

    /**
     * Holder for OTHERS rows. imageAsset is kept as a plain View because only its visibility is
     * changed.
     */
    public static class InvestmentInsightsViewHolder extends RecyclerView.ViewHolder
    {
        final TextView title;
        final TextView time;
        final TextView holding1;
        final TextView assetName;
        final TextView category;
        final View imageAsset;

        public InvestmentInsightsViewHolder(@NonNull View view)
        {
            super(view);

            title = view.findViewById(R.id.title);
            time = view.findViewById(R.id.time);
            holding1 = view.findViewById(R.id.holding1);
            assetName = view.findViewById(R.id.asset_name);
            category = view.findViewById(R.id.category);
            imageAsset = view.findViewById(R.id.image_asset);
        }
    }


}
