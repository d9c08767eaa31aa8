/*
 * Input response that submits a list of security question entries, each pairing a question with an
 * answer or a removal request. The list is passed to the impl class.
 */
package com.ts.mobile.sdk;

import com.ts.mobile.sdk.impl.SecurityQuestionInputResponseImpl;

import java.util.List;

public abstract class SecurityQuestionInputResponse extends InputResponseType {

    public static String __tarsusInterfaceName = "SecurityQuestionInputResponse";

    public static SecurityQuestionInputResponse createSecurityQuestionAnswersInputResponse(List<SecurityQuestionAndAnswer> answers) {
        return SecurityQuestionInputResponseImpl.createSecurityQuestionAnswersInputResponseImpl(answers);
    }


}
