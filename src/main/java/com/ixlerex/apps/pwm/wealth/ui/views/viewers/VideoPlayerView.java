/*
 * Plays a YouTube or Vimeo video in a WebView. initialize sizes the view, enables JavaScript,
 * takes a video id from the given URL and loads that provider's embed page. onPause and onResume
 * pass the host's lifecycle events on to the WebView.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.viewers;

import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.calvetro.androidutils.Screen;
import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.base.BaseView;

public class VideoPlayerView extends BaseView<Void, VideoPlayerView.ViewContainer>
{
    public VideoPlayerView()
    {
        super(R.layout.screen_video_viewer, null, new ViewContainer());
    }

    public void initialize(String embedUrl)
    {
        Screen.ScreenSize screen = new Screen(context()).size();

        // Sets the height to the screen width, making the player square. A width of 0 or less
        // leaves the layout height unchanged.
        if (screen.width() > 0)
        {
            ui.webview.getLayoutParams().height = screen.width();
        }

        WebSettings settings = ui.webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        ui.webview.setWebChromeClient(new WebChromeClient()
        {
        });

        // Example: the last segment watch?v=abc123&t=10 becomes abc123&t=10 after the v= cut, then
        // abc123 at the ampersand. A segment abc123?t=5 is cut at the question mark to abc123.
        String embedId = embedUrl.substring(embedUrl.lastIndexOf('/') + 1);

        int i1 = embedId.indexOf("v=");

        if (i1 > -1)
        {
            embedId = embedId.substring(i1 + 2);
        }

        int i2 = embedId.indexOf("&");

        if (i2 > -1)
        {
            embedId = embedId.substring(0, i2);
        }

        int i3 = embedId.indexOf("?");

        if (i3 > -1)
        {
            embedId = embedId.substring(0, i3);
        }

        // The provider is matched anywhere in the whole URL. A URL matching neither provider loads
        // nothing.
        if (embedUrl.contains("youtu.be") || embedUrl.contains("youtube"))
        {
            ui.webview.loadUrl(String.format("https://www.youtube.com/embed/%s", embedId));
        }
        else if (embedUrl.contains("vimeo"))
        {
            ui.webview.loadUrl(String.format("http://player.vimeo.com/video/%s", embedId));
        }
    }

    public void onPause()
    {
        ui.webview.onPause();
    }

    public void onResume()
    {
        ui.webview.onResume();
    }

    public static class ViewContainer
    {
        @BindView(R.id.web_view)
        public WebView webview;
    }
}
