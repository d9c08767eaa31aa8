/*
 * Connects the four row views of a SetupLocationAdapter.ViewHolder to an inflated row and later
 * detaches them. The constructor looks up each view by id and casts it to the expected type,
 * throwing if a view is absent. unbind nulls the same fields so the holder no longer references
 * the row, and it can run only once per binding.
 */
package com.ixlerex.apps.pwm.wealth.adapters.setup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;

public class SetupLocationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SetupLocationAdapter.ViewHolder target;

  public SetupLocationAdapter$ViewHolder_ViewBinding(SetupLocationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.value_title, "field 'title'", TextView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.value_title2, "field 'title2'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.value_desc, "field 'desc'", TextView.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.value_check, "field 'check'", ImageView.class);
  }

  @Override
  public void unbind() {
    SetupLocationAdapter.ViewHolder target = this.target;
    // A second unbind finds target already nulled by the first call and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.title2 = null;
    target.desc = null;
    target.check = null;
  }
}
