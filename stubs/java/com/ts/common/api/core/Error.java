// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.common.api.core;

/**
 * A host-side error carrying a numeric error code, which AuthenticationErrorImpl maps to a public
 * code.
 */
public abstract class Error extends Exception {

    public Error(String message, Throwable cause) {
        super(message, cause);
    }

    public abstract int getErrorCode();

    public abstract int getUnderlyingFailureCount();

    public abstract boolean isErrorCode(int errorCode);
}
