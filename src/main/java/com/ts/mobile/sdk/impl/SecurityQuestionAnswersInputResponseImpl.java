/*
 * Input response that carries the list of question-and-answer pairs, passed to setAnswers in the
 * constructor. SecurityQuestionInputResponseImpl's factory returns this type.
 */
package com.ts.mobile.sdk.impl;

import com.ts.mobile.sdk.SecurityQuestionAndAnswer;
import com.ts.mobile.sdk.SecurityQuestionAnswersInputResponse;

import java.util.List;

public class SecurityQuestionAnswersInputResponseImpl extends SecurityQuestionAnswersInputResponse {
    public SecurityQuestionAnswersInputResponseImpl(final List<SecurityQuestionAndAnswer> securityQuestionAndAnswerList) {
        setAnswers(securityQuestionAndAnswerList);
    }
}
