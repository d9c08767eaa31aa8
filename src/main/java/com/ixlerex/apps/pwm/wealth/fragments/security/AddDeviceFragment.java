package com.ixlerex.apps.pwm.wealth.fragments.security;

import com.ixlerex.apps.pwm.wealth.base.BaseParameters;
import com.ixlerex.apps.pwm.wealth.dialog.AlertDialog;
import com.ixlerex.apps.pwm.wealth.formatters.DateFormat;
import com.ixlerex.apps.pwm.wealth.fragments.registration.BasePolicyFragment;
import com.ixlerex.apps.pwm.wealth.ui.views.security.AddDeviceView;

import java.util.Timer;
import java.util.TimerTask;

import org.joda.time.DateTime;

/**
 * Shows a QR code for adding a device, with its expiration time as hours, minutes and seconds, and
 * raises a timeout alert when it expires.
 */
public class AddDeviceFragment extends BasePolicyFragment<AddDeviceView, BaseParameters>
                        implements AddDeviceView.AddDeviceViewObserver {

    private String qrCode;
    private String expirationTimeISOFormat;
    private Timer timer;

    public AddDeviceFragment(String qrCode, String expirationTimeISOFormat) {
        this.qrCode = qrCode;
        this.expirationTimeISOFormat = expirationTimeISOFormat;
    }

    public AddDeviceFragment(){}

    public static AddDeviceFragment instance(String qrCode, String expirationTimeISOFormat)
    {
        return new AddDeviceFragment(qrCode,expirationTimeISOFormat);
    }

    @Override
    protected AddDeviceView viewInstance()
    {
        return new AddDeviceView(this);
    }

    @Override
    protected void initialize() {
        view.displayQrCode(qrCode, parseDateIntoMmHhSsFormat());
        // Passing true schedules the timeout alert. Passing false would finish the fragment
        // straight away.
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

    /**
     * true schedules the expiry alert. false finishes the fragment immediately.
     */
    public void dismissView(boolean scheduleQrCodeTimeout) {

        if (scheduleQrCodeTimeout) {
            timer = new Timer();

            long qrDuration = getQrDuration();

            // The first run comes after qrDuration milliseconds, and then it repeats every
            // qrDuration.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {

                    // Dismissing the timeout alert finishes this fragment.
                    AlertDialog.showQrCodeTimeout(dialogDisplayer(), ()-> AddDeviceFragment.this.finish());

                }
            }, qrDuration, qrDuration);

        }else{
            finish();
        }

    }

    public String parseDateIntoMmHhSsFormat(){

        return DateFormat.formatTimeHoursMinutesSeconds(expirationTimeISOFormat);
    }

    /**
     * Milliseconds between now and the expiration time. Because of Math.abs, an expiry 30 s in the
     * past also gives 30000.
     */
    public long getQrDuration(){
        long now = DateTime.now().getMillis();
        long qrDate = DateFormat.getServerDate(expirationTimeISOFormat).getMillis();

        return Math.abs(qrDate - now);
    }
}
