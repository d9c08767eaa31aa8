/*
 * Pairs a security question with an answer and a removal flag. createAnswerToQuestionImpl keeps
 * the answer and marks the pair as not removed. createAnswerRemovalRequestImpl sets the answer to
 * null and marks the pair as removed, so a removal request never carries answer text.
 */
package com.ts.mobile.sdk.impl;

import com.ts.mobile.sdk.SecurityQuestion;
import com.ts.mobile.sdk.SecurityQuestionAndAnswer;
import com.ts.mobile.sdk.SecurityQuestionAnswer;

public class SecurityQuestionAndAnswerImpl extends SecurityQuestionAndAnswer {
    /**
     * The constructor leaves the removal flag unset; the factories set it.
     */
    public SecurityQuestionAndAnswerImpl(final SecurityQuestion question, final SecurityQuestionAnswer answer) {
        setQuestion(question);
        setAnswer(answer);
    }

    public static SecurityQuestionAndAnswer createAnswerToQuestionImpl(final SecurityQuestion question, final SecurityQuestionAnswer answer) {
        SecurityQuestionAndAnswerImpl securityQuestionAndAnswerImpl = new SecurityQuestionAndAnswerImpl(question, answer);
        securityQuestionAndAnswerImpl.setIsRemoved(false);
        return securityQuestionAndAnswerImpl;
    }

    public static SecurityQuestionAndAnswer createAnswerRemovalRequestImpl(final SecurityQuestion question) {
        SecurityQuestionAndAnswerImpl securityQuestionAndAnswer = new SecurityQuestionAndAnswerImpl(question, null);
        securityQuestionAndAnswer.setIsRemoved(true);
        return securityQuestionAndAnswer;
    }
}
