/*
 * Looks up the views of the conversation screen and stores them in a
 * ConversationView.ViewContainer. These are the refresh layout, the two start-conversation
 * placeholders, the message list, the input block and its controls, and the disabled label. Every
 * lookup is required, so the constructor throws if the layout lacks one of the ids, or if a view
 * has the wrong type where a class is given. unbind nulls each field and the target, and calling
 * it a second time throws.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.messaging;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomEditText;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomSwipeRefresh;

public class ConversationView$ViewContainer_ViewBinding implements Unbinder {
  private ConversationView.ViewContainer target;

  public ConversationView$ViewContainer_ViewBinding(ConversationView.ViewContainer target,
      View source) {
    this.target = target;

    // The typed lookups cast to the project widgets CustomSwipeRefresh and CustomEditText; the
    // plain findRequiredView calls only need the id to exist.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefresh'", CustomSwipeRefresh.class);
    target.startConversation = Utils.findRequiredView(source, R.id.start_conversation, "field 'startConversation'");
    target.startConversationSupport = Utils.findRequiredView(source, R.id.start_conversationSupport, "field 'startConversationSupport'");
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_conversation, "field 'listView'", ListView.class);
    target.messageBlock = Utils.findRequiredView(source, R.id.conversation_message, "field 'messageBlock'");
    target.buttonCamera = Utils.findRequiredViewAsType(source, R.id.button_camera, "field 'buttonCamera'", ImageView.class);
    target.buttonSend = Utils.findRequiredView(source, R.id.button_send_message, "field 'buttonSend'");
    target.inputMessage = Utils.findRequiredViewAsType(source, R.id.edit_conversation_message, "field 'inputMessage'", CustomEditText.class);
    target.labelContactDisabled = Utils.findRequiredViewAsType(source, R.id.message_contact_disabled, "field 'labelContactDisabled'", TextView.class);
  }

  @Override
  public void unbind() {
    ConversationView.ViewContainer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    target.swipeRefresh = null;
    target.startConversation = null;
    target.startConversationSupport = null;
    target.listView = null;
    target.messageBlock = null;
    target.buttonCamera = null;
    target.buttonSend = null;
    target.inputMessage = null;
    target.labelContactDisabled = null;
  }
}
