// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.sdk;

import java.util.ArrayList;
import java.util.List;

public abstract class SecurityQuestionAnswersInputResponse extends SecurityQuestionInputResponse {
    private List<SecurityQuestionAndAnswer> mAnswers;

    public List<SecurityQuestionAndAnswer> getAnswers() {
        return mAnswers;
    }

    public void setAnswers(List<SecurityQuestionAndAnswer> answers) {
        this.mAnswers = answers;
    }

    public static SecurityQuestionAnswersInputResponse createSecurityQuestionAnswersInputResponse(ArrayList<SecurityQuestionAndAnswer> answers) {
        return new com.ts.mobile.sdk.impl.SecurityQuestionAnswersInputResponseImpl(answers);
    }
}
