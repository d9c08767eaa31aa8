/*
 * Binds the OK and Cancel buttons of a ContentRestrictedView.ViewContainer by id as TextViews, and
 * unbind releases them.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.viewers;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;

public class ContentRestrictedView$ViewContainer_ViewBinding implements Unbinder {
  private ContentRestrictedView.ViewContainer target;

  public ContentRestrictedView$ViewContainer_ViewBinding(ContentRestrictedView.ViewContainer target,
      View source) {
    this.target = target;

    target.buttonOk = Utils.findRequiredViewAsType(source, R.id.dialog_button_ok, "field 'buttonOk'", TextView.class);
    target.buttonCancel = Utils.findRequiredViewAsType(source, R.id.dialog_button_cancel, "field 'buttonCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    ContentRestrictedView.ViewContainer target = this.target;
    // Clearing this.target first makes a second unbind throw. In the constructor,
    // findRequiredViewAsType throws if either id is missing or is not a TextView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonOk = null;
    target.buttonCancel = null;
  }
}
