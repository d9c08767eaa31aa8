// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.sdk.impl;

import com.ts.mobile.sdk.OtpInputOtpSubmission;

public class OtpInputOtpSubmissionImpl extends OtpInputOtpSubmission {

    public static OtpInputOtpSubmission createOtpSubmissionImpl(String otp) {
        OtpInputOtpSubmission submission = new OtpInputOtpSubmissionImpl();
        submission.setOtp(otp);
        return submission;
    }
}
