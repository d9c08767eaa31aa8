/*
 * Connects the document row's views to a DocumentAdapter.ViewHolder and later disconnects them.
 * The constructor looks up five ids in the given row view and assigns each to the matching holder
 * field, failing if a view is missing or has the wrong type. unbind() nulls those fields and may
 * run only once.
 */
package com.ixlerex.apps.pwm.wealth.adapters.documents;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;

public class DocumentAdapter$ViewHolder_ViewBinding implements Unbinder {

    /**
     * Non-null between construction and unbind(); unbind() uses null to detect a second call.
     */
    private DocumentAdapter.ViewHolder target;

    public DocumentAdapter$ViewHolder_ViewBinding(DocumentAdapter.ViewHolder target,
                                                  View source) {
        this.target = target;
        // findRequiredViewAsType raises an error naming the field when the view is absent or not
        // of the requested class, so a layout mismatch surfaces at bind time.
        target.time = Utils.findRequiredViewAsType(source, R.id.text_time,
                "field 'time'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.text_title,
                "field 'title'", TextView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.text_description,
                "field 'description'", TextView.class);
        target.assetName = Utils.findRequiredViewAsType(source, R.id.text_asset_name,
                "field 'assetName'", TextView.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon,
                "field 'icon'", ImageView.class);
    }

    @Override
    public void unbind() {
        DocumentAdapter.ViewHolder target = this.target;
        // A second unbind() throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.time = null;
        target.title = null;
        target.description = null;
        target.assetName = null;
        target.icon = null;
    }
}
