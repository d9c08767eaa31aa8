// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.sdk;

public abstract class PasswordInput extends InputResponseType {
    private String mPassword;

    public String getPassword() {
        return mPassword;
    }

    public void setPassword(String password) {
        this.mPassword = password;
    }

    public static PasswordInput create(String password) {
        return com.ts.mobile.sdk.impl.PasswordInputImpl.createImpl(password);
    }
}
