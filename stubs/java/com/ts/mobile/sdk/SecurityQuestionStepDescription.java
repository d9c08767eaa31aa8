// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.sdk;

import java.util.List;

public abstract class SecurityQuestionStepDescription {
    private List<SecurityQuestion> mSecurityQuestions;
    private int mMinAnswersNeeded;
    private int mMinAnswerLength;
    private int mMaxAnswerLength;

    public List<SecurityQuestion> getSecurityQuestions() {
        return mSecurityQuestions;
    }

    public void setSecurityQuestions(List<SecurityQuestion> securityQuestions) {
        this.mSecurityQuestions = securityQuestions;
    }

    public int getMinAnswersNeeded() {
        return mMinAnswersNeeded;
    }

    public void setMinAnswersNeeded(int minAnswersNeeded) {
        this.mMinAnswersNeeded = minAnswersNeeded;
    }

    public int getMinAnswerLength() {
        return mMinAnswerLength;
    }

    public void setMinAnswerLength(int minAnswerLength) {
        this.mMinAnswerLength = minAnswerLength;
    }

    public int getMaxAnswerLength() {
        return mMaxAnswerLength;
    }

    public void setMaxAnswerLength(int maxAnswerLength) {
        this.mMaxAnswerLength = maxAnswerLength;
    }
}
