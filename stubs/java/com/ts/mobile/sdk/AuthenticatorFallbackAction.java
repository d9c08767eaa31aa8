// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.sdk;

/**
 * The fallback actions an authenticator offers; the code names none of them.
 */
public enum AuthenticatorFallbackAction {
}
