// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.sdkhost.impl;

import android.util.Base64;

import com.ts.common.api.core.encryption.CryptographyProvider;
import com.ts.common.api.core.encryption.Encryptor;
import com.ts.common.internal.core.external_authenticators.device.native_bio.BiometricCryptographyProvider;
import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.AuthenticationErrorCode;
import com.ts.mobile.sdk.FingerprintInput;
import com.ts.mobile.sdk.UIAuthenticatorSession;
import com.ts.mobile.sdk.UIHandler;
import com.ts.mobile.sdk.impl.AuthenticationErrorImpl;
import com.ts.mobile.sdk.util.ObservableFuture;
import com.ts.mobile.sdk.util.PromiseFuture;
import com.ts.mobile.sdk.util.Util;
import com.ts.mobile.sdkhost.BiometricPromptInfo;
import com.ts.mobile.sdkhost.KeyBiometricProtectionMode;
import com.ts.mobile.sdkhost.KeyClass;
import com.ts.mobile.sdkhost.KeyPair;
import com.ts.mobile.sdkhost.SymmetricKey;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A key pair stored under a tag; its private-key operations go through the cryptography provider
 * (the biometric one for protected keys). Data goes in and out as hex.
 */
public class KeyPairImpl implements KeyPair {

    private final String mTag;
    private final KeyClass mKeyClass;
    private final KeyBiometricProtectionMode mBioProtected;
    private final CryptographyProvider mCryptographyProvider;
    private final Encryptor.PublicKeyData mPublicKeyData;
    private final Encryptor mEncryptor;

    public KeyPairImpl(String tag, KeyClass keyClass, KeyBiometricProtectionMode bioProtected,
                       CryptographyProvider cryptographyProvider, Encryptor.PublicKeyData publicKeyData, Encryptor encryptor) {
        mTag = tag;
        mKeyClass = keyClass;
        mBioProtected = bioProtected;
        mCryptographyProvider = cryptographyProvider;
        mPublicKeyData = publicKeyData;
        mEncryptor = encryptor;
    }

    public static AuthenticationError hostErrorToAuthenticationError(com.ts.common.api.core.Error error) {
        return new AuthenticationErrorImpl(error);
    }

    @Override
    public String getTag() {
        return mTag;
    }

    @Override
    public KeyClass getKeyClass() {
        return mKeyClass;
    }

    @Override
    public KeyBiometricProtectionMode getBioProtected() {
        return mBioProtected;
    }

    @Override
    public void setBiometricPromptInfo(BiometricPromptInfo biometricPromptInfo, UIHandler uiHandler, UIAuthenticatorSession<FingerprintInput> session) {
        if (mCryptographyProvider instanceof BiometricCryptographyProvider) {
            ((BiometricCryptographyProvider) mCryptographyProvider).setInitPromptInfo(biometricPromptInfo);
        }
    }

    /**
     * The keys stay in the key store; there is nothing to release.
     */
    @Override
    public void closeKeyPair() {
    }

    @Override
    public JSONObject publicKeyToJson() {
        try {
            return new JSONObject().put("type", mPublicKeyData.getType()).put("key", mPublicKeyData.getData());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public PromiseFuture<String, AuthenticationError> signHex(String data) {
        PromiseFuture<String, AuthenticationError> result = new PromiseFuture<>();
        mCryptographyProvider.signWithKeyForTag(mTag, Util.byteArrayFromHexString(data), settle(result));
        return result;
    }

    @Override
    public PromiseFuture<String, AuthenticationError> encrypt(String data) {
        PromiseFuture<String, AuthenticationError> result = new PromiseFuture<>();
        mCryptographyProvider.encryptWithKeyForTag(mTag, Util.byteArrayFromHexString(data), settle(result));
        return result;
    }

    @Override
    public PromiseFuture<String, AuthenticationError> decrypt(String data) {
        PromiseFuture<String, AuthenticationError> result = new PromiseFuture<>();
        mCryptographyProvider.decryptWithKeyForTag(mTag, Util.byteArrayFromHexString(data), settle(result));
        return result;
    }

    @Override
    public PromiseFuture<String, AuthenticationError> wrapSymmetricKey(SymmetricKey symmetricKey) {
        return encrypt(Util.hexStringFromByteArray(((SymmetricKeyImpl) symmetricKey).getKeyBytes()));
    }

    @Override
    public PromiseFuture<SymmetricKey, AuthenticationError> unwrapSymmetricKeyHex(String data, final KeyClass keyClass) {
        final PromiseFuture<SymmetricKey, AuthenticationError> result = new PromiseFuture<>();
        decrypt(data).addListener(new ObservableFuture.Listener<String, AuthenticationError>() {
            @Override
            public void onComplete(String keyHex) {
                result.complete(new SymmetricKeyImpl(keyClass, mEncryptor, Util.byteArrayFromHexString(keyHex)));
            }

            @Override
            public void onReject(AuthenticationError error) {
                result.reject(error);
            }
        });
        return result;
    }

    /**
     * The unwrapped private key is the external representation of a volatile EC key pair.
     */
    @Override
    public PromiseFuture<KeyPair, AuthenticationError> unwrapAsymmetricKeyPairFromPrivateKeyHex(String privateKeyHex, KeyClass keyPairKeyClass) {
        final PromiseFuture<KeyPair, AuthenticationError> result = new PromiseFuture<>();
        decrypt(privateKeyHex).addListener(new ObservableFuture.Listener<String, AuthenticationError>() {
            @Override
            public void onComplete(String keyHex) {
                try {
                    result.complete(new VolatileRawEcKeyPairImpl(new String(Util.byteArrayFromHexString(keyHex)), mEncryptor));
                } catch (Exception e) {
                    result.reject(new AuthenticationErrorImpl(AuthenticationErrorCode.Internal, "bad key pair: " + e.getMessage()));
                }
            }

            @Override
            public void onReject(AuthenticationError error) {
                result.reject(error);
            }
        });
        return result;
    }

    /**
     * The provider answers in Base64; the promise gets hex.
     */
    private static CryptographyProvider.CryptographyListener settle(final PromiseFuture<String, AuthenticationError> result) {
        return new CryptographyProvider.CryptographyListener() {
            @Override
            public void cryptographySuccess(String value) {
                result.complete(Util.hexStringFromByteArray(Base64.decode(value, Base64.NO_WRAP)));
            }

            @Override
            public void cryptographyError(com.ts.common.api.core.Error error) {
                result.reject(hostErrorToAuthenticationError(error));
            }

            @Override
            public void cryptographyCancel(String message) {
                result.reject(new AuthenticationErrorImpl(AuthenticationErrorCode.UserCanceled, message));
            }
        };
    }
}
