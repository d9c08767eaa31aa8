/*
 * Replaces every hint list given to the QR scanner view with a list holding one empty string
 * before passing it to the base view.
 */
package com.ixlerex.apps.pwm.wealth.ui.widgets;

import android.content.Context;

import com.ts.mobile.sdk.util.defaults.authsessions.QrScannerView;

import java.util.Arrays;
import java.util.List;

public class QrCodeScanner extends QrScannerView {

    public QrCodeScanner(Context context) {
        super(context);
    }

    @Override
    public void onHintsChanged(List<String> list) {
        super.onHintsChanged(Arrays.asList(""));
    }
}
