/*
 * Serves the help screen for the token step of registration. The view reports back, email and call
 * taps through its observer interface. In response, this activity finishes, opens an email through
 * IntentHelper, or requests the CALL_PHONE permission before a call.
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
import com.ixlerex.apps.pwm.wealth.ui.views.registration.RegistrationHelpTokenView;
import com.ixlerex.apps.pwm.wealth.utils.IntentRequest;

public class RegistrationHelpTokenActivity extends BaseActivity<RegistrationHelpTokenView, BaseActionbarView, BaseParameters> implements RegistrationHelpTokenView.RegistrationHelpTokenViewObserver {

    public static Intent intent(Context context) {
        return new Intent(context, RegistrationHelpTokenActivity.class);
    }

    @Override
    protected RegistrationHelpTokenView viewInstance() {
        return new RegistrationHelpTokenView(this);
    }

    @Override
    public void onBack() {
        finish();
    }

    @Override
    public void onEmail(String email) {
        IntentHelper.sendEmail(this, this, email);
    }

    @Override
    public void onCall() {
        // A new Permissions helper is built on every tap. The request code is what links the grant
        // back to onPermissionCallGranted.
        Permissions permissions = new Permissions(this, this);
        permissions.request(IntentRequest.REQUEST_CALL_PERMISSION, Manifest.permission.CALL_PHONE);
    }

    /**
     * Runs for a grant matching CALL_PHONE and REQUEST_CALL_PERMISSION, the pair that onCall
     * requests. It then dials the number stored in the phone_help resource through IntentHelper.
     */
    @OnPermissionGranted(permission = Manifest.permission.CALL_PHONE, requestCode = IntentRequest.REQUEST_CALL_PERMISSION)
    public void onPermissionCallGranted()
    {
        IntentHelper.callNumber(this, this, this.getString(R.string.phone_help));
    }
}
