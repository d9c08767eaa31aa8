// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.sdk;

/**
 * The kind of a policy redirect; the code names none of them.
 */
public enum RedirectType {
}
