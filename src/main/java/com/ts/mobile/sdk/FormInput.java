/*
 * Represents the app's reply to a form step: JSON data to submit, a cancellation, or an escape
 * with an option and JSON data. Each of the three static factories takes the data for one of these
 * cases and delegates to the impl class. The fields are plain holders that setters overwrite
 * without checks.
 */
package com.ts.mobile.sdk;

import com.ts.mobile.sdk.impl.FormInputImpl;

import org.json.JSONObject;

public abstract class FormInput {

    public static String __tarsusInterfaceName = "FormInput";

    private JSONObject mJsonData;
    private FormControlRequest mControlRequest;
    private ActionEscapeRequest mActionEscapeRequest;

    public JSONObject getJsonData() {
        return mJsonData;
    }

    public void setJsonData(JSONObject mJsonData) {
        this.mJsonData = mJsonData;
    }

    public FormControlRequest getControlRequest() {
        return mControlRequest;
    }

    public void setControlRequest(FormControlRequest mControlRequest) {
        this.mControlRequest = mControlRequest;
    }

    public ActionEscapeRequest getActionEscapeRequest() {
        return mActionEscapeRequest;
    }

    public void setActionEscapeRequest(ActionEscapeRequest mActionEscapeRequest) {
        this.mActionEscapeRequest = mActionEscapeRequest;
    }

    public static FormInput createFormInputSubmissionRequest(JSONObject jsonData) {
        return FormInputImpl.createFormInputSubmissionRequestImpl(jsonData);
    }

    /**
     * Takes no arguments, so no caller JSON goes into a cancellation.
     */
    public static FormInput createFormCancellationRequest() {
        return FormInputImpl.createFormCancellationRequestImpl();
    }

    public static FormInput createEscapeRequest(ActionEscapeOption option, JSONObject jsonData) {
        return FormInputImpl.createEscapeRequestImpl(option, jsonData);
    }


}
