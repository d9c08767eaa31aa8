/*
 * Base screen for policy flows. It inflates the policy layout with no observer and no view
 * container, and keeps the content view invisible from initialize until showContent is called. It
 * also declares BasePolicyViewObserver, a set of callbacks for username, token, password,
 * registration, cancel, skipping fingerprint, accepting or rejecting an approval, QR scans,
 * password change, method binding and location changes.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.policy;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.base.BaseView;
import com.ixlerex.apps.pwm.wealth.utils.TransmitUtils;
import com.ts.mobile.sdk.ManagedMobileApproval;
import com.ts.mobile.sdk.QrCodeFormat;

public class BasePolicyView extends BaseView<Void, Void>
{
    public interface BasePolicyViewObserver
    {
        void onUsernameSubmitted(String documentUserID);

        void onTokenSubmitted(String token);

        void onPasswordSubmitted(String password, String documentUserID, Boolean useFingerprint, Boolean saveCredentials);

        void onRegister();

        void onCancelPolicy();

        void onSkipFingerprint();

        void onAccept(ManagedMobileApproval managedMobileApproval);

        void onReject(ManagedMobileApproval managedMobileApproval);

        void onQrCodeScanned(String dataToTransmit, QrCodeFormat qrCodeFormat);

        void onChangePasswordFormSubmitted(String password);

        void onBindMethodFormSubmitted(TransmitUtils.MethodType method);

        void onLocationChanged(String locationId, String locationName);
    }

    public BasePolicyView()
    {
        // Both type parameters are Void, so no observer or container is passed, and the content
        // view is looked up by id rather than through a bound container.
        super(R.layout.screen_policy, null, null);
    }

    @Override
    protected void initialize()
    {
        invisible(findViewById(R.id.content));
    }

    public void showContent()
    {
        visible(findViewById(R.id.content));
    }
}
