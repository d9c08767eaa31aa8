/*
 * Feeds a sticky-header, filterable list of location entries grouped by their group string. A row
 * shows the entry name and draws a separator under the last entry of its group, and a header shows
 * the group text. The filter builds a new list from originalData into filteredData. getCount,
 * getItem, the separator check and the header methods all index that filtered list. While a query
 * is active, only entries in single-character groups can appear.
 */
package com.ixlerex.apps.pwm.wealth.adapters.location;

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
import com.ixlerex.apps.pwm.wealth.model.settings.LocationEntry;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class LocationAdapter extends BaseListAdapter<LocationEntry, LocationAdapter.ViewHolder>
        implements StickyListHeadersAdapter, Filterable {

    /**
     * Never replaced, so each filter run sees all entries.
     */
    private final List<LocationEntry> originalData;
    private List<LocationEntry> filteredData;

    public static class ViewHolder {
        @BindView(R.id.title)
        public TextView title;

        @BindView(R.id.separator)
        public View separator;
    }

    public LocationAdapter(Context context, List<LocationEntry> entries) {
        super(context, R.layout.row_location_item, entries);
        originalData = entries;
        filteredData = entries;
    }

    @Override
    protected void fillView(ViewHolder holder, LocationEntry entry, int position, View row) {

        holder.title.setText(entry.name);

        if (isLastItemOfGroup(entry, position)) {
            holder.separator.setVisibility(View.VISIBLE);
        } else {
            holder.separator.setVisibility(View.GONE);
        }
    }

    /**
     * Looks only at the next row in filteredData. A change of group shows the separator, and the
     * final row hides it because it has no next entry.
     */
    private boolean isLastItemOfGroup(LocationEntry glossaryEntry, int position) {
        LocationEntry nextEntry = getNextItem(position);
        return nextEntry != null && !sameGroup(glossaryEntry, nextEntry);
    }

    private boolean sameGroup(LocationEntry glossaryEntry, LocationEntry nextEntry) {
        // TextUtils.equals treats two null groups as equal.
        return TextUtils.equals(glossaryEntry.group, nextEntry.group);
    }

    @Override
    public int getCount() {
        return filteredData.size();
    }

    @Override
    public LocationEntry getItem(int position) {
        return filteredData.get(position);
    }

    private LocationEntry getNextItem(int position) {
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
            convertView = inflater.inflate(R.layout.row_location_header, parent, false);
            holder.textGroup = (TextView) convertView.findViewById(R.id.title);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }

        LocationEntry item = getItem(position);
        holder.textGroup.setText(item.group);
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        LocationEntry item = getItem(position);
        // A single-character group gets that character's code as its id, so "B" gives 66. Every
        // longer group returns -1, so all such groups share one header id.
        return item.group.length() > 1 ? -1 : item.group.charAt(0);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Replacing the list and notifying redraws rows and headers from the new result.
                filteredData = (List<LocationEntry>) results.values;
                notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(CharSequence query) {
                FilterResults results = new FilterResults();
                List<LocationEntry> FilteredArrList = new ArrayList<>();

                String filterString = LocaleHelper.normalize(query.toString().toLowerCase());

                for (LocationEntry entry : originalData) {
                    // isNotHeader is true for any group whose length is not exactly one.
                    boolean isNotHeader = !(entry.group.length() == 1);
                    boolean isQueryValid = !TextUtils.isEmpty(filterString);
                    // Example: with the query "zur", an entry named "Zurich" in group "Z" is
                    // checked below, while the same name in group "Popular" is skipped.
                    boolean filteredWithoutHeader = isNotHeader && isQueryValid;

                    // Entries outside the single-letter groups are hidden while searching
                    if (filteredWithoutHeader) {
                        continue;
                    }

                    boolean containsQuery = LocaleHelper.normalize(entry.name.toLowerCase()).contains(filterString);
                    // With an empty query nothing is skipped above and every entry passes here, so
                    // the full list comes back in its original order.
                    boolean isValidAndContains = containsQuery || TextUtils.isEmpty(filterString);

                    if (isValidAndContains) {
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
