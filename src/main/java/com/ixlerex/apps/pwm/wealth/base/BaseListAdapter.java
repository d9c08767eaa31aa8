/*
 * Subclasses give a holder type and fill it for each item; getView chooses between a fresh row and
 * a recycled one, then hands the holder taken from the row's tag to fillView.
 */
package com.ixlerex.apps.pwm.wealth.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.core.content.ContextCompat;

import java.util.List;

import butterknife.ButterKnife;

/**
 * List adapter whose rows inflate a layout and bind a ViewHolder with ButterKnife. The holder is
 * kept as the row's tag, so a recycled row is only filled again.
 */
public abstract class BaseListAdapter<T, H> extends ArrayAdapter<T>
{
    private final int rowViewResource;
    private final List<T> items;
    /**
     * Built from the adapter's context, so inflated rows use its theme.
     */
    protected final LayoutInflater inflater;

    protected BaseListAdapter(Context context, int rowViewResource, List<T> items)
    {
        super(context, rowViewResource, items);
        this.rowViewResource = rowViewResource;
        this.items = items;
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

    /**
     * The list the adapter shows, not a copy: changes reach the screen on notifyDataSetChanged.
     */
    public List<T> getList()
    {
        return items;
    }

    protected int getColor(int colorId)
    {
        // ContextCompat picks the right color call for the running Android version.
        return ContextCompat.getColor(getContext(), colorId);
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View row = convertView;

        if (row == null)
        {
            // Only a null convertView creates a holder; a reused row keeps its bound views, so its
            // holder stays valid.
            row = generatedRowView(position, null, parent);
        }
        else
        {
            updatedRowView(position, row, parent);
        }

        // The cast holds only while every row comes from generatedRowView, which stores the holder
        // as the tag; an override of that method must keep doing so.
        fillView((H) row.getTag(), getItem(position), position, row);

        return row;
    }

    /**
     * Inflates a new row for the position and binds a new holder to it.
     */
    protected View generatedRowView(int position, View convertView, ViewGroup parent)
    {
        // attachToRoot is false because the list adds the row itself; passing the parent still
        // gives the row layout params from it.
        View row = inflater.inflate(getRowViewResource(position), parent, false);
        H holder = getViewHolder();
        // Binding before setTag means the stored holder already points at the row's views.
        ButterKnife.bind(holder, row);
        row.setTag(holder);

        return row;
    }

    /**
     * Called when a recycled row is reused for the position, before it is filled again.
     */
    protected void updatedRowView(int position, View rowView, ViewGroup parent)
    {
    }
}
