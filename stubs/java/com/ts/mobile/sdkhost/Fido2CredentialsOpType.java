// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.sdkhost;

/**
 * The FIDO2 credential operation handed to the FIDO2 activity; the code names none of them.
 */
public enum Fido2CredentialsOpType {
}
