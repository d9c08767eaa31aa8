/*
 * Wraps a reply to an input step: a typed input response, a control request, or an action escape.
 * The generic parameter fixes the response type. Instances come from the three static factories,
 * which delegate to the impl class. isControlRequest is abstract, so the concrete class answers
 * which kind of reply this is.
 */
package com.ts.mobile.sdk;

import com.ts.mobile.sdk.impl.InputOrControlResponseImpl;

import org.json.JSONObject;

public abstract class InputOrControlResponse<ResponseType extends InputResponseType> {

    public static String __tarsusInterfaceName = "InputOrControlResponse";

    /**
     * Typed by the class parameter, so getResponse returns the concrete response type and needs no
     * cast.
     */
    private ResponseType mResponse;
    private ControlRequest mControlRequest;
    private ActionEscapeRequest mActionEscapeRequest;

    public abstract Boolean isControlRequest();

    public ResponseType getResponse() {
        return mResponse;
    }

    public void setResponse(ResponseType mResponse) {
        this.mResponse = mResponse;
    }

    public ControlRequest getControlRequest() {
        return mControlRequest;
    }

    public void setControlRequest(ControlRequest mControlRequest) {
        this.mControlRequest = mControlRequest;
    }

    public ActionEscapeRequest getActionEscapeRequest() {
        return mActionEscapeRequest;
    }

    public void setActionEscapeRequest(ActionEscapeRequest mActionEscapeRequest) {
        this.mActionEscapeRequest = mActionEscapeRequest;
    }

    /**
     * ResponseType is inferred from the call site. For example, assigning the result to
     * InputOrControlResponse<PinInput> fixes it to PinInput, even though only a control request is
     * passed.
     */
    public static <ResponseType extends InputResponseType> InputOrControlResponse<ResponseType> createControlResponse(ControlRequest request) {
        return InputOrControlResponseImpl.createControlResponseImpl(request);
    }

    public static <ResponseType extends InputResponseType> InputOrControlResponse<ResponseType> createEscapeResponse(ActionEscapeOption escapeOption, JSONObject jsonData) {
        return InputOrControlResponseImpl.createEscapeResponseImpl(escapeOption, jsonData);
    }

    public static <ResponseType extends InputResponseType> InputOrControlResponse<ResponseType> createInputResponse(ResponseType response) {
        return InputOrControlResponseImpl.createInputResponseImpl(response);
    }


}
