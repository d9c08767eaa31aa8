/*
 * Camera-based QR scan step of registration. initialize asks for the camera permission under
 * request code 1001. The annotated granted handler starts the view with the OTP flag and QR
 * format. The denied handler shows a dialog whose cancel and settings choices both end the policy,
 * and settings also opens this app's system details page. Scan results come back through two
 * onScan overloads: a bare string goes to submitToken, and a string with a format goes to
 * scanQrCode.
 */
package com.ixlerex.apps.pwm.wealth.fragments.registration;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;

import com.calvetro.androidutils.permissions.OnPermissionDenied;
import com.calvetro.androidutils.permissions.OnPermissionGranted;
import com.calvetro.androidutils.permissions.Permissions;
import com.ixlerex.apps.pwm.wealth.base.BaseParameters;
import com.ixlerex.apps.pwm.wealth.dialog.CameraPermissionDialog;
import com.ixlerex.apps.pwm.wealth.ui.views.registration.RegistrationQrCodeView;
import com.ts.mobile.sdk.QrCodeFormat;

public class RegistrationQrCodeFragment extends BasePolicyFragment<RegistrationQrCodeView, BaseParameters>
        implements RegistrationQrCodeView.RegistrationQrCodeViewObserver, CameraPermissionDialog.CameraPermissionDialogListener
{
    private static final int REQUEST_CODE_CAMERA = 1001;

    /**
     * Defaults used by instance() and the no-argument constructor: OTP session on, alphanumeric
     * format.
     */
    protected boolean forOTPSession = true;
    protected QrCodeFormat qrCodeFormat = QrCodeFormat.Alphanumeric;

    public RegistrationQrCodeFragment(){}

    public RegistrationQrCodeFragment(boolean forOTPSession, QrCodeFormat qrCodeFormat)
    {
        this.forOTPSession = forOTPSession;
        this.qrCodeFormat = qrCodeFormat;
    }

    public static RegistrationQrCodeFragment instance()
    {
        return new RegistrationQrCodeFragment();
    }

    @Override
    protected void initialize()
    {
        // The view is not started here; view.init is reached only through the granted handler
        // below.
        new Permissions(this, this).request(REQUEST_CODE_CAMERA, Manifest.permission.CAMERA);
    }

    @OnPermissionGranted(permission = Manifest.permission.CAMERA, requestCode = REQUEST_CODE_CAMERA)
    public void onPermissionsCameraGranted()
    {
        view.init(forOTPSession, qrCodeFormat);
    }

    @OnPermissionDenied(permission = Manifest.permission.CAMERA, requestCode = REQUEST_CODE_CAMERA)
    public void onPermissionsCameraDenied()
    {
        CameraPermissionDialog.instance(this).display(this);
    }

    @Override
    public void onCancelCameraPermission()
    {
        cancelPolicy();
    }

    @Override
    public void onSettings()
    {
        // The policy is cancelled before the settings screen opens, the same as when the dialog is
        // cancelled.
        cancelPolicy();

        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", "com.ixlerex.apps.pwm.wealth", null));
        startActivity(intent);
    }

    @Override
    public void onCancel()
    {
        cancelPolicy();
    }

    @Override
    public void onScanError()
    {
        // A scan failure shows the generic error, and this fragment finishes when that dialog
        // calls back.
        showUnknownError(this::finish);
    }

    @Override
    public void onScan(String qrCodeContent)
    {
        submitToken(qrCodeContent);
    }

    @Override
    public void onScan(String qrCodeContent, QrCodeFormat qrCodeFormat) { scanQrCode(qrCodeContent, qrCodeFormat); }

    @Override
    public void onDestroy()
    {
        // The view is released before the base teardown in super.onDestroy runs.
        view.release();

        super.onDestroy();
    }

    @Override
    protected RegistrationQrCodeView viewInstance()
    {
        return new RegistrationQrCodeView(this);
    }
}
