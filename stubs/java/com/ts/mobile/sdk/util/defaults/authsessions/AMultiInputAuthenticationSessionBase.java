// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.sdk.util.defaults.authsessions;

import android.view.ViewGroup;

import com.ts.mobile.sdk.InputResponseType;
import com.ts.mobile.sdk.UIMultiInputAuthenticationSession;

/**
 * Base of the default sessions that collect their input in steps.
 */
public abstract class AMultiInputAuthenticationSessionBase<T extends InputResponseType, S>
        extends AAuthenticatorSessionBase<T> implements UIMultiInputAuthenticationSession<T, S> {

    public AMultiInputAuthenticationSessionBase(ViewGroup view) {
        super(view);
    }
}
