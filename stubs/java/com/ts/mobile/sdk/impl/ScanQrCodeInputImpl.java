// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.sdk.impl;

import com.ts.mobile.sdk.QrCodeResult;
import com.ts.mobile.sdk.ScanQrCodeInput;

public class ScanQrCodeInputImpl extends ScanQrCodeInput {

    public static ScanQrCodeInput createScanQrCodeInputImpl(QrCodeResult result) {
        ScanQrCodeInput input = new ScanQrCodeInputImpl();
        input.setQrCodeResult(result);
        return input;
    }
}
