// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.sdk;

public abstract class SecurityQuestion {
    private String mSecurityQuestionText;
    private boolean mAnswered;

    public String getSecurityQuestionText() {
        return mSecurityQuestionText;
    }

    public void setSecurityQuestionText(String securityQuestionText) {
        this.mSecurityQuestionText = securityQuestionText;
    }

    public boolean getAnswered() {
        return mAnswered;
    }

    public void setAnswered(boolean answered) {
        this.mAnswered = answered;
    }
}
