/*
 * Base for registration and policy step fragments that turns user actions into calls on the host's
 * BasePolicyViewObserver. Each helper first checks that the hosting activity implements that
 * observer and then calls it through getParent. If the activity does not implement it, the action
 * is dropped and no error is raised. Subclasses call these helpers from their own view observer
 * methods instead of looking up the observer themselves.
 */
package com.ixlerex.apps.pwm.wealth.fragments.registration;

import com.ixlerex.apps.pwm.wealth.base.BaseFragment;
import com.ixlerex.apps.pwm.wealth.base.BaseParameters;
import com.ixlerex.apps.pwm.wealth.base.BaseView;
import com.ixlerex.apps.pwm.wealth.ui.views.policy.BasePolicyView;
import com.ixlerex.apps.pwm.wealth.utils.TransmitUtils;
import com.ts.mobile.sdk.QrCodeFormat;

public abstract class BasePolicyFragment<V extends BaseView, P extends BaseParameters> extends BaseFragment<V, P>
{
    /**
     * The instanceof check tests getActivity while the call goes through getParent, so the lookup
     * is only reached when the activity implements the observer. A fragment with no attached
     * activity sends nothing, because instanceof is false for null.
     */
    protected void cancelPolicy()
    {
        if (getActivity() instanceof BasePolicyView.BasePolicyViewObserver)
        {
            ((BasePolicyView.BasePolicyViewObserver) getParent(BasePolicyView.BasePolicyViewObserver.class)).onCancelPolicy();
        }
    }

    protected void submitUsername(String username)
    {
        if (getActivity() instanceof BasePolicyView.BasePolicyViewObserver)
        {
            ((BasePolicyView.BasePolicyViewObserver) getParent(BasePolicyView.BasePolicyViewObserver.class)).onUsernameSubmitted(username);
        }
    }

    protected void submitToken(String token)
    {
        if (getActivity() instanceof BasePolicyView.BasePolicyViewObserver)
        {
            ((BasePolicyView.BasePolicyViewObserver) getParent(BasePolicyView.BasePolicyViewObserver.class)).onTokenSubmitted(token);
        }
    }

    protected void scanQrCode(String qrCodeInfo, QrCodeFormat format)
    {
        if (getActivity() instanceof BasePolicyView.BasePolicyViewObserver)
        {
            ((BasePolicyView.BasePolicyViewObserver) getParent(BasePolicyView.BasePolicyViewObserver.class)).onQrCodeScanned(qrCodeInfo, format);
        }
    }

    protected void submitLocation(String locationCode, String locationName)
    {
        if (getActivity() instanceof BasePolicyView.BasePolicyViewObserver)
        {
            ((BasePolicyView.BasePolicyViewObserver) getParent(BasePolicyView.BasePolicyViewObserver.class)).onLocationChanged(locationCode, locationName);
        }
    }

    protected void skipFingerprint()
    {
        if (getActivity() instanceof BasePolicyView.BasePolicyViewObserver)
        {
            ((BasePolicyView.BasePolicyViewObserver) getParent(BasePolicyView.BasePolicyViewObserver.class)).onSkipFingerprint();
        }
    }

    /**
     * Short form for when the user is already known: the username comes from
     * TransmitUtils.boundedUser(), and the fingerprint and generic flags are both passed as null.
     */
    protected void submitPassword(String password)
    {
        if (getActivity() instanceof BasePolicyView.BasePolicyViewObserver)
        {
            ((BasePolicyView.BasePolicyViewObserver) getParent(BasePolicyView.BasePolicyViewObserver.class)).onPasswordSubmitted(TransmitUtils.boundedUser(), password, null, null);
        }
    }

    /**
     * Full form, for screens that collect the username and both flags themselves, as the login
     * step does.
     */
    protected void submitPassword(String username, String password, Boolean fingerprint, Boolean generic)
    {
        if (getActivity() instanceof BasePolicyView.BasePolicyViewObserver)
        {
            ((BasePolicyView.BasePolicyViewObserver) getParent(BasePolicyView.BasePolicyViewObserver.class)).onPasswordSubmitted(username, password, fingerprint, generic);
        }
    }

    /**
     * Forwards the change-password form as a single password string.
     */
    protected void submitForm(String password)
    {
        if (getActivity() instanceof BasePolicyView.BasePolicyViewObserver)
        {
            ((BasePolicyView.BasePolicyViewObserver) getParent(BasePolicyView.BasePolicyViewObserver.class)).onChangePasswordFormSubmitted(password);
        }
    }

    /**
     * Forwards the chosen binding method; the bind method step uses it both for direct choices and
     * for results from the other-options screen.
     */
    protected void submitBindMethod(TransmitUtils.MethodType methodType)
    {
        if (getActivity() instanceof BasePolicyView.BasePolicyViewObserver)
        {
            ((BasePolicyView.BasePolicyViewObserver) getParent(BasePolicyView.BasePolicyViewObserver.class)).onBindMethodFormSubmitted(methodType);
        }
    }

    protected void registerDevice()
    {
        if (getActivity() instanceof BasePolicyView.BasePolicyViewObserver)
        {
            ((BasePolicyView.BasePolicyViewObserver) getParent(BasePolicyView.BasePolicyViewObserver.class)).onRegister();
        }
    }
}
