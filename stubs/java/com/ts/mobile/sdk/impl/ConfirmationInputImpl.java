// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.sdk.impl;

import com.ts.mobile.sdk.ActionEscapeOption;
import com.ts.mobile.sdk.ConfirmationInput;

import org.json.JSONObject;

public class ConfirmationInputImpl extends ConfirmationInput {

    public static ConfirmationInput createImpl(Integer userChoice) {
        ConfirmationInput input = new ConfirmationInputImpl();
        input.setUserChoice(userChoice);
        return input;
    }

    public static ConfirmationInput createEscapeRequestImpl(ActionEscapeOption escapeOption, JSONObject parameters) {
        ConfirmationInput input = new ConfirmationInputImpl();
        input.setActionEscapeRequest(new ActionEscapeRequestImpl(escapeOption, parameters));
        return input;
    }
}
