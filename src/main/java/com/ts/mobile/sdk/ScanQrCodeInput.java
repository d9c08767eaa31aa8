/*
 * Input response carrying the result of a QR scan. createScanQrCodeInput passes that result to the
 * impl class.
 */
package com.ts.mobile.sdk;

import com.ts.mobile.sdk.impl.ScanQrCodeInputImpl;

public abstract class ScanQrCodeInput extends InputResponseType {

    public static String __tarsusInterfaceName = "ScanQrCodeInput";

    /**
     * Holds the QrCodeResult object itself, so the code and its format are read through that
     * object.
     */
    private QrCodeResult mQrCodeResult;

    public QrCodeResult getQrCodeResult() {
        return mQrCodeResult;
    }

    public void setQrCodeResult(QrCodeResult mQrCodeResult) {
        this.mQrCodeResult = mQrCodeResult;
    }

    public static ScanQrCodeInput createScanQrCodeInput(QrCodeResult result) {
        return ScanQrCodeInputImpl.createScanQrCodeInputImpl(result);
    }


}
