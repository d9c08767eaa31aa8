/*
 * Holds a scanned QR code string and its format. It is made through createQrCodeResult, which
 * delegates to the impl class.
 */
package com.ts.mobile.sdk;

import com.ts.mobile.sdk.impl.QrCodeResultImpl;

public abstract class QrCodeResult {

    public static String __tarsusInterfaceName = "QrCodeResult";

    private String mQrCode;
    private QrCodeFormat mQrCodeFormat;

    public String getQrCode() {
        return mQrCode;
    }

    /**
     * Protected, like setQrCodeFormat, so only subclasses or classes in this package can change
     * the result after it is created.
     */
    protected void setQrCode(String mQrCode) {
        this.mQrCode = mQrCode;
    }

    public QrCodeFormat getQrCodeFormat() {
        return mQrCodeFormat;
    }

    protected void setQrCodeFormat(QrCodeFormat mQrCodeFormat) {
        this.mQrCodeFormat = mQrCodeFormat;
    }

    public static QrCodeResult createQrCodeResult(String qrCode, QrCodeFormat format) {
        return QrCodeResultImpl.createQrCodeResultImpl(qrCode, format);
    }


}
