package com.ixlerex.apps.pwm.wealth.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

import butterknife.ButterKnife;

/**
 * List adapter whose rows inflate a layout and bind a ViewHolder with ButterKnife. The holder is
 * kept as the row's tag, so a recycled row is only filled again.
 */
public abstract class BaseListAdapter<T, H> extends ArrayAdapter<T>
{
    private final int rowViewResource;
    protected final LayoutInflater inflater;

    protected BaseListAdapter(Context context, int rowViewResource, List<T> items)
    {
        super(context, rowViewResource, items);
        this.rowViewResource = rowViewResource;
        this.inflater = LayoutInflater.from(context);
    }

    protected abstract H getViewHolder();

    protected abstract void fillView(H holder, T item, int position, View row);

    /**
     * Adapters with several row types override this together with getItemViewType, so the list
     * only recycles rows of the same layout.
     */
    protected int getRowViewResource(int position)
    {
        return rowViewResource;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View row = convertView;
        H holder;

        if (row == null)
        {
            row = inflater.inflate(getRowViewResource(position), parent, false);
            holder = getViewHolder();
            ButterKnife.bind(holder, row);
            row.setTag(holder);
        }
        else
        {
            holder = (H) row.getTag();
        }

        fillView(holder, getItem(position), position, row);

        return row;
    }
}
