/*
 * Connects a menu row's ViewHolder to its row view: the constructor stores the required text_help
 * TextView in the holder's text field, and unbind clears it. Since unbind nulls target first, a
 * second call throws IllegalStateException.
 */
package com.ixlerex.apps.pwm.wealth.adapters.menu;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;

public class MenuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MenuAdapter.ViewHolder target;

  public MenuAdapter$ViewHolder_ViewBinding(MenuAdapter.ViewHolder target, View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.text_help, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    MenuAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
  }
}
