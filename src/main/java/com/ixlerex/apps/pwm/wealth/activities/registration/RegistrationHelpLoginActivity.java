/*
 * Help screen for login trouble. The user can go back, phone the help number once the CALL_PHONE
 * permission is granted, or write an email to an address supplied by the view.
 */
package com.ixlerex.apps.pwm.wealth.activities.registration;

import android.Manifest;
import android.content.Context;
import android.content.Intent;

import com.calvetro.androidutils.permissions.OnPermissionGranted;
import com.calvetro.androidutils.permissions.Permissions;
import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.base.BaseActionbarView;
import com.ixlerex.apps.pwm.wealth.base.BaseActivity;
import com.ixlerex.apps.pwm.wealth.base.BaseParameters;
import com.ixlerex.apps.pwm.wealth.helpers.IntentHelper;
import com.ixlerex.apps.pwm.wealth.ui.views.registration.RegistrationHelpLoginView;
import com.ixlerex.apps.pwm.wealth.utils.IntentRequest;

public class RegistrationHelpLoginActivity extends BaseActivity<RegistrationHelpLoginView, BaseActionbarView, BaseParameters> implements RegistrationHelpLoginView.RegistrationHelpLoginViewObserver
{
    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Constructor
    ////////////////////////////////////////////////////////////////////////////////////////////////

    public static Intent intent(Context context)
    {
        // No extras are put on the intent, which matches the plain BaseParameters type.
        return new Intent(context, RegistrationHelpLoginActivity.class);
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // RegistrationHelpLoginViewObserver
    ////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onBack()
    {
        finish();
    }

    @Override
    public void onCall()
    {
        Permissions permissions = new Permissions(this, this);
        // The Permissions helper delivers the grant to the method annotated with the same
        // permission and request code. Nothing here handles a refusal, so no call is placed then.
        permissions.request(IntentRequest.REQUEST_CALL_PERMISSION, Manifest.permission.CALL_PHONE);
    }

    @OnPermissionGranted(permission = Manifest.permission.CALL_PHONE, requestCode = IntentRequest.REQUEST_CALL_PERMISSION)
    public void onPermissionCallGranted()
    {
        // The number dialed comes from the phone_help string resource, not from the view.
        IntentHelper.callNumber(this, this, getString(R.string.phone_help));
    }

    @Override
    public void onEmail(String address)
    {
        // The address is whatever the view passes, so the view decides the recipient.
        IntentHelper.sendEmail(this, this, address);
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // BaseActivity
    ////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    protected RegistrationHelpLoginView viewInstance()
    {
        return new RegistrationHelpLoginView(this);
    }
}
