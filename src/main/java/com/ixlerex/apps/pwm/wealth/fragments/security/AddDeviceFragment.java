/*
 * Shows a QR code for adding another device, together with its expiry time, and raises an alert
 * once that time is reached. instance stores the code and an ISO expiry string as arguments.
 * initialize displays the code with the expiry formatted by DateFormat, then schedules the timeout
 * through dismissView(true). The alert's callback and the view's dismiss both end in finish, and
 * onDestroy cancels any pending timer.
 */
package com.ixlerex.apps.pwm.wealth.fragments.security;

import com.calvetro.androidutils.FragmentBuilder;
import com.ixlerex.apps.pwm.wealth.base.BaseParameters;
import com.ixlerex.apps.pwm.wealth.dialog.AlertDialog;
import com.ixlerex.apps.pwm.wealth.formatters.DateFormat;
import com.ixlerex.apps.pwm.wealth.fragments.registration.BasePolicyFragment;
import com.ixlerex.apps.pwm.wealth.ui.views.security.AddDeviceView;

import java.util.Timer;
import java.util.TimerTask;

import org.joda.time.DateTime;

public class AddDeviceFragment extends BasePolicyFragment<AddDeviceView, AddDeviceFragment.Parameters>
                        implements AddDeviceView.AddDeviceViewObserver {

    /**
     * Created only when a timeout is scheduled, so it stays null if initialize never ran;
     * onDestroy checks for that.
     */
    private Timer timer;

    public AddDeviceFragment(){}

    public static AddDeviceFragment instance(String qrCode, String expirationTimeISOFormat)
    {
        // Kept as arguments, so that a fragment recreated by the system still has them.
        FragmentBuilder<AddDeviceFragment> fragmentBuilder = new FragmentBuilder<>(AddDeviceFragment.class);
        fragmentBuilder.add(Parameters.EXTRA_QR_CODE, qrCode);
        fragmentBuilder.add(Parameters.EXTRA_EXPIRATION_TIME, expirationTimeISOFormat);

        return fragmentBuilder.build();
    }

    @Override
    protected AddDeviceView viewInstance()
    {
        return new AddDeviceView(this);
    }

    @Override
    protected void initialize() {
        view.displayQrCode(parameters.qrCode, parseDateIntoMmHhSsFormat());
        dismissView(true);
    }

    @Override
    public void onDestroy()
    {
        // The expiry alert must not reach a screen that is gone.
        if (timer != null)
            timer.cancel();
        view.hideLoading();

        super.onDestroy();
    }

    @Override
    public void onDismiss() {
        dismissView(false);
    }

    public void dismissView(boolean scheduleQrCodeTimeout) {

        // true schedules the alert and false finishes at once; the view's dismiss uses false.
        if (scheduleQrCodeTimeout) {
            timer = new Timer();

            long qrDuration = getQrDuration();

            // The task fires first after qrDuration and then again every qrDuration. Each run
            // shows the timeout dialog, whose callback finishes this fragment.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {

                    AlertDialog.showQrCodeTimeout(dialogDisplayer(), ()-> AddDeviceFragment.this.finish());

                }
            }, qrDuration, qrDuration);

        }else{
            finish();
        }

    }

    public String parseDateIntoMmHhSsFormat(){

        return DateFormat.formatTimeHoursMinutesSeconds(parameters.expirationTimeISOFormat);
    }

    public long getQrDuration(){
        // Example: an expiry 90 s ahead gives 90000 ms. Because of Math.abs, an expiry already 30
        // s past gives 30000 ms rather than a negative delay.
        long now = DateTime.now().getMillis();
        long qrDate = DateFormat.getServerDate(parameters.expirationTimeISOFormat).getMillis();

        return Math.abs(qrDate - now);
    }

    @Override
    protected Parameters parametersContainer()
    {
        return new Parameters();
    }

    public static class Parameters extends BaseParameters
    {
        private static final String EXTRA_QR_CODE = "qrCode";
        private static final String EXTRA_EXPIRATION_TIME = "expirationTime";

        @BaseParameters.Parameter(EXTRA_QR_CODE)
        public String qrCode;

        @BaseParameters.Parameter(EXTRA_EXPIRATION_TIME)
        public String expirationTimeISOFormat;
    }
}
