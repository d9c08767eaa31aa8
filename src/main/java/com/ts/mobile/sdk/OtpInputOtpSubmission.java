/*
 * OTP input that submits a one-time code held as a string. createOtpSubmission passes the code to
 * the impl class.
 */
package com.ts.mobile.sdk;

import com.ts.mobile.sdk.impl.OtpInputOtpSubmissionImpl;

public abstract class OtpInputOtpSubmission extends OtpInput {

    public static String __tarsusInterfaceName = "OtpInputOtpSubmission";

    /**
     * Kept as a String, so leading zeros in a code are preserved.
     */
    private String mOtp;

    public String getOtp() {
        return mOtp;
    }

    public void setOtp(String mOtp) {
        this.mOtp = mOtp;
    }

    public static OtpInputOtpSubmission createOtpSubmission(String otp) {
        return OtpInputOtpSubmissionImpl.createOtpSubmissionImpl(otp);
    }


}
