/*
 * Shows the help screen reached from the scan step of registration and acts as its view's
 * observer. Back closes the screen. Email hands the address chosen in the view to IntentHelper.
 * Call first requests the CALL_PHONE permission, and the help number is dialled only after the
 * grant.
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
import com.ixlerex.apps.pwm.wealth.ui.views.registration.RegistrationHelpScanView;
import com.ixlerex.apps.pwm.wealth.utils.IntentRequest;

public class RegistrationHelpScanActivity extends BaseActivity<RegistrationHelpScanView, BaseActionbarView, BaseParameters> implements RegistrationHelpScanView.RegistrationHelpScanViewObserver {

    public static Intent intent(Context context) {
        return new Intent(context, RegistrationHelpScanActivity.class);
    }

    @Override
    protected RegistrationHelpScanView viewInstance() {
        return new RegistrationHelpScanView(this);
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
        // Dialling needs CALL_PHONE, so this only requests it. The call itself happens in
        // onPermissionCallGranted.
        Permissions permissions = new Permissions(this, this);
        permissions.request(IntentRequest.REQUEST_CALL_PERMISSION, Manifest.permission.CALL_PHONE);
    }

    /**
     * The annotation carries the same permission and request code that onCall passes, which ties
     * this method to that request. The number to dial comes from the phone_help string resource.
     */
    @OnPermissionGranted(permission = Manifest.permission.CALL_PHONE, requestCode = IntentRequest.REQUEST_CALL_PERMISSION)
    public void onPermissionCallGranted()
    {
        IntentHelper.callNumber(this, this, this.getString(R.string.phone_help));
    }
}
