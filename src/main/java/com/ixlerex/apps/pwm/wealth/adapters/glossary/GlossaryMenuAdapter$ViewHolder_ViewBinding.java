/*
 * Looks up the title text view and the separator view by id inside a glossary row and stores them
 * in a GlossaryMenuAdapter.ViewHolder; unbind clears both fields again.
 */
package com.ixlerex.apps.pwm.wealth.adapters.glossary;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;

public class GlossaryMenuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GlossaryMenuAdapter.ViewHolder target;

  public GlossaryMenuAdapter$ViewHolder_ViewBinding(GlossaryMenuAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
  }

  @Override
  public void unbind() {
    GlossaryMenuAdapter.ViewHolder target = this.target;
    // A second unbind call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.separator = null;
  }
}
