/*
 * Factory methods that build form input for four kinds of form reply: plain JSON data, a submit
 * request carrying data, an abort request with no data, and an escape request wrapping the chosen
 * option and its data. Each method creates a new instance and sets only the fields its case needs,
 * leaving the rest unset.
 */
package com.ts.mobile.sdk.impl;

import com.ts.mobile.sdk.ActionEscapeOption;
import com.ts.mobile.sdk.FormControlRequest;
import com.ts.mobile.sdk.FormInput;

import org.json.JSONObject;

public class FormInputImpl extends FormInput {

    public static FormInput createImpl(JSONObject formJsonData) {

        FormInput formInput = new FormInputImpl();
        formInput.setJsonData(formJsonData);
        return formInput;
    }

    public static FormInput createFormInputSubmissionRequestImpl(JSONObject formSubmitJsonData) {

        FormInput formInput = new FormInputImpl();
        formInput.setJsonData(formSubmitJsonData);
        formInput.setControlRequest(FormControlRequest.Submit);
        return formInput;
    }

    public static FormInput createFormCancellationRequestImpl() {

        FormInput formInput = new FormInputImpl();
        formInput.setControlRequest(FormControlRequest.Abort);
        return formInput;
    }

    public static FormInput createEscapeRequestImpl(ActionEscapeOption escapeOption, JSONObject data) {

        FormInput formInput = new FormInputImpl();
        formInput.setActionEscapeRequest(new ActionEscapeRequestImpl(escapeOption, data));
        formInput.setControlRequest(FormControlRequest.Escape);
        return formInput;
    }

}
