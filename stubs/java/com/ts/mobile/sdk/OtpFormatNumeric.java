// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.sdk;

public abstract class OtpFormatNumeric extends OtpFormat {
    private Integer mOtpLength;

    public Integer getOtpLength() {
        return mOtpLength;
    }

    public void setOtpLength(Integer otpLength) {
        this.mOtpLength = otpLength;
    }
}
