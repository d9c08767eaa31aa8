/*
 * Lists documents in rows of the row_document_item layout, starting from an empty list. For each
 * row the base list adapter gets a ViewHolder from getViewHolder(), whose @BindView fields refer
 * to the row's views. fillView() wraps that holder in a DocumentBaseHolder and hands all filling
 * to DocumentBaseAdapter.fill.
 */
package com.ixlerex.apps.pwm.wealth.adapters.documents;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.base.BaseListAdapter;
import com.ixlerex.apps.pwm.wealth.model.documents.Document;

import java.util.ArrayList;

public class DocumentAdapter extends BaseListAdapter<Document,
        DocumentAdapter.ViewHolder> {

    public DocumentAdapter(Context context) {
        super(context, R.layout.row_document_item, new ArrayList<>());
    }

    @Override
    protected void fillView(final ViewHolder theHolder,
                            final Document document,
                            final int position, final View convertView) {
        // true selects the icon meant for a white background; false shows document.getDate() as-is
        // instead of formatting the valid date.
        DocumentBaseAdapter.fill(theHolder.getHolder(), document, true, false);
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder();
    }

    public static class ViewHolder {
        @BindView(R.id.text_time) public TextView time;
        @BindView(R.id.text_title) public TextView title;
        @BindView(R.id.text_description) public TextView description;
        @BindView(R.id.text_asset_name) public TextView assetName;
        @BindView(R.id.icon) public ImageView icon;

        /**
         * Created lazily by getHolder() from the view fields, so it must not be requested before
         * those fields are bound.
         */
        private DocumentBaseAdapter.DocumentBaseHolder holder;

        /**
         * synchronized so that only one wrapper is made per holder. The wrapper copies the view
         * references once, so fields rebound later would not reach it.
         */
        public synchronized DocumentBaseAdapter.DocumentBaseHolder getHolder() {
            if (holder == null) {
                holder = new DocumentBaseAdapter.DocumentBaseHolder(this);
            }
            return holder;
        }
    }
}
