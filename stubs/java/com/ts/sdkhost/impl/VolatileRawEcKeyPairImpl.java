// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.sdkhost.impl;

import android.util.Base64;

import com.ts.common.api.core.encryption.Encryptor;
import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.AuthenticationErrorCode;
import com.ts.mobile.sdk.FingerprintInput;
import com.ts.mobile.sdk.UIAuthenticatorSession;
import com.ts.mobile.sdk.UIHandler;
import com.ts.mobile.sdk.impl.AuthenticationErrorImpl;
import com.ts.mobile.sdk.util.PromiseFuture;
import com.ts.mobile.sdk.util.Util;
import com.ts.mobile.sdkhost.BiometricPromptInfo;
import com.ts.mobile.sdkhost.KeyBiometricProtectionMode;
import com.ts.mobile.sdkhost.KeyClass;
import com.ts.mobile.sdkhost.KeyPair;
import com.ts.mobile.sdkhost.SymmetricKey;

import java.math.BigInteger;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A P-256 signing key pair (FidoECCSigningKey) in memory. The raw public key is the uncompressed
 * point 04|X|Y; the external representation is "hex(PKCS#8 private key):hex(raw public key)".
 */
public class VolatileRawEcKeyPairImpl extends VolatileKeyPairImpl {

    private PrivateKey mPrivateKey;
    private final PublicKey mPublicKey;

    /**
     * Imports the raw public key given in hex (a verify-only pair), or, when it is null, makes a
     * new pair.
     */
    public VolatileRawEcKeyPairImpl(String publicKeyHex, boolean publicOnly, Encryptor encryptor) throws GeneralSecurityException {
        if (publicKeyHex == null) {
            java.security.KeyPair pair = generator(new SecureRandom()).generateKeyPair();
            mPrivateKey = pair.getPrivate();
            mPublicKey = pair.getPublic();
        } else {
            mPublicKey = publicKeyFromRaw(Util.byteArrayFromHexString(publicKeyHex));
        }
    }

    /**
     * Derives the pair from the seed: by a seeded SHA1PRNG, or, with platformRandom, by the
     * platform's random generator given the seed.
     */
    public VolatileRawEcKeyPairImpl(byte[] seed, Encryptor encryptor, boolean platformRandom) throws GeneralSecurityException {
        SecureRandom random = platformRandom ? new SecureRandom(seed) : SecureRandom.getInstance("SHA1PRNG");
        if (!platformRandom) {
            random.setSeed(seed);
        }
        java.security.KeyPair pair = generator(random).generateKeyPair();
        mPrivateKey = pair.getPrivate();
        mPublicKey = pair.getPublic();
    }

    /**
     * Reads back what export() wrote.
     */
    public VolatileRawEcKeyPairImpl(String externalRepresentation, Encryptor encryptor) throws GeneralSecurityException {
        String[] parts = externalRepresentation.split(":");
        mPrivateKey = KeyFactory.getInstance("EC").generatePrivate(new PKCS8EncodedKeySpec(Util.byteArrayFromHexString(parts[0])));
        mPublicKey = publicKeyFromRaw(Util.byteArrayFromHexString(parts[1]));
    }

    private static KeyPairGenerator generator(SecureRandom random) throws GeneralSecurityException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(new ECGenParameterSpec("secp256r1"), random);
        return generator;
    }

    private static PublicKey publicKeyFromRaw(byte[] raw) throws GeneralSecurityException {
        AlgorithmParameters parameters = AlgorithmParameters.getInstance("EC");
        parameters.init(new ECGenParameterSpec("secp256r1"));
        ECPoint point = new ECPoint(new BigInteger(1, Arrays.copyOfRange(raw, 1, 33)), new BigInteger(1, Arrays.copyOfRange(raw, 33, 65)));
        return KeyFactory.getInstance("EC").generatePublic(new ECPublicKeySpec(point, parameters.getParameterSpec(ECParameterSpec.class)));
    }

    private byte[] rawPublicKey() {
        ECPoint point = ((ECPublicKey) mPublicKey).getW();
        byte[] raw = new byte[65];
        raw[0] = 4;
        copyUnsigned(point.getAffineX(), raw, 1);
        copyUnsigned(point.getAffineY(), raw, 33);
        return raw;
    }

    private static void copyUnsigned(BigInteger value, byte[] out, int offset) {
        byte[] bytes = value.toByteArray();
        int length = Math.min(bytes.length, 32);
        System.arraycopy(bytes, bytes.length - length, out, offset + 32 - length, length);
    }

    @Override
    public String export() {
        if (mPrivateKey == null) {
            throw new IllegalStateException("no private key to export");
        }
        return Util.hexStringFromByteArray(mPrivateKey.getEncoded()) + ":" + Util.hexStringFromByteArray(rawPublicKey());
    }

    @Override
    public JSONObject publicKeyToJson() {
        try {
            return new JSONObject().put("type", "ec").put("key", Base64.encodeToString(rawPublicKey(), Base64.NO_WRAP));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Drops the private key; the pair can no longer sign or export.
     */
    @Override
    public void closeKeyPair() {
        mPrivateKey = null;
    }

    /**
     * SHA256withECDSA over the hex-given data; the DER signature comes back in hex.
     */
    @Override
    public PromiseFuture<String, AuthenticationError> signHex(String data) {
        PromiseFuture<String, AuthenticationError> result = new PromiseFuture<>();
        try {
            Signature signature = Signature.getInstance("SHA256withECDSA");
            signature.initSign(mPrivateKey);
            signature.update(Util.byteArrayFromHexString(data));
            result.complete(Util.hexStringFromByteArray(signature.sign()));
        } catch (Exception e) {
            result.reject(new AuthenticationErrorImpl(AuthenticationErrorCode.Internal, "signing failed: " + e.getMessage()));
        }
        return result;
    }

    @Override
    public String getTag() {
        return null;
    }

    @Override
    public KeyClass getKeyClass() {
        return KeyClass.FidoECCSigningKey;
    }

    @Override
    public KeyBiometricProtectionMode getBioProtected() {
        return KeyBiometricProtectionMode.None;
    }

    @Override
    public void setBiometricPromptInfo(BiometricPromptInfo biometricPromptInfo, UIHandler uiHandler, UIAuthenticatorSession<FingerprintInput> session) {
    }

    // ---------- A signing key neither encrypts nor wraps

    @Override
    public PromiseFuture<String, AuthenticationError> encrypt(String data) {
        return signingOnly();
    }

    @Override
    public PromiseFuture<String, AuthenticationError> decrypt(String data) {
        return signingOnly();
    }

    @Override
    public PromiseFuture<String, AuthenticationError> wrapSymmetricKey(SymmetricKey symmetricKey) {
        return signingOnly();
    }

    @Override
    public PromiseFuture<KeyPair, AuthenticationError> unwrapAsymmetricKeyPairFromPrivateKeyHex(String privateKeyHex, KeyClass keyPairKeyClass) {
        return signingOnly();
    }

    @Override
    public PromiseFuture<SymmetricKey, AuthenticationError> unwrapSymmetricKeyHex(String data, KeyClass keyClass) {
        return signingOnly();
    }

    private static <T> PromiseFuture<T, AuthenticationError> signingOnly() {
        PromiseFuture<T, AuthenticationError> result = new PromiseFuture<>();
        result.reject(new AuthenticationErrorImpl(AuthenticationErrorCode.Internal, "an EC signing key cannot encrypt"));
        return result;
    }
}
