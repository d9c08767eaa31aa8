package com.ts.common.internal.core.external_authenticators.device.native_bio;

import com.ts.common.internal.core.external_authenticators.device.DeviceAuthenticator;

/**
 * Biometric device authenticator. Failures are reported through the Error values below rather than
 * through return values.
 */
public interface BiometricAuthenticator extends DeviceAuthenticator {

    enum Error {
        /**
         * Current device doesn't support biometrics.
         */
        NOT_SUPPORTED_ON_DEVICE,
        /**
         * Permission to use the sensor is not granted.
         */
        NO_PERMISSION_TO_USE_SENSOR,
        /**
         * Current user doesn't have enrolled fingerprints.
         */
        NO_ENROLLED_FINGERPRINTS,
        /**
         * The encryption key was invalidated.
         */
        KEY_INVALIDATED,
        /**
         * The registration state is bad.
         */
        BAD_REGISTRATION_STATE,
        /**
         * Indicates a temporary lockout.
         */
        OS_LOCK_TEMPORARY,
        /**
         * Indicates a permanent lockout.
         */
        OS_LOCK_PERMANENT,
        /**
         * Indicates an invalid passed argument.
         */
        ILLEGAL_ARGUMENT,
        /**
         * Indicates that an incorrect biometric input was passed.
         */
        DEVICE_BIOMETRICS_INCORRECT_INPUT,
        /**
         * Some unexpected exception from within device or system.
         */
        GENERIC_ERROR
    }

    /**
     * Checks if any fingerprints are enrolled on the current OS platform.
     */
    boolean isSystemEnrolled();

    /**
     * Indicates if fingerprint is invalidated.
     *
     * @deprecated Use {@link BiometricAuthenticator.Error#KEY_INVALIDATED}
     */
    @Deprecated
    boolean isInvalidated();

    /**
     * Reason handed to a cancelled callback. Its name(), e.g. "TIMEOUT", is the string forwarded
     * to listeners as the cancel reason.
     */
    enum CancelReason {
        USER_INPUT,
        TIMEOUT,
        UNKNOWN
    }

    /**
     * Carries one Error value. The message embeds the enum name, e.g. "Biometric authenticator
     * error: KEY_INVALIDATED".
     */
    class BiometricAuthenticatorException extends Exception {
        private Error mError;

        public BiometricAuthenticatorException(Error error, Throwable cause) {
            super("Biometric authenticator error: " + error, cause);
            mError = error;
        }

        public BiometricAuthenticatorException(Error error) {
            // Same as the two-argument form, with no cause attached.
            this(error, null);
        }

        public Error getError() {
            return mError;
        }
    }
}
