/*
 * Binds publications into rows of the financial views layout through BaseListAdapter, starting
 * from an empty list. Each row shows the title, a "date - category" line, and the headline image
 * when there is one. Unlike the insights list, the date here is in day-month-year form and is not
 * upper-cased.
 */
package com.ixlerex.apps.pwm.wealth.adapters.publications;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.app.Wealth;
import com.ixlerex.apps.pwm.wealth.base.BaseListAdapter;
import com.ixlerex.apps.pwm.wealth.formatters.DateFormat;
import com.ixlerex.apps.pwm.wealth.model.publication.Publication;

import java.util.ArrayList;

public class PublicationAdapter extends BaseListAdapter<Publication, PublicationAdapter.ViewHolder>
{


    public PublicationAdapter(Context context)
    {
        super(context, R.layout.row_publication_type_financial_views, new ArrayList<>());
    }

    @Override
    protected void fillView(ViewHolder holder, Publication publication, int i, View v)
    {

        holder.title.setText(publication.getTitle());

        String category = publication.getCategoryName(getContext());
        String date = DateFormat.formatDateDayMonthYear(publication.getPublicationDate());

        holder.time.setText(String.format("%s - %s", date, category));

        // Visibility is set in both branches, so the result does not depend on the row's earlier
        // state.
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

    @Override
    protected ViewHolder getViewHolder()
    {
        return new ViewHolder();
    }


    public static class ViewHolder
    {
        @BindView(R.id.title)
        public TextView title;
        @BindView(R.id.time)
        public TextView time;
        @BindView(R.id.image)
        public ImageView image;
    }
}
