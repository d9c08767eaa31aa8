/*
 * Represents the reply to a promotion step: a control request, an escape with an option and JSON
 * data, or the authenticator the user picked. Each of the three factories takes the data for one
 * of those cases and delegates to the impl class. isControlRequest is abstract, so the concrete
 * class reports whether the reply is a control request. Getters and setters read or overwrite one
 * field directly.
 */
package com.ts.mobile.sdk;

import com.ts.mobile.sdk.impl.PromotionInputImpl;

import org.json.JSONObject;

public abstract class PromotionInput {

    public static String __tarsusInterfaceName = "PromotionInput";

    private PromotionControlRequest mControlRequest;
    /**
     * Read through getSelectedAuthenticator. createAuthenticatorDescription is the factory that
     * accepts an authenticator description.
     */
    private AuthenticatorDescription mSelectedAuthenticator;
    private ActionEscapeRequest mActionEscapeRequest;

    public abstract Boolean isControlRequest();

    public PromotionControlRequest getControlRequest() {
        return mControlRequest;
    }

    public void setControlRequest(PromotionControlRequest mControlRequest) {
        this.mControlRequest = mControlRequest;
    }

    public AuthenticatorDescription getSelectedAuthenticator() {
        return mSelectedAuthenticator;
    }

    public void setSelectedAuthenticator(AuthenticatorDescription mSelectedAuthenticator) {
        this.mSelectedAuthenticator = mSelectedAuthenticator;
    }

    public ActionEscapeRequest getActionEscapeRequest() {
        return mActionEscapeRequest;
    }

    public void setActionEscapeRequest(ActionEscapeRequest mActionEscapeRequest) {
        this.mActionEscapeRequest = mActionEscapeRequest;
    }

    public static PromotionInput createControlResponse(PromotionControlRequest request) {
        return PromotionInputImpl.createControlResponseImpl(request);
    }

    public static PromotionInput createEscapeRequest(ActionEscapeOption option, JSONObject jsonData) {
        return PromotionInputImpl.createEscapeRequestImpl(option, jsonData);
    }

    /**
     * Builds the reply from an authenticator description, delegating to the impl class.
     */
    public static PromotionInput createAuthenticatorDescription(AuthenticatorDescription description) {
        return PromotionInputImpl.createAuthenticatorDescriptionImpl(description);
    }


}
