/*
 * Wraps a single authenticator target in a target-selection action parameter. createImpl builds a
 * fresh instance and stores the given target through the inherited setter.
 */
package com.ts.mobile.sdk.impl;

import com.ts.mobile.sdk.AuthenticationActionParameterTargetSelection;
import com.ts.mobile.sdk.AuthenticatorTarget;

public class AuthenticationActionParameterTargetSelectionImpl extends AuthenticationActionParameterTargetSelection {
    public static AuthenticationActionParameterTargetSelection createImpl(AuthenticatorTarget target) {
        AuthenticationActionParameterTargetSelectionImpl selection = new AuthenticationActionParameterTargetSelectionImpl();
        selection.setTarget(target);
        return selection;
    }
}
