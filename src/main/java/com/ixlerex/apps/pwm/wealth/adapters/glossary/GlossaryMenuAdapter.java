/*
 * Feeds a sticky-header list of glossary entries, where each header is the first character of the
 * entry name, and narrows that list with a text filter. The filter reads originalData and writes a
 * new list into filteredData. getCount, getItem, the separator check and the header methods all
 * read filteredData, so every row position refers to the filtered list. A row shows the name and
 * draws a separator only under the last entry before the first letter changes.
 */
package com.ixlerex.apps.pwm.wealth.adapters.glossary;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import butterknife.BindView;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.base.BaseListAdapter;
import com.ixlerex.apps.pwm.wealth.helpers.LocaleHelper;
import com.ixlerex.apps.pwm.wealth.model.glossary.GlossaryEntry;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class GlossaryMenuAdapter extends BaseListAdapter<GlossaryEntry, GlossaryMenuAdapter.ViewHolder>
        implements StickyListHeadersAdapter, Filterable {

    /**
     * Never reassigned, so each filter pass starts from every entry rather than from the previous
     * result.
     */
    private final List<GlossaryEntry> originalData;
    /**
     * Starts as the same list as originalData and is replaced wholesale by publishResults.
     */
    private List<GlossaryEntry> filteredData;

    public static class ViewHolder {

        @BindView(R.id.title)
        public TextView title;

        @BindView(R.id.separator)
        public View separator;

    }

    public GlossaryMenuAdapter(Context context, List<GlossaryEntry> entries) {
        super(context, R.layout.row_glossary_item, entries);
        originalData = entries;
        filteredData = entries;
    }

    @Override
    protected void fillView(ViewHolder holder, GlossaryEntry entry, int position, View row) {

        holder.title.setText(entry.getName());

        if (isLastEntryOfGroup(entry, position)) {
            holder.separator.setVisibility(View.VISIBLE);
        } else {
            holder.separator.setVisibility(View.GONE);
        }
    }

    /**
     * True only when a following entry exists and starts with a different letter, so the very last
     * row hides its separator. Example: "apple" followed by "Bond" compares 'a' with 'b' and
     * returns true.
     */
    private boolean isLastEntryOfGroup(GlossaryEntry glossaryEntry, int position) {
        GlossaryEntry nextEntry = getNextItem(position);
        return nextEntry != null && !sameGroup(glossaryEntry, nextEntry);
    }

    private boolean sameGroup(GlossaryEntry glossaryEntry, GlossaryEntry nextEntry) {
        // The comparison ignores case, and an empty name on either side counts as a different
        // group, which shows the separator.
        return !TextUtils.isEmpty(glossaryEntry.getName()) && !TextUtils.isEmpty(nextEntry.getName())
                && glossaryEntry.getName().toLowerCase().charAt(0) == nextEntry.getName().toLowerCase().charAt(0);
    }

    @Override
    public int getCount() {
        return filteredData.size();
    }

    @Override
    public GlossaryEntry getItem(int position) {
        return filteredData.get(position);
    }

    private GlossaryEntry getNextItem(int position) {
        if (position + 1 < filteredData.size()) {
            return filteredData.get(position + 1);
        }
        return null;
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder();
    }

    private static class HeaderViewHolder {
        TextView textGroup;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;
        if (convertView == null) {
            holder = new HeaderViewHolder();
            convertView = inflater.inflate(R.layout.row_glossary_header, parent, false);
            holder.textGroup = (TextView) convertView.findViewById(R.id.title);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }

        GlossaryEntry item = getItem(position);
        holder.textGroup.setText(String.valueOf(item.getName().charAt(0)));
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // The raw first character is the header id, without lowercasing, so only names with the
        // same char code share one sticky header; 'A' yields 65.
        return getItem(position).getName().charAt(0);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Swapping the list and notifying makes the list view redraw from the new result.
                filteredData = (List<GlossaryEntry>) results.values;
                notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(CharSequence query) {
                FilterResults results = new FilterResults();
                List<GlossaryEntry> FilteredArrList = new ArrayList<GlossaryEntry>();

                // The query and each name are both lowercased and passed through
                // LocaleHelper.normalize before comparing, and the match is a substring test.
                String filterString = LocaleHelper.normalize(query.toString().toLowerCase());

                for (GlossaryEntry entry : originalData) {
                    boolean match = LocaleHelper.normalize(entry.getName().toLowerCase()).contains(filterString);
                    // An empty query keeps every entry, which restores the full list in its
                    // original order.
                    if (match || TextUtils.isEmpty(filterString)) {
                        FilteredArrList.add(entry);
                    }
                }

                results.count = FilteredArrList.size();
                results.values = FilteredArrList;
                return results;
            }
        };
    }
}
