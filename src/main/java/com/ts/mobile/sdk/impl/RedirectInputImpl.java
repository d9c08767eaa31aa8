/*
 * Redirect input that carries only the chosen redirect response type, set on a fresh instance by
 * createImpl.
 */
package com.ts.mobile.sdk.impl;

import com.ts.mobile.sdk.RedirectInput;
import com.ts.mobile.sdk.RedirectResponseType;

public class RedirectInputImpl extends RedirectInput {

    public static RedirectInput createImpl(final RedirectResponseType redirectResponseType) {
        RedirectInput redirectInput = new RedirectInputImpl();
        redirectInput.setRedirectResponse(redirectResponseType);
        return redirectInput;
    }


}
