// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.sdk;

/**
 * What an AuthenticatorSelectionResult asks for, one per factory of AuthenticatorSelectionResult.
 */
public enum AuthenticatorSelectionResultType {
    SelectAuthenticator, Abort, Escape
}
