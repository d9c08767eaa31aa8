/*
 * Token step backed by a web view. The view's confirmed token goes to the inherited submitToken
 * and a cancel goes to cancelPolicy, the same routing as the other token steps but with no help
 * callback.
 */
package com.ixlerex.apps.pwm.wealth.fragments.registration;

import com.ixlerex.apps.pwm.wealth.base.BaseParameters;
import com.ixlerex.apps.pwm.wealth.ui.views.registration.RegistrationTokenWebView;

public class RegistrationTokenWebFragment extends BasePolicyFragment<RegistrationTokenWebView, BaseParameters>
        implements RegistrationTokenWebView.RegistrationTokenWebViewObserver
{
    public static RegistrationTokenWebFragment instance()
    {
        return new RegistrationTokenWebFragment();
    }

    @Override
    public void onCancel()
    {
        cancelPolicy();
    }

    @Override
    public void onConfirm(String token)
    {
        submitToken(token);
    }

    @Override
    protected RegistrationTokenWebView viewInstance()
    {
        return new RegistrationTokenWebView(this);
    }
}
