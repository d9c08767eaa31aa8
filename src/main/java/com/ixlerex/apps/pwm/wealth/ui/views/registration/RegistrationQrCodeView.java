/*
 * Shows a camera QR scanner for one registration step and turns its results into observer calls.
 * ViewContainer holds the FrameLayout that the scanner is placed in. init records which kind of
 * session asked (OTP, or a scan with a format), builds a QrCodeScanner, registers this view as its
 * listener and adds it to the container. The scanner reports back through the
 * QrScannerView.Listener methods. release removes the scanner, and the resulting null field is the
 * shared state that makes late completions ignored; cancel taps arrive through
 * RegistrationQrCodeView_ViewBinding.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.registration;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.base.BaseView;
import com.ixlerex.apps.pwm.wealth.ui.widgets.QrCodeScanner;
import com.ts.mobile.sdk.CameraInputResponse;
import com.ts.mobile.sdk.QrCodeFormat;
import com.ts.mobile.sdk.util.defaults.authsessions.QrScannerView;

/**
 * QR code scan step. The camera scanner is created by init, once the camera may be used, and
 * stopped by release.
 */
public class RegistrationQrCodeView extends BaseView<RegistrationQrCodeView.RegistrationQrCodeViewObserver, RegistrationQrCodeView.ViewContainer> implements QrScannerView.Listener
{
    /**
     * Key of the scanned text in the camera's acquisition response; it is the type of the QR
     * challenge the scanner asks for.
     */
    private static final String RESPONSE_QRCODE = "qrcode";

    /**
     * Non-null only between init and release; onAcquisitionComplete uses it to tell a live scan
     * from a released one.
     */
    private QrCodeScanner scanner;
    /**
     * Set by init; it chooses which onScan overload the observer receives.
     */
    private boolean forOTPSession;
    /**
     * Passed back unchanged with each scan when forOTPSession is false.
     */
    private QrCodeFormat qrCodeFormat;

    public static class ViewContainer
    {
        @BindView(R.id.container)
        public FrameLayout container;
    }

    public interface RegistrationQrCodeViewObserver
    {
        void onCancel();

        void onScanError();

        /**
         * A code scanned as the OTP of an OTP session.
         */
        void onScan(String qrCodeContent);

        /**
         * A code scanned for a scan session, in the format that session asked for.
         */
        void onScan(String qrCodeContent, QrCodeFormat qrCodeFormat);
    }

    public RegistrationQrCodeView(RegistrationQrCodeViewObserver observer)
    {
        super(R.layout.screen_registration_qrcode, observer, new ViewContainer());
    }

    /**
     * Starts scanning as soon as the scanner is added.
     */
    public void init(boolean forOTPSession, QrCodeFormat qrCodeFormat)
    {
        this.forOTPSession = forOTPSession;
        this.qrCodeFormat = qrCodeFormat;

        // init is meant to run once per release: the field keeps only the newest scanner, so
        // release removes only that one.
        scanner = new QrCodeScanner(context());
        scanner.setListener(this);
        // MATCH_PARENT on both axes lets the camera preview fill the whole container.
        ui.container.addView(scanner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Does nothing when init never ran, e.g. when the camera permission was denied.
     */
    public void release()
    {
        if (scanner != null)
        {
            // Scanning is stopped before the view is removed, and the field is cleared last so
            // that late callbacks see null.
            scanner.cancelScan();
            ui.container.removeView(scanner);
            scanner = null;
        }
    }

    /**
     * A frame taken before release may still arrive; it is dropped.
     */
    @Override
    public void onAcquisitionComplete(CameraInputResponse response)
    {
        if (scanner == null)
        {
            return;
        }
        String content = response.getAcquisitionResponse().optString(RESPONSE_QRCODE);
        // One code is submitted per scan; the camera stops looking for more.
        scanner.cancelScan();

        if (forOTPSession)
        {
            observer.onScan(content);
        }
        else
        {
            observer.onScan(content, qrCodeFormat);
        }
    }

    @Override
    public void onAcquisitionError(Throwable throwable)
    {
        // Errors are forwarded whether or not release already ran; only completions check the
        // scanner.
        observer.onScanError();
    }

    @OnClick(R.id.button_cancel)
    public void onCancel()
    {
        observer.onCancel();
    }
}
