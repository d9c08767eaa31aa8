/*
 * Web login screen: instance stores the URL as an argument, initialize loads it in the view, and
 * the view's callbacks decide how the screen ends. Success opens the returned URL through
 * IntentHelper and then finishes, and cancel simply finishes. Fetching approvals opens the
 * approvals screen without finishing. Any error finishes, after a generic error dialog unless the
 * code is exactly "CANCELED". It extends BaseFragment, and none of its paths call cancelPolicy.
 */
package com.ixlerex.apps.pwm.wealth.fragments.security;

import android.text.TextUtils;

import com.calvetro.androidutils.FragmentBuilder;
import com.ixlerex.apps.pwm.wealth.activities.approval.ApprovalsActivity;
import com.ixlerex.apps.pwm.wealth.base.BaseFragment;
import com.ixlerex.apps.pwm.wealth.base.BaseParameters;
import com.ixlerex.apps.pwm.wealth.dialog.ErrorDialog;
import com.ixlerex.apps.pwm.wealth.helpers.IntentHelper;
import com.ixlerex.apps.pwm.wealth.ui.views.security.WebLoginView;

public class WebLoginFragment extends BaseFragment<WebLoginView, WebLoginFragment.Parameters> implements WebLoginView.WebLoginViewObserver
{
    public static WebLoginFragment instance(String url)
    {
        FragmentBuilder<WebLoginFragment> fragmentBuilder = new FragmentBuilder<>(WebLoginFragment.class);
        fragmentBuilder.add(Parameters.EXTRA_URL, url);

        return fragmentBuilder.build();
    }

    @Override
    protected void initialize()
    {
        view.initialize(parameters.url);
    }

    @Override
    public void onCancel()
    {
        finish();
    }

    @Override
    public void onFetchApprovals()
    {
        startActivity(ApprovalsActivity.intent(getContext(), false));
    }

    @Override
    public void onSuccess(String url)
    {
        IntentHelper.openWebpage(getContext(), this, url);
        finish();
    }

    @Override
    public void onError(String errorCode)
    {
        // TextUtils.equals accepts null, so a null code counts as not cancelled and shows the
        // error dialog.
        if (!TextUtils.equals(errorCode, "CANCELED"))
        {
            ErrorDialog.showUnknownError(this, this::finish);
        }
        else
        {
            finish();
        }
    }

    @Override
    protected WebLoginView viewInstance()
    {
        return new WebLoginView(this);
    }

    @Override
    protected Parameters parametersContainer()
    {
        return new Parameters();
    }

    public static class Parameters extends BaseParameters
    {
        private static final String EXTRA_URL = "EXTRA_URL";

        @BaseParameters.Parameter(EXTRA_URL)
        public String url;
    }
}
