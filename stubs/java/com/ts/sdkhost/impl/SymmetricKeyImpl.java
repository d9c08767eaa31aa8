// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.sdkhost.impl;

import com.ts.common.api.core.encryption.Encryptor;
import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.AuthenticationErrorCode;
import com.ts.mobile.sdk.impl.AuthenticationErrorImpl;
import com.ts.mobile.sdk.util.PromiseFuture;
import com.ts.mobile.sdk.util.Util;
import com.ts.mobile.sdkhost.KeyBiometricProtectionMode;
import com.ts.mobile.sdkhost.KeyClass;
import com.ts.mobile.sdkhost.SymmetricKey;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * An AES key held in memory. Data goes in and out as hex; a ciphertext is the 12-byte IV
 * followed by the AES-GCM output.
 */
public class SymmetricKeyImpl implements SymmetricKey {

    private static final int IV_LENGTH = 12;

    private final KeyClass mKeyClass;
    private final byte[] mKey;

    /**
     * The key is used directly with javax.crypto; the encryptor is not needed for that.
     */
    public SymmetricKeyImpl(KeyClass keyClass, Encryptor encryptor, byte[] key) {
        mKeyClass = keyClass;
        mKey = key;
    }

    byte[] getKeyBytes() {
        return mKey;
    }

    @Override
    public KeyBiometricProtectionMode getBioProtected() {
        return KeyBiometricProtectionMode.None;
    }

    @Override
    public KeyClass getKeyClass() {
        return mKeyClass;
    }

    /**
     * A volatile key is not stored, so it has no tag.
     */
    @Override
    public String getTag() {
        return null;
    }

    @Override
    public PromiseFuture<String, AuthenticationError> encrypt(String data) {
        PromiseFuture<String, AuthenticationError> result = new PromiseFuture<>();
        try {
            byte[] iv = new byte[IV_LENGTH];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(mKey, "AES"), new GCMParameterSpec(128, iv));
            byte[] encrypted = cipher.doFinal(Util.byteArrayFromHexString(data));
            byte[] out = Arrays.copyOf(iv, IV_LENGTH + encrypted.length);
            System.arraycopy(encrypted, 0, out, IV_LENGTH, encrypted.length);
            result.complete(Util.hexStringFromByteArray(out));
        } catch (Exception e) {
            result.reject(new AuthenticationErrorImpl(AuthenticationErrorCode.Internal, "encryption failed: " + e.getMessage()));
        }
        return result;
    }

    /**
     * associatedData, when given, is authenticated with the ciphertext as UTF-8 text.
     */
    @Override
    public PromiseFuture<String, AuthenticationError> decrypt(String encryptedInput, String associatedData) {
        PromiseFuture<String, AuthenticationError> result = new PromiseFuture<>();
        try {
            byte[] input = Util.byteArrayFromHexString(encryptedInput);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(mKey, "AES"),
                    new GCMParameterSpec(128, input, 0, IV_LENGTH));
            if (associatedData != null) {
                cipher.updateAAD(associatedData.getBytes(StandardCharsets.UTF_8));
            }
            result.complete(Util.hexStringFromByteArray(cipher.doFinal(input, IV_LENGTH, input.length - IV_LENGTH)));
        } catch (Exception e) {
            result.reject(new AuthenticationErrorImpl(AuthenticationErrorCode.Internal, "decryption failed: " + e.getMessage()));
        }
        return result;
    }
}
