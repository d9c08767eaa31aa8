/*
 * Adapts a biometric-gated key store to the CryptographyProvider listener contract: subclasses
 * supply encrypt, decrypt and sign, and this class routes their outcomes to a
 * CryptographyListener. Encryption runs synchronously, and any exception it throws becomes a
 * listener error. Decryption and signing are asynchronous and report through a private
 * AuthenticateCallback, which maps each biometric outcome to a host error object carrying a
 * numeric code and a remaining-attempts count. A prompt description can be stored beforehand for
 * subclasses to read when they start authentication.
 */
package com.ts.common.internal.core.external_authenticators.device.native_bio;

import android.content.Context;

import com.ts.common.api.core.encryption.CryptographyProvider;
import com.ts.common.internal.core.ErrorHandlerImpl;
import com.ts.common.internal.core.external_authenticators.device.DeviceAuthenticator;
import com.ts.common.internal.core.external_authenticators.device.fingerprint.FingerprintAuthenticateCallback;
import com.ts.common.internal.core.logger.Log;
import com.ts.mobile.sdkhost.BiometricPromptInfo;

public abstract class BiometricCryptographyProvider implements BiometricAuthenticator, CryptographyProvider {

    private static final String TAG = Log.getLogTag(BiometricCryptographyProvider.class);

    /**
     * Protected so subclasses can reach platform services; it may be null, since the no-op
     * subclass passes null.
     */
    protected Context mContext;
    /**
     * Set by setInitPromptInfo and read only by subclasses through getInitPromptInfo; it stays
     * null until set.
     */
    private BiometricPromptInfo mInitPromptInfo;

    public BiometricCryptographyProvider(Context context) {
        mContext = context;
    }

    /**
     * Always throws; key invalidation is reported through the KEY_INVALIDATED error delivered to
     * the callback instead.
     */
    @Override
    @Deprecated
    public boolean isInvalidated() {
        throw new UnsupportedOperationException("Should not get here");
    }

    @Override
    public void signWithKeyForTag(
            final String alias,
            final byte[] data,
            final CryptographyProvider.CryptographyListener cryptographyListener) {

        // A fresh callback wraps the listener on each call, so each operation reports to its own
        // listener.
        sign(alias, data, new AuthenticateCallback(cryptographyListener));
    }

    @Override
    public void encryptWithKeyForTag(String alias, byte[] data, final CryptographyProvider.CryptographyListener cryptographyListener) {
        // No callback is involved here, so the listener is called on the calling thread before
        // this method returns.
        try {
            String encryptedData = encrypt(alias, data);
            cryptographyListener.cryptographySuccess(encryptedData);
        } catch (Exception e) {
            Log.e(TAG, "failed to encrypt", e);
            // Any exception thrown by the subclass, runtime ones included, is reported with code
            // 65535 and attached as the cause; nothing is rethrown.
            ErrorHandlerImpl biometricEncryptionError = new ErrorHandlerImpl(65535,
                    "encryption failed", e);
            cryptographyListener.cryptographyError(biometricEncryptionError);
        }
    }

    @Override
    public void decryptWithKeyForTag(
            final String alias,
            final byte[] data,
            final CryptographyProvider.CryptographyListener cryptographyListener) {

        // As with signing, the result arrives later through the callback once the subclass
        // finishes.
        decrypt(alias, data, new AuthenticateCallback(cryptographyListener));
    }

    public void setInitPromptInfo(BiometricPromptInfo info) {
        mInitPromptInfo = info;
    }

    /**
     * Returns null when setInitPromptInfo was never called, so subclasses must handle that case.
     */
    protected BiometricPromptInfo getInitPromptInfo() {
        return mInitPromptInfo;
    }

    protected abstract String encrypt(final String alias, final byte[] plaintext);

    protected abstract void decrypt(final String alias, final byte[] data, final FingerprintAuthenticateCallback authenticateCallback);

    protected abstract void sign(final String alias, final byte[] data, final FingerprintAuthenticateCallback authenticateCallback);

    private static class AuthenticateCallback implements FingerprintAuthenticateCallback {

        private CryptographyProvider.CryptographyListener listener;

        AuthenticateCallback(CryptographyProvider.CryptographyListener listener) {
            this.listener = listener;
        }

        @Override
        public void authenticateCancelled(BiometricAuthenticator.CancelReason reason) {
            Log.e(TAG, "authenticateCancelled(): " + reason.name());
            // The listener receives the cancel reason's enum name, such as TIMEOUT.
            listener.cryptographyCancel(reason.name());
        }

        @Override
        public void authenticateError(BiometricAuthenticator.Error error) {
            Log.e(TAG, "authenticateError(): " + error.name());

            // With no explicit code, the remaining-attempts value is derived: 0 for either OS
            // lockout and 1 for everything else. So OS_LOCK_TEMPORARY yields code 48 with 0
            // attempts, while KEY_INVALIDATED yields code 84 with 1.
            com.ts.common.api.core.Error biometricDecryptionError = cryptographyProviderErrorToHostError(error,
                    !(BiometricAuthenticator.Error.OS_LOCK_TEMPORARY == error
                            || BiometricAuthenticator.Error.OS_LOCK_PERMANENT == error) ? 1 : 0);
            listener.cryptographyError(biometricDecryptionError);
        }

        @Override
        public void authenticateError(BiometricAuthenticator.Error error, int errorCode) {
            Log.e(TAG, "authenticateError(): " + error.name());

            // The caller's integer is passed straight through as the remaining-attempts value.
            com.ts.common.api.core.Error biometricDecryptionError = cryptographyProviderErrorToHostError(error, errorCode);
            listener.cryptographyError(biometricDecryptionError);
        }

        @Override
        public void authenticationSuccess(String encryptedData, DeviceAuthenticator.KeyRolloverRequest request) {
            Log.d(TAG, "authenticationSuccess()");
            listener.cryptographySuccess(encryptedData);
        }

        @Override
        public void authenticationFailure(int remaining) {
            Log.e(TAG, "authenticationFailure()");
            // A mismatch uses the same code 81 as DEVICE_BIOMETRICS_INCORRECT_INPUT, with the
            // caller's remaining count attached.
            listener.cryptographyError(new ErrorHandlerImpl(81, remaining, "biometric mismatch", null));
        }

        /**
         * Each listed error gets its own code and message along with the given attempt count.
         * NO_PERMISSION_TO_USE_SENSOR, BAD_REGISTRATION_STATE and GENERIC_ERROR fall to the
         * default.
         */
        private static com.ts.common.api.core.Error cryptographyProviderErrorToHostError(BiometricAuthenticator.Error error, int remainingAttempts) {
            ErrorHandlerImpl hostError;
            switch (error) {
                case NOT_SUPPORTED_ON_DEVICE:
                    hostError = new ErrorHandlerImpl(49, remainingAttempts, "biometrics authentication is disabled", null);
                    break;
                case OS_LOCK_PERMANENT:
                    hostError = new ErrorHandlerImpl(47, remainingAttempts, "system permanent lockout occurred", null);
                    break;
                case OS_LOCK_TEMPORARY:
                    hostError = new ErrorHandlerImpl(48, remainingAttempts, "system temporary lockout occurred", null);
                    break;
                case NO_ENROLLED_FINGERPRINTS:
                    hostError = new ErrorHandlerImpl(80, remainingAttempts, "biometrics not enrolled on device", null);
                    break;
                case KEY_INVALIDATED:
                    hostError = new ErrorHandlerImpl(84, remainingAttempts, "encryption key was invalidated", null);
                    break;
                case DEVICE_BIOMETRICS_INCORRECT_INPUT:
                    hostError = new ErrorHandlerImpl(81, remainingAttempts, "biometric input is incorrect", null);
                    break;
                case ILLEGAL_ARGUMENT:
                    hostError = new ErrorHandlerImpl(65534, remainingAttempts, "invalid argument passed to biometric API", null);
                    break;
                default:
                    // The default drops the attempt count and embeds the enum name in the message,
                    // for example "an error occurred: GENERIC_ERROR".
                    hostError = new ErrorHandlerImpl(65535, "an error occurred: " + error.name(), null);
            }

            return hostError;
        }


    }
}
