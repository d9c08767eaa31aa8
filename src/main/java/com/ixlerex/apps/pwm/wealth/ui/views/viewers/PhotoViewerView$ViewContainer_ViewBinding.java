/*
 * Binds the zoomable preview image and the loading indicator of a PhotoViewerView.ViewContainer by
 * id, and unbind clears both fields.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.viewers;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.ui.widgets.TouchImageView;

public class PhotoViewerView$ViewContainer_ViewBinding implements Unbinder {
  private PhotoViewerView.ViewContainer target;

  public PhotoViewerView$ViewContainer_ViewBinding(PhotoViewerView.ViewContainer target,
      View source) {
    this.target = target;

    target.preview = Utils.findRequiredViewAsType(source, R.id.preview, "field 'preview'", TouchImageView.class);
    target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
  }

  @Override
  public void unbind() {
    PhotoViewerView.ViewContainer target = this.target;
    // Nulling this.target first makes a repeated unbind throw. The constructor throws instead if
    // preview is missing or is not a TouchImageView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.preview = null;
    target.loading = null;
  }
}
