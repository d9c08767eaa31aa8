/*
 * Builds a FIDO2 input response that carries only the given display name, set on a fresh instance.
 */
package com.ts.mobile.sdk.impl;

import com.ts.mobile.sdk.Fido2InputResponse;

public class Fido2InputResponseImpl extends Fido2InputResponse {
    public static Fido2InputResponse createImpl(String name) {
        Fido2InputResponse response = new Fido2InputResponseImpl();
        response.setDisplayName(name);
        return response;
    }
}
