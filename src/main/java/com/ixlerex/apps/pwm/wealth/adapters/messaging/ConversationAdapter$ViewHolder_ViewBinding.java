/*
 * Connects a conversation row's ViewHolder to its row view: the constructor copies ten views from
 * the row into the holder's fields, and unbind sets all ten back to null. Since unbind clears
 * target before touching the fields, calling it twice throws IllegalStateException.
 */
package com.ixlerex.apps.pwm.wealth.adapters.messaging;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;

public class ConversationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ConversationAdapter.ViewHolder target;

  public ConversationAdapter$ViewHolder_ViewBinding(ConversationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.textContent = Utils.findRequiredViewAsType(source, R.id.text_conversation_content, "field 'textContent'", TextView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.text_conversation_time, "field 'textTime'", TextView.class);
    target.imageContent = Utils.findRequiredViewAsType(source, R.id.image_conversation_content, "field 'imageContent'", ImageView.class);
    // imageContact is the only optional lookup and is left null when the inflated layout has no
    // image_conversation_contact view; every other lookup throws if its id is missing, so both the
    // sent and received row layouts must contain those views.
    target.imageContact = Utils.findOptionalViewAsType(source, R.id.image_conversation_contact, "field 'imageContact'", ImageView.class);
    target.imageLoading = Utils.findRequiredViewAsType(source, R.id.image_loading, "field 'imageLoading'", ProgressBar.class);
    // The three message-type containers are bound as plain View, since the adapter only changes
    // their visibility.
    target.messageTypeText = Utils.findRequiredView(source, R.id.message_type_text, "field 'messageTypeText'");
    target.messageTypeImage = Utils.findRequiredView(source, R.id.message_type_image, "field 'messageTypeImage'");
    target.messageTypePdf = Utils.findRequiredView(source, R.id.message_type_pdf, "field 'messageTypePdf'");
    target.fileName = Utils.findRequiredViewAsType(source, R.id.conversation_file_name, "field 'fileName'", TextView.class);
    target.fileSize = Utils.findRequiredViewAsType(source, R.id.conversation_file_size, "field 'fileSize'", TextView.class);
  }

  @Override
  public void unbind() {
    ConversationAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textContent = null;
    target.textTime = null;
    target.imageContent = null;
    target.imageContact = null;
    target.imageLoading = null;
    target.messageTypeText = null;
    target.messageTypeImage = null;
    target.messageTypePdf = null;
    target.fileName = null;
    target.fileSize = null;
  }
}
