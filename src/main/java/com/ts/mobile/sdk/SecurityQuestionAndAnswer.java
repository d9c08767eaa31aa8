/*
 * Pairs a security question with an answer, or asks for the question's answer to be removed. The
 * two factories cover these cases and delegate to the impl class. The setters are protected, so
 * code in other packages can read the fields but cannot change them unless it subclasses.
 */
package com.ts.mobile.sdk;

import com.ts.mobile.sdk.impl.SecurityQuestionAndAnswerImpl;

public abstract class SecurityQuestionAndAnswer {

    public static String __tarsusInterfaceName = "SecurityQuestionAndAnswer";

    private SecurityQuestion mQuestion;
    private SecurityQuestionAnswer mAnswer;
    /**
     * A boxed Boolean, so it can be null. Check for null before using it in a condition.
     */
    private Boolean mIsRemoved;

    public SecurityQuestion getQuestion() {
        return mQuestion;
    }

    protected void setQuestion(SecurityQuestion mQuestion) {
        this.mQuestion = mQuestion;
    }

    public SecurityQuestionAnswer getAnswer() {
        return mAnswer;
    }

    protected void setAnswer(SecurityQuestionAnswer mAnswer) {
        this.mAnswer = mAnswer;
    }

    public Boolean getIsRemoved() {
        return mIsRemoved;
    }

    protected void setIsRemoved(Boolean mIsRemoved) {
        this.mIsRemoved = mIsRemoved;
    }

    public static SecurityQuestionAndAnswer createAnswerToQuestion(SecurityQuestion question, SecurityQuestionAnswer answer) {
        return SecurityQuestionAndAnswerImpl.createAnswerToQuestionImpl(question, answer);
    }

    /**
     * Takes only the question whose answer should be removed, with no answer.
     */
    public static SecurityQuestionAndAnswer createAnswerRemovalRequest(SecurityQuestion question) {
        return SecurityQuestionAndAnswerImpl.createAnswerRemovalRequestImpl(question);
    }


}
