/*
 * Wraps the answer text for a security question. createWithTextImpl just forwards the text to the
 * constructor, which stores it.
 */
package com.ts.mobile.sdk.impl;

import com.ts.mobile.sdk.SecurityQuestionAnswer;

public class SecurityQuestionAnswerImpl extends SecurityQuestionAnswer {
    public SecurityQuestionAnswerImpl(final String answerText){
        setAnswerText(answerText);
    }

    public static SecurityQuestionAnswer createWithTextImpl(final String answerText){
        return new SecurityQuestionAnswerImpl(answerText);
    }
}
