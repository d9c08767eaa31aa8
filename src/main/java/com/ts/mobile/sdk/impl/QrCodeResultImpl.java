/*
 * QR code result that pairs the scanned code string with its format. The static factory just
 * forwards both values to the constructor.
 */
package com.ts.mobile.sdk.impl;

import com.ts.mobile.sdk.QrCodeFormat;
import com.ts.mobile.sdk.QrCodeResult;

public class QrCodeResultImpl extends QrCodeResult {

    public QrCodeResultImpl(String qrCode, QrCodeFormat codeFormat) {
        setQrCode(qrCode);
        setQrCodeFormat(codeFormat);
    }

    public static QrCodeResult createQrCodeResultImpl(final String qrCode, final QrCodeFormat qrCodeFormat) {
        return new QrCodeResultImpl(qrCode,qrCodeFormat);
    }

}
