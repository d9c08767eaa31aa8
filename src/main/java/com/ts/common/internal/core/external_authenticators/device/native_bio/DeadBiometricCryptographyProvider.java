/*
 * Reports biometrics as unsupported and not enrolled. Every operation that would touch keys or
 * prompts throws UnsupportedOperationException, so only the two query methods return normally.
 */
package com.ts.common.internal.core.external_authenticators.device.native_bio;

import com.ts.common.api.core.encryption.Encryptor;
import com.ts.common.internal.core.external_authenticators.device.fingerprint.FingerprintAuthenticateCallback;

public class DeadBiometricCryptographyProvider extends BiometricCryptographyProvider {

    public DeadBiometricCryptographyProvider() {
        // No context is kept, so the inherited mContext stays null.
        super(null);
    }

    @Override
    public void generateKeys(String keyAlias, Encryptor.GenerateKeysListener listener, boolean keyInvalidatedByBiometricEnrollment, boolean userAuthenticationRequired) {
        // Like encrypt, decrypt, sign and cancel, key generation always throws.
        throw new UnsupportedOperationException("Should not get here");
    }

    @Override
    public boolean isSystemEnrolled() {
        // Returns false, as isSupported does, so both checks report biometrics as unavailable.
        return false;
    }

    @Override
    protected String encrypt(String alias, byte[] plaintext) {
        // The inherited encryptWithKeyForTag catches this exception and passes it to the listener
        // as a code 65535 error. Sign and decrypt instead throw straight out of signWithKeyForTag
        // and decryptWithKeyForTag.
        throw new UnsupportedOperationException("Should not get here");
    }

    @Override
    protected void sign(final String alias, final byte[] data, final FingerprintAuthenticateCallback authenticateCallback) {
        throw new UnsupportedOperationException("Should not get here");
    }

    @Override
    public void cancel(boolean userInputCancel) {
        throw new UnsupportedOperationException("Should not get here");
    }

    @Override
    protected void decrypt(final String alias, final byte[] data, final FingerprintAuthenticateCallback authenticateCallback) {
        throw new UnsupportedOperationException("Should not get here");
    }

    @Override
    public boolean isSupported() {
        return false;
    }
}
