/*
 * Fills setup value rows from a list, without group headers. BaseListAdapter creates the holder
 * through getViewHolder and calls fillView for each row. fillView sets the title, the optional
 * description and the check mark, and picks which of two title views is visible from the select
 * type given at construction.
 */
package com.ixlerex.apps.pwm.wealth.adapters.setup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.base.BaseListAdapter;
import com.ixlerex.apps.pwm.wealth.model.setup.SetupSave;
import com.ixlerex.apps.pwm.wealth.model.setup.SetupValue;

import java.util.List;

public class SetupValueAdapter extends BaseListAdapter<SetupValue, SetupValueAdapter.ViewHolder> {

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
     * Set once at construction and read on every fillView to choose the visible title view.
     */
    private final SetupSave.SetupSelectType selectType;

    public SetupValueAdapter(Context context, List<SetupValue> list, SetupSave.SetupSelectType selectType) {
        super(context, R.layout.row_setup_value, list);

        this.selectType = selectType;
    }

    @Override
    protected void fillView(ViewHolder vh, SetupValue setupValue, int position, View convertView) {
        vh.title.setText(setupValue.title);
        // Both title views carry the same text, so the visibility switch below is all that decides
        // the title style.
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
            // INVISIBLE keeps the check mark's space, so the titles of checked and unchecked rows
            // line up.
            vh.check.setVisibility(View.INVISIBLE);
        }

        // SINGLE_2 shows title2; every other select type shows title.
        if (selectType == SetupSave.SetupSelectType.SINGLE_2) {
            vh.title2.setVisibility(View.VISIBLE);
            vh.title.setVisibility(View.GONE);
        } else {
            vh.title2.setVisibility(View.GONE);
            vh.title.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder();
    }
}
