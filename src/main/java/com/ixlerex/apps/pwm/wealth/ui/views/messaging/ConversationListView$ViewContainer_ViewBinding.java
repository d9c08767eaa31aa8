/*
 * Binds the contact list and the loading layout of the conversation list screen into a
 * ConversationListView.ViewContainer, and releases both on unbind.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.messaging;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;

public class ConversationListView$ViewContainer_ViewBinding implements Unbinder {
  private ConversationListView.ViewContainer target;

  public ConversationListView$ViewContainer_ViewBinding(ConversationListView.ViewContainer target,
      View source) {
    this.target = target;

    // Throws if list_contact is missing or is not a ListView; the quoted string names the field in
    // that error.
    target.list = Utils.findRequiredViewAsType(source, R.id.list_contact, "field 'list'", ListView.class);
    target.layoutLoading = Utils.findRequiredView(source, R.id.layout_loading, "field 'layoutLoading'");
  }

  @Override
  public void unbind() {
    ConversationListView.ViewContainer target = this.target;
    // The target is nulled before the fields, so a repeated unbind stops at the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.layoutLoading = null;
  }
}
