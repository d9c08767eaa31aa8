// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.sdkhost.impl;

import android.app.PendingIntent;

/**
 * Starts the FIDO2 pending intent ("CREDS_REQUEST_OPTIONS_EXTRA") and settles the registered
 * promise ("completionPromise") like FidoCommActivity. Needs a manifest entry.
 */
public class Fido2CommActivity extends FidoCommActivity {

    @Override
    protected void launch() throws Exception {
        PendingIntent request = getIntent().getParcelableExtra("CREDS_REQUEST_OPTIONS_EXTRA");
        startIntentSenderForResult(request.getIntentSender(), 1, null, 0, 0, 0);
    }
}
