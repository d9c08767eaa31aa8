/*
 * Lists arbitrary objects as menu rows built from row_menu_item, handing that layout and the list
 * to BaseListAdapter; getViewHolder supplies an empty holder and fillView writes each item's
 * toString() into its text view.
 */
package com.ixlerex.apps.pwm.wealth.adapters.menu;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.base.BaseListAdapter;

import java.util.List;

public class MenuAdapter<T> extends BaseListAdapter<T, MenuAdapter.ViewHolder> {

    public MenuAdapter(Context context, List<T> objects) {
        super(context, R.layout.row_menu_item, objects);
    }

    @Override
    protected void fillView(ViewHolder holder, T item, int position, View rowView) {
        // Items must be non-null, as toString is called on each one.
        holder.text.setText(item.toString());
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder();
    }

    public static class ViewHolder {
        @BindView(R.id.text_help)
        public TextView text;
    }
}
