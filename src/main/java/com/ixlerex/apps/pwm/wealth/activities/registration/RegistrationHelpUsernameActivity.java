/*
 * Backs the help screen for the username step of registration and acts as the observer of its
 * view. Back finishes. Email forwards the chosen address to IntentHelper. Call goes through a
 * CALL_PHONE permission request before the help number is dialled.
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
import com.ixlerex.apps.pwm.wealth.ui.views.registration.RegistrationHelpUsernameView;
import com.ixlerex.apps.pwm.wealth.utils.IntentRequest;

public class RegistrationHelpUsernameActivity extends BaseActivity<RegistrationHelpUsernameView, BaseActionbarView, BaseParameters> implements RegistrationHelpUsernameView.RegistrationHelpUsernameViewObserver {

    public static Intent intent(Context context) {
        return new Intent(context, RegistrationHelpUsernameActivity.class);
    }

    @Override
    protected RegistrationHelpUsernameView viewInstance() {
        return new RegistrationHelpUsernameView(this);
    }

    @Override
    public void onBack() {
        finish();
    }

    @Override
    public void onEmail(String email) {
        // The address comes from the view rather than from a resource, unlike the phone number
        // used for calls.
        IntentHelper.sendEmail(this, this, email);
    }

    @Override
    public void onCall() {
        Permissions permissions = new Permissions(this, this);
        permissions.request(IntentRequest.REQUEST_CALL_PERMISSION, Manifest.permission.CALL_PHONE);
    }

    /**
     * Matched to onCall's request by permission and request code. The call is placed only after
     * the grant, using the phone_help string resource.
     */
    @OnPermissionGranted(permission = Manifest.permission.CALL_PHONE, requestCode = IntentRequest.REQUEST_CALL_PERMISSION)
    public void onPermissionCallGranted()
    {
        IntentHelper.callNumber(this, this, this.getString(R.string.phone_help));
    }
}
