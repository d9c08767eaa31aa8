/*
 * Shows terms and conditions HTML in a WebView and lets the user accept them once the page has
 * loaded. initialize wires the WebView client, and loadTerms feeds in the HTML. When the page
 * finishes, the client enables the checkbox and swaps the loading indicator for the page. Checking
 * the box enables the accept button, and tapping that button forwards to the observer's
 * onAcceptTerms.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.newterms;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.app.Wealth;
import com.ixlerex.apps.pwm.wealth.base.BaseView;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomCheckBox;

public class AcceptTermsAndConditionsView extends BaseView<AcceptTermsAndConditionsView.AcceptTermsAndConditionsViewObserver, AcceptTermsAndConditionsView.ViewContainer>
{
    public interface AcceptTermsAndConditionsViewObserver
    {
        void onAcceptTerms();
    }

    public AcceptTermsAndConditionsView(final AcceptTermsAndConditionsViewObserver observer)
    {
        super(R.layout.screen_accept_terms_and_conditions, observer, new AcceptTermsAndConditionsView.ViewContainer());
    }

    @Override
    public void initialize()
    {
        ui.webview.getSettings().setJavaScriptEnabled(true);
        ui.webview.setBackgroundColor(Color.TRANSPARENT);
        ui.webview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Links tapped inside the terms open in an external app through ACTION_VIEW. Returning
        // true stops the WebView itself from navigating away from the terms.
        ui.webview.setWebViewClient(new WebViewClient()
        {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context().startActivity(intent);

                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url)
            {
                super.onPageFinished(view, url);

                // Enabling the checkbox only here ties acceptance to a finished page load.
                ui.checkAcceptTerms.setEnabled(true);
                // Calls the page's own script to switch it to the white style
                ui.webview.loadUrl("javascript:enableWhiteStyle()");
                gone(ui.loadingView);
                visible(ui.webview);
            }

            @Override
            public void onReceivedError(final WebView view, final WebResourceRequest request, final WebResourceError webResourceError)
            {
                // On a load error only the loading indicator is passed to gone. The checkbox is
                // not enabled here, and the WebView's visibility is left as it was.
                gone(ui.loadingView);
            }
        });
    }

    public void loadTerms(final String html)
    {
        // Cookies are applied to the WebView before the HTML is loaded, so they are in place for
        // any requests the page makes. The base URL lets relative references in the HTML resolve.
        Wealth.sessionManager().setWebViewCookies(ui.webview);
        ui.webview.loadDataWithBaseURL("https://api.privatebank.example", html, "text/html", "utf-8", null);
    }

    @OnCheckedChanged(R.id.check_accept_terms) public void onCheckEnabled(boolean isChecked)
    {
        // The accept button's enabled state mirrors the checkbox, so unchecking it disables the
        // button again.
        ui.buttonAcceptTerms.setEnabled(isChecked);
    }

    @OnClick(R.id.button_accept_term) public void onAcceptTerms()
    {
        observer.onAcceptTerms();
    }


    public static class ViewContainer
    {
        @BindView(R.id.check_accept_terms) public CustomCheckBox checkAcceptTerms;
        @BindView(R.id.button_accept_term) public View buttonAcceptTerms;
        @BindView(R.id.terms_content) public WebView webview;
        @BindView(R.id.layout_loading) public ProgressBar loadingView;
    }
}
