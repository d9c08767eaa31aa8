// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.sdk.util.defaults.common;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;

import com.ts.mobile.sdk.CameraInputResponse;
import com.ts.mobile.sdk.control.QrCameraInputView;
import com.ts.mobile.sdk.util.defaults.authsessions.QrScannerView;

import java.nio.charset.StandardCharsets;

/**
 * Shows the QR scanner in a dialog as soon as it is built. The listener gets the scanned text as
 * UTF-8 bytes, or a cancel when the user cancels or the scan fails.
 */
public class QrDialog implements QrScannerView.Listener {

    public interface QrDialogListener {
        void onComplete(byte[] code);

        void onCancel();
    }

    private final QrDialogListener mListener;
    private final QrScannerView mScanner;
    private final AlertDialog mDialog;

    public QrDialog(ViewGroup rootView, String title, QrDialogListener listener) {
        this(rootView, title, null, listener);
    }

    public QrDialog(ViewGroup rootView, String title, String prompt, QrDialogListener listener) {
        mListener = listener;
        mScanner = new QrScannerView(rootView.getContext());
        mScanner.setListener(this);
        if (prompt != null) {
            mScanner.setInitialScanHint(prompt);
        }
        mDialog = new AlertDialog.Builder(rootView.getContext())
                .setTitle(title)
                .setView(mScanner)
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mScanner.cancelScan();
                        mListener.onCancel();
                    }
                })
                .setCancelable(false)
                .show();
    }

    @Override
    public void onAcquisitionComplete(CameraInputResponse response) {
        mScanner.cancelScan();
        mDialog.dismiss();
        String code = response.getAcquisitionResponse().optString(QrCameraInputView.KEY_QRCODE, null);
        if (code == null) {
            mListener.onCancel();
        } else {
            mListener.onComplete(code.getBytes(StandardCharsets.UTF_8));
        }
    }

    @Override
    public void onAcquisitionError(Throwable throwable) {
        mScanner.cancelScan();
        mDialog.dismiss();
        mListener.onCancel();
    }
}
