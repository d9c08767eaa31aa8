/*
 * Holds the text of a security question answer. It is created through createWithText, which
 * delegates to the impl class.
 */
package com.ts.mobile.sdk;

import com.ts.mobile.sdk.impl.SecurityQuestionAnswerImpl;

public abstract class SecurityQuestionAnswer {

    public static String __tarsusInterfaceName = "SecurityQuestionAnswer";

    private String mAnswerText;

    public String getAnswerText() {
        return mAnswerText;
    }

    /**
     * Protected, so only subclasses or code in the same package can change the text.
     */
    protected void setAnswerText(String mAnswerText) {
        this.mAnswerText = mAnswerText;
    }

    public static SecurityQuestionAnswer createWithText(String text) {
        return SecurityQuestionAnswerImpl.createWithTextImpl(text);
    }


}
