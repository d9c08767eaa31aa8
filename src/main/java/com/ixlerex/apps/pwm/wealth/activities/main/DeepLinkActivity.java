/*
 * Handles incoming view links. If the user has registered, the link's URI opens in a
 * WebLoginFragment with a from marker added; otherwise the app is reset. Back presses are ignored,
 * so the screen is left only through its fragment or the reset.
 */
package com.ixlerex.apps.pwm.wealth.activities.main;

import android.net.Uri;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.base.BaseActionbarView;
import com.ixlerex.apps.pwm.wealth.base.BaseFragmentActivity;
import com.ixlerex.apps.pwm.wealth.base.BaseParameters;
import com.ixlerex.apps.pwm.wealth.fragments.security.WebLoginFragment;
import com.ixlerex.apps.pwm.wealth.helpers.ActivityHelper;
import com.ixlerex.apps.pwm.wealth.ui.views.main.DeepLinkView;
import com.ixlerex.apps.pwm.wealth.utils.TransmitUtils;

public class DeepLinkActivity extends BaseFragmentActivity<DeepLinkView, BaseActionbarView, BaseParameters> {

    @Override
    protected void initialize() {
        if (TransmitUtils.hasUserRegistered()) {
            // Nothing happens when the launching Intent has no data URI, because processActionView
            // skips a null URI.
            processActionView(getIntent().getData());
        } else {
            ActivityHelper.resetApp(this);
        }
    }

    @Override
    public void onBackPressed() {
        // Nothing in here!!
    }

    private void processActionView(Uri uri) {
        if (uri != null) {
            addFragment(WebLoginFragment.instance(url(uri)));
        }
    }

    /**
     * Adds the marker as a new query or an extra parameter: "x/page" becomes
     * "x/page?from=wealth_app", and "x/page?a=1" becomes "x/page?a=1&from=wealth_app".
     */
    private String url(Uri uri) {
        if (uri.getQueryParameterNames().isEmpty()) {
            return uri.toString() + "?from=wealth_app";
        } else {
            return uri.toString() + "&from=wealth_app";
        }
    }

    @Override
    protected DeepLinkView viewInstance() {
        return new DeepLinkView();
    }

    @Override
    protected int fragmentContainerId() {
        return R.id.content_frame;
    }
}
