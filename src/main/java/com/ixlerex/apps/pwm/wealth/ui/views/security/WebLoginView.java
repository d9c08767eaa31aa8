/*
 * Hosts a web login page in a WebView and relays its outcome to an observer. initialize(url)
 * enables JavaScript and DOM storage, turns on web debugging outside production, exposes
 * WebAppInterface to page scripts as JsContext, and only then calls loadUrl. Page scripts report
 * through that object. A failed main-frame load reports an error with an empty message, and the
 * cancel button reports a cancel.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.security;

import android.annotation.SuppressLint;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.app.Wealth;
import com.ixlerex.apps.pwm.wealth.base.BaseView;

public class WebLoginView extends BaseView<WebLoginView.WebLoginViewObserver, WebLoginView.ViewContainer>
{
    public interface WebLoginViewObserver
    {
        void onFetchApprovals();

        void onSuccess(String bytes);

        void onError(String bytes);

        void onCancel();
    }

    public WebLoginView(WebLoginViewObserver observer)
    {
        super(R.layout.screen_web_login, observer, new ViewContainer());
    }

    @SuppressLint({ "SetJavaScriptEnabled", "AddJavascriptInterface" })
    public void initialize(String url)
    {
        ui.webview.getSettings().setJavaScriptEnabled(true);
        ui.webview.getSettings().setDomStorageEnabled(true);
        
        if (!Wealth.isProd())
        {
            enableDebugging();
        }

        // Registered before loadUrl because an added interface only becomes visible to pages
        // loaded afterwards; scripts then call it as JsContext.onSuccess(token) and so on.
        ui.webview.addJavascriptInterface(new WebAppInterface(), "JsContext");

        ui.webview.setWebViewClient(new WebViewClient()
        {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error)
            {
                // Errors for subresources such as images are ignored, and only a failed load of
                // the page itself reaches the observer.
                if (request.isForMainFrame())
                {
                    observer.onError("");
                }
            }
        });

        ui.webview.loadUrl(url);
    }

    private void enableDebugging()
    {
        // This static setting applies to every WebView in the app process, not only this one.
        WebView.setWebContentsDebuggingEnabled(true);
    }

    @OnClick(R.id.button_cancel)
    public void onCancel()
    {
        observer.onCancel();
    }

    public class WebAppInterface
    {
        @JavascriptInterface
        public void acceptsFetchApprovals()
        {
            // intentionally empty
        }

        /**
         * JavascriptInterface methods are called on a WebView background thread, not the main
         * thread, so observer callbacks from here arrive off the UI thread.
         */
        @JavascriptInterface
        public void onFetchApprovals()
        {
            observer.onFetchApprovals();
        }

        @JavascriptInterface
        public void onSuccess(String accessToken)
        {
            observer.onSuccess(accessToken);
        }

        @JavascriptInterface
        public void onError(String message)
        {
            observer.onError(message);
        }
    }

    public static class ViewContainer
    {
        @BindView(R.id.web_view)
        public WebView webview;
    }
}
