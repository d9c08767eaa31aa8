/*
 * Connects the back and call buttons, the contact name and location labels and the background
 * image of an ActionbarConversationView.ViewContainer to views found by id in a given root. unbind
 * clears all five.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.actionbar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;

public class ActionbarConversationView$ViewContainer_ViewBinding implements Unbinder {
  private ActionbarConversationView.ViewContainer target;

  public ActionbarConversationView$ViewContainer_ViewBinding(ActionbarConversationView.ViewContainer target,
      View source) {
    this.target = target;

    // Each field is looked up by its id and cast to its type; a missing view or a wrong type
    // throws, naming the field.
    target.buttonBack = Utils.findRequiredViewAsType(source, R.id.button_back, "field 'buttonBack'", ImageView.class);
    target.buttonCall = Utils.findRequiredViewAsType(source, R.id.button_call, "field 'buttonCall'", ImageView.class);
    target.contactName = Utils.findRequiredViewAsType(source, R.id.contact_name, "field 'contactName'", TextView.class);
    target.contactLocation = Utils.findRequiredViewAsType(source, R.id.contact_location, "field 'contactLocation'", TextView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.action_bar_background, "field 'background'", ImageView.class);
  }

  @Override
  public void unbind() {
    ActionbarConversationView.ViewContainer target = this.target;
    // Throws on a second unbind, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonBack = null;
    target.buttonCall = null;
    target.contactName = null;
    target.contactLocation = null;
    target.background = null;
  }
}
