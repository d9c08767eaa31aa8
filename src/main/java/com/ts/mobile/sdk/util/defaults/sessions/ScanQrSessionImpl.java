/*
 * Answers a scan-QR request by creating a QrDialog with the given prompt and a title from
 * resources, and completes the returned promise from that dialog's listener. Scanned bytes become
 * a Base64 QR result tagged with the requested format, while cancelling sends a
 * CancelAuthenticator control request. startSession must run first to set the root view.
 */
package com.ts.mobile.sdk.util.defaults.sessions;

import android.util.Base64;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.ts.mobile.sdk.ControlRequest;
import com.ts.mobile.sdk.ControlRequestType;
import com.ts.mobile.sdk.InputOrControlResponse;
import com.ts.mobile.sdk.PolicyAction;
import com.ts.mobile.sdk.QrCodeFormat;
import com.ts.mobile.sdk.QrCodeResult;
import com.ts.mobile.sdk.ScanQrCodeInput;
import com.ts.mobile.sdk.ScanQrSession;
import com.ts.mobile.sdk.util.PromiseFuture;
import com.ts.mobile.sdk.util.defaults.DefaultUIHandler;
import com.ts.mobile.sdk.util.defaults.common.QrDialog;
import com.ts.sdk.R;

import java.util.Map;

public class ScanQrSessionImpl implements ScanQrSession{
    private ViewGroup mRootView;

    @Override
    public void startSession(@NonNull Map<String, Object> clientInfo, @NonNull PolicyAction authenticationPolicy) {
        mRootView = DefaultUIHandler.hostingContextFromClientContext().getRootView(clientInfo);
    }

    @Override
    public @NonNull PromiseFuture<InputOrControlResponse<ScanQrCodeInput>, Void> getScanQrResponse(@NonNull final String prompt,
                                                                                                   @NonNull final QrCodeFormat qrCodeFormat) {

        final PromiseFuture<InputOrControlResponse<ScanQrCodeInput>, Void> result = new PromiseFuture<>();

        new QrDialog(mRootView, mRootView.getResources().getString(R.string.ts_scan_qr_title), prompt, new QrDialog.QrDialogListener() {
            @Override
            public void onComplete(byte[] code) {
                result.complete(InputOrControlResponse.createInputResponse(createInputResponse(code, qrCodeFormat)));
            }

            @Override
            public void onCancel() {
                result.complete(InputOrControlResponse.createControlResponse(ControlRequest.create(ControlRequestType.CancelAuthenticator)));
            }
        });

        return result;
    }

    @Override
    public void endSession() {
    }

    /**
     * Encodes the raw bytes as Base64 with NO_WRAP, so the string has no line breaks; for example,
     * the bytes of "ABC" become "QUJD".
     */
    private ScanQrCodeInput createInputResponse(@NonNull final byte[] qrCodeValue,
                                                @NonNull final QrCodeFormat qrCodeFormat) {
       return ScanQrCodeInput.createScanQrCodeInput(QrCodeResult.createQrCodeResult(Base64.encodeToString(qrCodeValue, Base64.NO_WRAP), qrCodeFormat));
    }
}
