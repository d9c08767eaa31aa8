// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.sdk;

/**
 * An authenticator session that takes several inputs, one step at a time.
 */
public interface UIMultiInputAuthenticationSession<T extends InputResponseType, S> extends UIAuthenticatorSession<T> {

    void setInputStep(Integer stepIndex, Integer stepCount, S stepDescription);
}
