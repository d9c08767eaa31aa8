/*
 * Connects a PublicationAdapter.ViewHolder to the views inside a row. The constructor looks up
 * title, time and image by id, stores them in the holder's fields, and fails if one is missing or
 * of the wrong type. unbind clears those fields again and may be called only once, since a second
 * call throws IllegalStateException.
 */
package com.ixlerex.apps.pwm.wealth.adapters.publications;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;

public class PublicationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PublicationAdapter.ViewHolder target;

  public PublicationAdapter$ViewHolder_ViewBinding(PublicationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
    PublicationAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.time = null;
    target.image = null;
  }
}
