/*
 * Carries an SDK error code and a count of underlying failures on top of the base Error's message
 * and cause. toString prints getMessage() followed by the code in hex: for example, message
 * "Timeout" with code 255 gives "Timeout (0xff)".
 */
package com.ts.common.internal.core;

import java.util.Locale;

public class ErrorHandlerImpl extends com.ts.common.api.core.Error {

    private int mErrorCode;
    /**
     * The three-argument constructor leaves this at one. The four-argument constructor delegates
     * to it first and then overwrites the count.
     */
    private int mUnderlyingFailureCount = 1; // set the default to one failure

    public ErrorHandlerImpl(final int errorCode, String message, Throwable cause) {
        // create an error with an error code
        super(message, cause);
        mErrorCode = errorCode;
    }

    public ErrorHandlerImpl(final int errorCode, final int underlyingFailures, final String message, final Throwable throwable)
    {
        this(errorCode, message, throwable);
        mUnderlyingFailureCount = underlyingFailures;
    }

    @Override
    public int getUnderlyingFailureCount() {
        return mUnderlyingFailureCount;
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "%s (0x%x)", getMessage(), getErrorCode());
    }

    @Override
    public int getErrorCode() {
        return mErrorCode;
    }

    @Override
    public boolean isErrorCode(final int errorCode) {
        return mErrorCode == errorCode;
    }
}
