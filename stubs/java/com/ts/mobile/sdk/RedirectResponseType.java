// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.sdk;

/**
 * How the app answers a policy redirect; the code names none of them.
 */
public enum RedirectResponseType {
}
