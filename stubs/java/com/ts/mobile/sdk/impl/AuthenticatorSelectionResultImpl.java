// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.sdk.impl;

import com.ts.mobile.sdk.ActionEscapeOption;
import com.ts.mobile.sdk.AuthenticationActionParameter;
import com.ts.mobile.sdk.AuthenticatorDescription;
import com.ts.mobile.sdk.AuthenticatorSelectionResult;
import com.ts.mobile.sdk.AuthenticatorSelectionResultType;

import java.util.List;

import org.json.JSONObject;

public class AuthenticatorSelectionResultImpl extends AuthenticatorSelectionResult {

    public static AuthenticatorSelectionResult createAbortRequestImpl() {
        AuthenticatorSelectionResult result = new AuthenticatorSelectionResultImpl();
        result.setResultType(AuthenticatorSelectionResultType.Abort);
        return result;
    }

    public static AuthenticatorSelectionResult createEscapeRequestImpl(ActionEscapeOption escapeOption, JSONObject escapeParameters) {
        AuthenticatorSelectionResult result = new AuthenticatorSelectionResultImpl();
        result.setResultType(AuthenticatorSelectionResultType.Escape);
        result.setActionEscapeRequest(new ActionEscapeRequestImpl(escapeOption, escapeParameters));
        return result;
    }

    public static AuthenticatorSelectionResult createSelectionRequestImpl(AuthenticatorDescription selectedAuthenticator) {
        return createParameterizedSelectionRequestImpl(selectedAuthenticator, null);
    }

    public static AuthenticatorSelectionResult createParameterizedSelectionRequestImpl(AuthenticatorDescription selectedAuthenticator, List<AuthenticationActionParameter> parameters) {
        AuthenticatorSelectionResult result = new AuthenticatorSelectionResultImpl();
        result.setResultType(AuthenticatorSelectionResultType.SelectAuthenticator);
        result.setSelectedAuthenticator(selectedAuthenticator);
        result.setSelectedAuthenticationParameters(parameters);
        return result;
    }
}
