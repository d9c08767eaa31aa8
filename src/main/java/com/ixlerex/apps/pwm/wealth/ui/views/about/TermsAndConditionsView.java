/*
 * Shows terms HTML in a WebView with JavaScript enabled. A loading overlay stays up until the page
 * finishes or reports an error. initialize hides the WebView, installs a client that sends clicked
 * links to an external app, sets the session cookies, and then loads the HTML string against a
 * fixed base URL.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.about;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.app.Wealth;
import com.ixlerex.apps.pwm.wealth.base.BaseView;

public class TermsAndConditionsView extends BaseView<TermsAndConditionsView.TermsAndConditionsViewObserver, TermsAndConditionsView.ViewContainer> {

    /**
     * Empty; the screen reports nothing back.
     */
    public interface TermsAndConditionsViewObserver {

    }

    public static class ViewContainer {

        @BindView(R.id.web_view)
        public WebView webview;

        @BindView(R.id.layout_loading)
        public View loadingView;
    }

    public TermsAndConditionsView(TermsAndConditionsViewObserver observer) {
        super(R.layout.screen_terms, observer, new TermsAndConditionsView.ViewContainer());
    }

    public void initialize(String result) {
        // The WebView stays hidden until onPageFinished, so a partly rendered page is never shown.
        // If an error arrives instead, the overlay is removed but the WebView stays GONE.
        ui.webview.setVisibility(View.GONE);
        ui.webview.getSettings().setJavaScriptEnabled(true);

        ui.webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation is handed to an ACTION_VIEW intent; returning true keeps the
                // WebView on the loaded terms.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context().startActivity(intent);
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
                hideLoading();
            }
        });
        // Runs before the load call, so the cookies are already in place when the page starts
        // loading.
        Wealth.sessionManager().setWebViewCookies(ui.webview);
        // The base URL resolves relative links in the HTML and gives the page its origin, which is
        // what the cookies above apply to.
        ui.webview.loadDataWithBaseURL("https://api.provider.example", result, "text/html", "utf-8", null);
    }

    public void hideLoading() {
        gone(ui.loadingView);
    }
}
