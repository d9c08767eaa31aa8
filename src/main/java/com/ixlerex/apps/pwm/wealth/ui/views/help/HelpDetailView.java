/*
 * Shows a help page in a web view that stays hidden until the page has loaded, with a loading view
 * over it. initialize installs a client that sends tel: and mailto: links to the observer and
 * opens other links in an external viewer. It then sets the session cookies and loads the URL with
 * session headers. The loaded page reveals the web view and hides the loader, while an error only
 * hides the loader.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.help;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.api.base.SessionManager;
import com.ixlerex.apps.pwm.wealth.app.Wealth;
import com.ixlerex.apps.pwm.wealth.base.BaseView;

public class HelpDetailView extends BaseView<HelpDetailView.HelpDetailViewObserver, HelpDetailView.ViewContainer> {

    public HelpDetailView(@NonNull HelpDetailViewObserver observer) {
        super(R.layout.screen_help, observer, new ViewContainer());
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void initialize(String url) {
        // Kept hidden until onPageFinished, so a partly rendered page is never shown.
        ui.webview.setVisibility(View.GONE);
        ui.webview.getSettings().setJavaScriptEnabled(true);
        ui.webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("tel:")) {
                    // substring(4) strips the "tel:" prefix, so "tel:123" reaches onCall as "123";
                    // mailto: below strips seven characters the same way.
                    observer.onCall(url.substring(4));
                } else if (url.startsWith("mailto:")) {
                    observer.onEmail(url.substring(7));
                } else {
                    final Intent mIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    context().startActivity(mIntent);
                }
                // Returning true stops the web view loading the URL itself, so every link leaves
                // through one of the three branches above.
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
                // On error the web view stays GONE; only the loader is removed.
                hideLoading();
            }
        });

        SessionManager sessionManager = Wealth.sessionManager();
        // Cookies are set before loadUrl so the first request already carries the session.
        sessionManager.setWebViewCookies(ui.webview);

        ui.webview.loadUrl(url, sessionManager.webviewHeaders());
    }

    private void hideLoading() {
        gone(ui.loadingView);
    }

    public interface HelpDetailViewObserver {
        void onCall(String phoneNumber);

        void onEmail(String email);
    }

    public static class ViewContainer {
        @BindView(R.id.web_view) public WebView webview;
        @BindView(R.id.layout_loading) public View loadingView;
    }

}
