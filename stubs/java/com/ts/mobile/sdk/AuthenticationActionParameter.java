// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.sdk;

/**
 * A parameter that goes with a chosen authenticator.
 */
public abstract class AuthenticationActionParameter {
}
