// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.sdk.impl;

import com.ts.mobile.sdk.ActionEscapeOption;
import com.ts.mobile.sdk.ControlRequest;
import com.ts.mobile.sdk.InputOrControlResponse;
import com.ts.mobile.sdk.InputResponseType;

import org.json.JSONObject;

/**
 * Holds exactly one of: an input, a control request, or an escape request.
 */
public class InputOrControlResponseImpl<ResponseType extends InputResponseType> extends InputOrControlResponse<ResponseType> {

    @Override
    public Boolean isControlRequest() {
        return getControlRequest() != null;
    }

    public static <ResponseType extends InputResponseType> InputOrControlResponse<ResponseType> createControlResponseImpl(ControlRequest request) {
        InputOrControlResponse<ResponseType> response = new InputOrControlResponseImpl<>();
        response.setControlRequest(request);
        return response;
    }

    public static <ResponseType extends InputResponseType> InputOrControlResponse<ResponseType> createEscapeResponseImpl(ActionEscapeOption escapeOption, JSONObject jsonData) {
        InputOrControlResponse<ResponseType> response = new InputOrControlResponseImpl<>();
        response.setActionEscapeRequest(new ActionEscapeRequestImpl(escapeOption, jsonData));
        return response;
    }

    public static <ResponseType extends InputResponseType> InputOrControlResponse<ResponseType> createInputResponseImpl(ResponseType input) {
        InputOrControlResponse<ResponseType> response = new InputOrControlResponseImpl<>();
        response.setResponse(input);
        return response;
    }
}
