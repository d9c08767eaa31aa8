/*
 * Connects a conversation-list row's ViewHolder to its row view: the constructor copies eight
 * views from the row into the holder, and unbind sets all eight back to null. It throws
 * IllegalStateException if called again after target was cleared.
 */
package com.ixlerex.apps.pwm.wealth.adapters.messaging;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.ixlerex.apps.pwm.wealth.R;

public class ConversationListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ConversationListAdapter.ViewHolder target;

  public ConversationListAdapter$ViewHolder_ViewBinding(ConversationListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is optional, so a row view without a given id leaves that field null; the list
    // adapter checks these fields before relying on them.
    target.textContactName = Utils.findOptionalViewAsType(source, R.id.text_contact_name, "field 'textContactName'", TextView.class);
    target.textContactMessage = Utils.findOptionalViewAsType(source, R.id.text_contact_message, "field 'textContactMessage'", TextView.class);
    target.textContactTime = Utils.findOptionalViewAsType(source, R.id.text_contact_time, "field 'textContactTime'", TextView.class);
    target.textContactUnread = Utils.findOptionalViewAsType(source, R.id.text_contact_unread, "field 'textContactUnread'", TextView.class);
    target.imageContact = Utils.findOptionalViewAsType(source, R.id.image_contact, "field 'imageContact'", ImageView.class);
    target.bottomWrapper = Utils.findOptionalViewAsType(source, R.id.bottom_wrapper, "field 'bottomWrapper'", LinearLayout.class);
    target.swipeLayout = Utils.findOptionalViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeLayout.class);
    // buttonClear is bound as a TextView; the adapter puts the row's Contact in its tag and
    // attaches the click listener to it.
    target.buttonClear = Utils.findOptionalViewAsType(source, R.id.button_clear, "field 'buttonClear'", TextView.class);
  }

  @Override
  public void unbind() {
    ConversationListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textContactName = null;
    target.textContactMessage = null;
    target.textContactTime = null;
    target.textContactUnread = null;
    target.imageContact = null;
    target.bottomWrapper = null;
    target.swipeLayout = null;
    target.buttonClear = null;
  }
}
