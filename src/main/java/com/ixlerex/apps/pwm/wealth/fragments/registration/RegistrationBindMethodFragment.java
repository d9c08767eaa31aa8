/*
 * Registration step where the user picks how to bind the device. The four flags given to instance
 * are stored as arguments and handed to the view in initialize. QR code and token are submitted at
 * once as bind methods. Other options opens a separate screen with the banker and device flags,
 * and that screen's result code selects the method in onActivityResult. Cancel ends the whole
 * policy through the base class.
 */
package com.ixlerex.apps.pwm.wealth.fragments.registration;

import android.content.Intent;

import com.calvetro.androidutils.FragmentBuilder;
import com.ixlerex.apps.pwm.wealth.activities.registration.RegistrationOtherOptionsActivity;
import com.ixlerex.apps.pwm.wealth.base.BaseParameters;
import com.ixlerex.apps.pwm.wealth.ui.views.registration.RegistrationBindMethodView;
import com.ixlerex.apps.pwm.wealth.utils.IntentRequest;
import com.ixlerex.apps.pwm.wealth.utils.TransmitUtils;

public class RegistrationBindMethodFragment extends BasePolicyFragment<RegistrationBindMethodView, RegistrationBindMethodFragment.Parameters> implements RegistrationBindMethodView.RegistrationBindMethodViewObserver
{
    /**
     * Result codes the other-options screen returns; they are checked only when requestCode is
     * REGISTRATION_OTHER_OPTIONS.
     */
    public final static int RESULT_REGISTER_TOKEN = 2;
    public final static int RESULT_REGISTER_QRCODE = 3;

    /**
     * The four flags are stored as arguments under the Parameters keys and read back into its
     * fields.
     */
    public static RegistrationBindMethodFragment instance(Boolean tokenEnabled, Boolean qrcodeEnabled, Boolean bankerEnabled, Boolean deviceEnabled)
    {
        FragmentBuilder builder = new FragmentBuilder<>(RegistrationBindMethodFragment.class);
        builder.add(Parameters.EXTRA_TOKEN_ENABLED, tokenEnabled);
        builder.add(Parameters.EXTRA_QRCODE_ENABLED, qrcodeEnabled);
        builder.add(Parameters.EXTRA_BANKER_ENABLED, bankerEnabled);
        builder.add(Parameters.EXTRA_DEVICE_ENABLED, deviceEnabled);

        return (RegistrationBindMethodFragment) builder.build();
    }

    @Override
    protected void initialize()
    {
        view.initialize(parameters.tokenEnabled, parameters.qrcodeEnabled, parameters.bankerEnabled, parameters.deviceEnabled);
    }

    @Override
    public void onCancel()
    {
        cancelPolicy();
    }

    @Override
    public void onQrCode()
    {
        submitBindMethod(TransmitUtils.MethodType.QRCODE);
    }

    @Override
    public void onToken()
    {
        submitBindMethod(TransmitUtils.MethodType.TOKEN);
    }

    @Override
    public void onOtherOptions()
    {
        // Only the banker and device flags go to that screen; token and QR code are offered on
        // this one.
        startActivityForResult(RegistrationOtherOptionsActivity.intent(getContext(), parameters.bankerEnabled, parameters.deviceEnabled), IntentRequest.REGISTRATION_OTHER_OPTIONS);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // RESULT_REGISTER_TOKEN submits the BANKER method and RESULT_REGISTER_QRCODE submits
        // QRCODE; any other result code, a cancel included, submits nothing.
        if (requestCode == IntentRequest.REGISTRATION_OTHER_OPTIONS)
        {
            if (resultCode == RESULT_REGISTER_TOKEN)
            {
                submitBindMethod(TransmitUtils.MethodType.BANKER);
            }
            else if (resultCode == RESULT_REGISTER_QRCODE)
            {
                submitBindMethod(TransmitUtils.MethodType.QRCODE);
            }
        }
    }

    @Override
    protected RegistrationBindMethodView viewInstance()
    {
        return new RegistrationBindMethodView(this);
    }

    @Override
    protected Parameters parametersContainer()
    {
        return new Parameters();
    }

    public static class Parameters extends BaseParameters
    {
        private static final String EXTRA_TOKEN_ENABLED = "EXTRA_TOKEN_ENABLED";
        private static final String EXTRA_QRCODE_ENABLED = "EXTRA_QRCODE_ENABLED";
        private static final String EXTRA_BANKER_ENABLED = "EXTRA_BANKER_ENABLED";
        private static final String EXTRA_DEVICE_ENABLED = "EXTRA_DEVICE_ENABLED";

        @Parameter(EXTRA_TOKEN_ENABLED)
        public Boolean tokenEnabled;

        @Parameter(EXTRA_QRCODE_ENABLED)
        public Boolean qrcodeEnabled;

        @Parameter(EXTRA_BANKER_ENABLED)
        public Boolean bankerEnabled;

        @Parameter(EXTRA_DEVICE_ENABLED)
        public Boolean deviceEnabled;
    }
}
