/*
 * Wraps a TOTP code entered for submission. The factory creates a fresh instance and stores the
 * code through setCode.
 */
package com.ts.mobile.sdk.impl;

import com.ts.mobile.sdk.TotpInputCodeSubmission;

public class TotpInputCodeSubmissionImpl extends TotpInputCodeSubmission {

    public static TotpInputCodeSubmission createTotpCodeSubmissionImpl(String code) {
        TotpInputCodeSubmissionImpl totpInputCodeSubmission = new TotpInputCodeSubmissionImpl();
        totpInputCodeSubmission.setCode(code);
        return totpInputCodeSubmission;
    }

}
