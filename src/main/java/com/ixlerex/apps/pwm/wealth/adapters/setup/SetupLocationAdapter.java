/*
 * Shows setup values as rows under sticky group headers: a "most popular" header for some entries,
 * and one header per leading character for the rest. BaseListAdapter supplies each row's holder
 * through getViewHolder and then calls fillView. The sticky-header list calls getHeaderId to group
 * adjacent rows and getHeaderView to draw the header for a group. Both header methods read the
 * item's extra text, so they must agree on the grouping rule.
 */
package com.ixlerex.apps.pwm.wealth.adapters.setup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.base.BaseListAdapter;
import com.ixlerex.apps.pwm.wealth.model.setup.SetupSave;
import com.ixlerex.apps.pwm.wealth.model.setup.SetupValue;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class SetupLocationAdapter extends BaseListAdapter<SetupValue, SetupLocationAdapter.ViewHolder> implements StickyListHeadersAdapter {

    private static class HeaderViewHolder {
        TextView textGroup;
    }

    public static class ViewHolder {
        @BindView(R.id.value_title)
        public TextView title;
        @BindView(R.id.value_title2)
        public TextView title2;
        @BindView(R.id.value_desc)
        public TextView desc;
        @BindView(R.id.value_check)
        public ImageView check;
    }

    /**
     * Set once at construction. SINGLE_2 shows title2 in place of title, and any other value shows
     * title.
     */
    private final SetupSave.SetupSelectType selectType;

    public SetupLocationAdapter(Context context, List<SetupValue> list, SetupSave.SetupSelectType selectType) {
        super(context, R.layout.row_setup_value, list);

        this.selectType = selectType;
    }

    @Override
    protected void fillView(ViewHolder vh, SetupValue setupValue, int position, View convertView) {
        vh.title.setText(setupValue.title);
        // Both title views get the same text; only their visibility decides which one the row
        // shows.
        vh.title2.setText(setupValue.title);

        if (TextUtils.isEmpty(setupValue.desc)) {
            vh.desc.setVisibility(View.GONE);
        } else {
            vh.desc.setVisibility(View.VISIBLE);
            vh.desc.setText(setupValue.desc);
        }

        if (setupValue.isChecked) {
            vh.check.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the check mark's space, so unchecked rows stay
            // aligned with checked ones.
            vh.check.setVisibility(View.INVISIBLE);
        }

        if (selectType == SetupSave.SetupSelectType.SINGLE_2) {
            vh.title2.setVisibility(View.VISIBLE);
            vh.title.setVisibility(View.GONE);
        } else {
            vh.title2.setVisibility(View.GONE);
            vh.title.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected SetupLocationAdapter.ViewHolder getViewHolder() {
        return new SetupLocationAdapter.ViewHolder();
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder vh;
        if (convertView == null) {
            vh = new HeaderViewHolder();
            convertView = inflater.inflate(R.layout.row_setup_location_header, parent, false);
            vh.textGroup = convertView.findViewById(R.id.title);
            convertView.setTag(vh);
        } else {
            // A recycled header view already carries the holder that was put in its tag when it
            // was first inflated.
            vh = (HeaderViewHolder) convertView.getTag();
        }

        SetupValue setupValue = getItem(position);

        if (getHeaderId(position) == -1) {
            vh.textGroup.setText(R.string.settings_location_mostPopular);
        } else {
            vh.textGroup.setText(setupValue.extra.toString());
        }
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        SetupValue setupValue = getItem(position);
        String groupKey = setupValue.extra.toString();

        // Entries whose extra is longer than one character belong to the "most popular" group
        if (groupKey.length() > 1) {
            return -1;
        }

        // The single character's code becomes the header id. For example, extra "B" gives 66, so
        // every row whose extra is "B" shares one header.
        return groupKey.charAt(0);
    }
}
