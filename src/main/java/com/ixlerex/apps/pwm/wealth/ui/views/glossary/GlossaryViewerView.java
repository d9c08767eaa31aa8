/*
 * Loads one glossary page into a web view that carries the session's cookies and headers, keeping
 * the view hidden behind a loader until the page finishes. initialize(url) runs the whole flow
 * once the layout is bound. Links the page tries to follow are handed to other apps instead of
 * loading in place. A load error only removes the loader.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.glossary;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.api.base.SessionManager;
import com.ixlerex.apps.pwm.wealth.app.Wealth;
import com.ixlerex.apps.pwm.wealth.base.BaseView;

public class GlossaryViewerView extends BaseView<GlossaryViewerView.GlossaryViewerViewObserver, GlossaryViewerView.ViewContainer> {

    public GlossaryViewerView(GlossaryViewerViewObserver observer) {
        super(R.layout.screen_glossary_viewer, observer, new ViewContainer());
    }

    public void initialize(String url) {
        // The web view stays hidden until onPageFinished, so a partly loaded page is never shown;
        // JavaScript is enabled for the page's scripts.
        ui.webview.setVisibility(View.GONE);
        ui.webview.getSettings().setJavaScriptEnabled(true);
        ui.webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context().startActivity(intent);
                // Returning true stops the web view from navigating itself; every link is sent as
                // an ACTION_VIEW intent to whatever app handles it.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                view.setVisibility(View.VISIBLE);
                hideLoading();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only the loader is removed here; the web view keeps its GONE state unless a
                // later onPageFinished shows it.
                hideLoading();
            }
        });

        SessionManager sessionManager = Wealth.sessionManager();
        // Cookies are set before loadUrl so that the first request already carries the session,
        // and the same session supplies extra request headers.
        sessionManager.setWebViewCookies(ui.webview);
        ui.webview.loadUrl(url, sessionManager.webviewHeaders());
    }

    private void hideLoading() {
        gone(ui.loadingView);
    }

    public static class ViewContainer {
        @BindView(R.id.web_view)
        public WebView webview;

        @BindView(R.id.layout_loading)
        public View loadingView;
    }

    public interface GlossaryViewerViewObserver {
    }
}
