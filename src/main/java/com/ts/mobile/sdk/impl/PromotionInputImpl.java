/*
 * Promotion input in which each factory sets just one of three things: a control request, a
 * selected authenticator, or an action escape request. isControlRequest reports true only when a
 * control request has been set, so input built by the other two factories reads as not a control
 * request.
 */
package com.ts.mobile.sdk.impl;

import com.ts.mobile.sdk.ActionEscapeOption;
import com.ts.mobile.sdk.AuthenticatorDescription;
import com.ts.mobile.sdk.PromotionControlRequest;
import com.ts.mobile.sdk.PromotionInput;

import org.json.JSONObject;

public class PromotionInputImpl extends PromotionInput {
    public PromotionInputImpl() {
    }

    @Override
    public Boolean isControlRequest() {
        return getControlRequest() != null;
    }

    public static PromotionInput createControlResponseImpl(final PromotionControlRequest promotionControlRequest) {
        PromotionInputImpl promotionInputImpl = new PromotionInputImpl();
        promotionInputImpl.setControlRequest(promotionControlRequest);
        return promotionInputImpl;
    }

    public static PromotionInput createAuthenticatorDescriptionImpl(final AuthenticatorDescription authenticatorDescription) {
        PromotionInputImpl promotionInput = new PromotionInputImpl();
        promotionInput.setSelectedAuthenticator(authenticatorDescription);
        return promotionInput;
    }

    /**
     * Unlike the form escape factory, no control request is set here, so isControlRequest returns
     * false for this input.
     */
    public static PromotionInput createEscapeRequestImpl(ActionEscapeOption escapeOption, JSONObject actionEscapeData) {

        PromotionInputImpl promotionInput = new PromotionInputImpl();
        promotionInput.setActionEscapeRequest(new ActionEscapeRequestImpl(escapeOption, actionEscapeData));
        return promotionInput;
    }
}
