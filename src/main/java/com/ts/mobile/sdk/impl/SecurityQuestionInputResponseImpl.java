/*
 * Its factory returns a SecurityQuestionAnswersInputResponseImpl that wraps the given list of
 * question-and-answer pairs, so callers get the answers form of the response.
 */
package com.ts.mobile.sdk.impl;

import com.ts.mobile.sdk.SecurityQuestionAndAnswer;
import com.ts.mobile.sdk.SecurityQuestionInputResponse;

import java.util.List;

public class SecurityQuestionInputResponseImpl extends SecurityQuestionInputResponse {


    public static SecurityQuestionInputResponse createSecurityQuestionAnswersInputResponseImpl(List<SecurityQuestionAndAnswer> securityQuestionAndAnswersList) {
        return new SecurityQuestionAnswersInputResponseImpl(securityQuestionAndAnswersList);
    }
}
