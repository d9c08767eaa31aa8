/*
 * Binds the WebView of a VideoPlayerView.ViewContainer by id and releases it on unbind.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.viewers;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;

public class VideoPlayerView$ViewContainer_ViewBinding implements Unbinder {
  private VideoPlayerView.ViewContainer target;

  public VideoPlayerView$ViewContainer_ViewBinding(VideoPlayerView.ViewContainer target,
      View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    VideoPlayerView.ViewContainer target = this.target;
    // Clearing this.target first makes a second unbind throw. The constructor throws if web_view
    // is absent or is not a WebView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}
