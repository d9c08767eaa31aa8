/*
 * Looks up the camera preview image and the loading layout in an inflated view and stores them in
 * a ConversationCameraView.ViewContainer. unbind nulls both fields and the stored target, so a
 * second unbind throws.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.messaging;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.ui.widgets.TouchImageView;

public class ConversationCameraView$ViewContainer_ViewBinding implements Unbinder {
  private ConversationCameraView.ViewContainer target;

  public ConversationCameraView$ViewContainer_ViewBinding(ConversationCameraView.ViewContainer target,
      View source) {
    this.target = target;

    // The required lookups throw if the id is missing from the layout, and the preview lookup also
    // throws unless the view is a TouchImageView.
    target.preview = Utils.findRequiredViewAsType(source, R.id.image_camera_preview, "field 'preview'", TouchImageView.class);
    target.loading = Utils.findRequiredView(source, R.id.layout_loading, "field 'loading'");
  }

  @Override
  public void unbind() {
    ConversationCameraView.ViewContainer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.preview = null;
    target.loading = null;
  }
}
