/*
 * Change-password step that forwards the confirmed new password to the policy observer, shows an
 * error dialog when the view reports that the two entries differ, and ends the whole policy on
 * cancel.
 */
package com.ixlerex.apps.pwm.wealth.fragments.registration;

import com.ixlerex.apps.pwm.wealth.base.BaseParameters;
import com.ixlerex.apps.pwm.wealth.dialog.ErrorDialog;
import com.ixlerex.apps.pwm.wealth.ui.views.registration.RegistrationChangePasswordView;

public class RegistrationChangePasswordFragment extends BasePolicyFragment<RegistrationChangePasswordView, BaseParameters> implements RegistrationChangePasswordView.RegistrationChangePasswordViewObserver
{
    public static RegistrationChangePasswordFragment instance()
    {
        return new RegistrationChangePasswordFragment();
    }

    @Override
    public void onCancel()
    {
        cancelPolicy();
    }

    @Override
    public void onConfirm(String password)
    {
        submitForm(password);
    }

    @Override
    public void onPasswordNotMatching()
    {
        // Only the dialog is shown here; nothing is sent to the observer, so the step stays open.
        ErrorDialog.showPasswordNotMatchError(this, null);
    }

    @Override
    protected RegistrationChangePasswordView viewInstance()
    {
        return new RegistrationChangePasswordView(this);
    }
}
