// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.sdk;

public abstract class OtpInputRequestResend extends OtpInput {

    /**
     * Asks for the OTP to be sent again; the request carries no data.
     */
    public static OtpInputRequestResend createOtpResendRequest() {
        return new OtpInputRequestResend() {};
    }
}
