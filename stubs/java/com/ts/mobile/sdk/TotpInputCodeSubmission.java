// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.sdk;

public abstract class TotpInputCodeSubmission extends TotpInput {
    private String mCode;

    public String getCode() {
        return mCode;
    }

    public void setCode(String code) {
        this.mCode = code;
    }

    public static TotpInputCodeSubmission createTotpCodeSubmission(String code) {
        return com.ts.mobile.sdk.impl.TotpInputCodeSubmissionImpl.createTotpCodeSubmissionImpl(code);
    }
}
