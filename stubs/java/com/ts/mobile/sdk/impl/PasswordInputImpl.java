// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.sdk.impl;

import com.ts.mobile.sdk.PasswordInput;

public class PasswordInputImpl extends PasswordInput {

    public static PasswordInput createImpl(String password) {
        PasswordInput input = new PasswordInputImpl();
        input.setPassword(password);
        return input;
    }
}
