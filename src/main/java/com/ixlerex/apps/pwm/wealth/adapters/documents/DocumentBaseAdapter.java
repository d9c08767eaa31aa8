/*
 * Fills a document row's date, title, icon, asset name and description from a Document; the
 * document list and the timeline both use it. Each caller wraps its own holder type in
 * DocumentBaseHolder, which copies the five view references. The caller then passes that holder to
 * fill() with flags that choose the icon variant and the date source. Icon and asset-name
 * visibility are set in both branches, so a reused row does not keep the previous document's
 * visibility.
 */
package com.ixlerex.apps.pwm.wealth.adapters.documents;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.adapters.timeline.TimelineAdapter;
import com.ixlerex.apps.pwm.wealth.formatters.DateFormat;
import com.ixlerex.apps.pwm.wealth.model.documents.Document;
import com.ixlerex.apps.pwm.wealth.model.documents.DocumentType;

import org.joda.time.DateTime;

public class DocumentBaseAdapter {

    /**
     * iconHasWhiteBackground is passed on to Document.getIcon. useValidDate switches from the
     * document's date string to its valid date, which is formatted here.
     */
    public static void fill(DocumentBaseHolder theHolder,
                            Document document,
                            boolean iconHasWhiteBackground, boolean useValidDate) {
        if (!useValidDate) {
            theHolder.time.setText(document.getDate());
        } else {
            final DateTime date = document.getValidDate();

            // A valid date that falls today shows the localized "today" string; any other date
            // shows day, month and year.
            if (DateFormat.isToday(date)) {
                theHolder.time.setText(theHolder.time.getContext()
                        .getString(R.string.portfolio_transactions_today));
            } else {
                theHolder.time.setText(DateFormat.formatDateDayMonthYear(date));
            }
        }

        //title
        theHolder.title.setText(document.getTitle());

        //icon
        final int icon = document.getIcon(iconHasWhiteBackground);
        // Zero means there is no icon resource, so the image is hidden with GONE and takes no
        // space.
        if (icon != 0) {
            theHolder.icon.setVisibility(View.VISIBLE);
            theHolder.icon.setImageResource(icon);
        } else {
            theHolder.icon.setVisibility(View.GONE);
        }

        //asset name
        if (DocumentType.DocType.ADVICE.equals(document.getType())
                && !"n/a".equals(document.getAssetName())) {
            theHolder.assetName.setVisibility(View.VISIBLE);
            theHolder.assetName.setText(document.getAssetName());
        } else {
            theHolder.assetName.setVisibility(View.GONE);
        }

        //description
        theHolder.description.setVisibility(View.VISIBLE);
        theHolder.description.setText(document.getDescription());
    }

    /**
     * Holds a fixed snapshot of the five row views, so both holder types can share fill().
     */
    public static class DocumentBaseHolder {
        public final TextView time;
        public final TextView title;
        public final TextView description;
        public final TextView assetName;
        public final ImageView icon;

        public DocumentBaseHolder(DocumentAdapter.ViewHolder theHolder) {
            this.time = theHolder.time;
            this.title = theHolder.title;
            this.description = theHolder.description;
            this.assetName = theHolder.assetName;
            this.icon = theHolder.icon;
        }

        public DocumentBaseHolder(TimelineAdapter.DocumentViewHolder theHolder) {
            this.time = theHolder.time;
            this.title = theHolder.title;
            this.description = theHolder.description;
            this.assetName = theHolder.assetName;
            this.icon = theHolder.icon;
        }
    }
}
