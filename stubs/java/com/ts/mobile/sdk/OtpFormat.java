// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.sdk;

/**
 * How a generated OTP is presented; the subclass says which format it is.
 */
public abstract class OtpFormat {
}
