// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.sdk;

/**
 * Password and Pin are the types of the default password and PIN sessions.
 */
public enum AuthenticatorType {
    Password, Pin, Otp, Questions, Fingerprint
}
