package com.ts.common.internal.core.encryption.post23;

import android.content.Context;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyInfo;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import com.ts.common.api.core.encryption.MasterKeyException;
import com.ts.common.internal.core.encryption.post18.Post18EncryptorImpl;
import com.ts.common.internal.core.logger.Log;

import java.io.IOException;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Signature;
import java.util.ArrayList;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.security.auth.x500.X500Principal;

/**
 * Deals with all the encryption/decryption operations related to the android keystore
 *
 * @exclude
 */
public class Post23KeyStoreEncryptor extends Post18EncryptorImpl {

    private static final String TAG = Log.getLogTag(Post23KeyStoreEncryptor.class);

    private static final String EC_WRAP_CIPHER_ALGORITHM = "ECDH";
    private static final int EC_KEY_SIZE = 256;

    private static final String HAS_HW_SECURITY_PREF = "hw_sec_chk_k_pref";
    private static final String OBSOLETE_HW_SECURITY_CHECK_KEY_ALIAS = "hw_sec_chk_k_alias";

    public Post23KeyStoreEncryptor(Context context) {
        super(context);
    }

    @Override
    public boolean isSignatureInvalidated(String keyAlias) {

        try {
            Signature signature = loadSignature(keyAlias);

            // Loading and signing both run inside the try, so an invalidation raised at either
            // step reaches the check below. No data is fed; the signature is produced only to use
            // the key.
            signature.sign();

            //no exception during signature operation means key is not invalidated
            return false;
        } catch (Exception e) {
            // Only the wrapped cause is inspected: a failure whose cause is InvalidKeyException or
            // KeyPermanentlyInvalidatedException counts as invalidated, and any other failure
            // reports the key as still valid.
            return (e.getCause() instanceof InvalidKeyException || e.getCause() instanceof KeyPermanentlyInvalidatedException);
        }
    }

    /**
     * Initialize the key pair generator for the encryption
     *
     * In Case of Post23 implementation for RSA we must Initialize the keys generator
     */
    @Override
    protected KeyPairGenerator initializeKeyPairGeneratorForEncryption(String keyAlias, boolean requireUserAuth ) {
        // Encryption pairs are RSA, while the default pairs from initializeKeyPairGenerator are EC
        // signing keys.
        return initializeRsaKeyPairGenerator(keyAlias, requireUserAuth);
    }

    private KeyPairGenerator initializeRsaKeyPairGenerator(String keyAlias, boolean requireUserAuth) {
        return initializeKeyPairGenerator(keyAlias, KeyProperties.KEY_ALGORITHM_RSA, requireUserAuth);
    }

    /**
     * Generate and return actual key pair using the key pair generation configurations
     *
     * In Case of Post23 implementation for RSA we must generate the keys
     * with the configuration set by the generator
     */
    @Override
    protected KeyPair generateKeyPairForEncryption(KeyPairGenerator keyPairGenerator, String keyAlias) {
        return generateKeyPair(keyPairGenerator, keyAlias);
    }

    /**
     * Initialize the key pair generator for the given keyAlias
     *
     * In Case of Post23 implementation we set the generator configurations in this method
     *
     * @param keyAlias the alias the keys we will generate
     * @param requireUserAuth indicate if user authentication is needed on these keys.
     * @return The key pair generator instance
     */
    @Override
    protected KeyPairGenerator initializeKeyPairGenerator(String keyAlias, boolean requireUserAuth) {
        return initializeKeyPairGenerator(keyAlias, KeyProperties.KEY_ALGORITHM_EC, requireUserAuth);
    }

    /**
     * Generate and return actual key pair using the key pair generation configurations
     *
     * In Case of Post23 implementation we must generate the keys with the configuration set by the
     * generator
     */
    @Override
    protected KeyPair generateKeyPair(KeyPairGenerator keyPairGenerator, String keyAlias) {
        KeyPair ret;

        try {
            ret = keyPairGenerator.generateKeyPair();

            // Failures in recording the hardware state are logged there and not thrown, so a
            // generated pair is still returned.
            storeHWSecurityStateForKey(ret);
        }
        catch (Exception e) {
            throw new RuntimeException("Could not generate keys; " + getKeyStoreInfo(), e);
        }

        return ret;
    }

    private void storeHWSecurityStateForKey(KeyPair keyPair) {
        // Stores whether EC signing keys are kept inside secure hardware
        try {
            PrivateKey privateKey = keyPair.getPrivate();
            KeyFactory factory = KeyFactory.getInstance(privateKey.getAlgorithm(), "AndroidKeyStore");
            KeyInfo keyInfo = factory.getKeySpec(privateKey, KeyInfo.class);

            boolean hasEC = KeyProperties.KEY_ALGORITHM_EC.equals(privateKey.getAlgorithm());
            boolean canSign = (keyInfo.getPurposes() & KeyProperties.PURPOSE_SIGN) != 0;

            // Only EC signing keys update the flag, so RSA encryption pairs never overwrite it,
            // and the latest EC key generated decides the value. The obsolete alias is deleted
            // only after the flag is set, which keeps the fallback in hasHWSecurityForKeys usable
            // until then.
            if (hasEC && canSign) {
                setBoolPref(HAS_HW_SECURITY_PREF, keyInfo.isInsideSecureHardware());

                // Just in case it exist in a prev version of the preferences,
                // we shall delete the obsolete hw security check key.
                if (hasKey(OBSOLETE_HW_SECURITY_CHECK_KEY_ALIAS))
                    clearKey(OBSOLETE_HW_SECURITY_CHECK_KEY_ALIAS);
            }
        }
        catch (Exception e) {
            Log.e(TAG, "Failed to store HW security", e);
        }
    }

    /**
     * Initialize the key pair generator for the given keyAlias and algorithm
     *
     * @param keyAlias the alias the keys we will generate
     * @param keyAlgorithm the algorithm we will use to generate the pair
     * @param requireUserAuth indicate if user authentication is needed on these keys.
     * @return The key pair generator instance
     */
    private KeyPairGenerator initializeKeyPairGenerator(String keyAlias, String keyAlgorithm, boolean requireUserAuth) {
        KeyPairGenerator generator;

        try {
            generator = KeyPairGenerator.getInstance(keyAlgorithm, "AndroidKeyStore");

            ArrayList<String> digests = new ArrayList<>(1);
            int keyUsage;
            int keySize;

            // RSA pairs get SHA-1 and SHA-256, all four purposes and 2048 bits. EC pairs can only
            // sign with SHA-256 on a 256-bit curve. Any other algorithm is rejected before the
            // spec is built.
            if (keyAlgorithm.equals(KeyProperties.KEY_ALGORITHM_RSA)) {
                digests.add(KeyProperties.DIGEST_SHA1);
                digests.add(KeyProperties.DIGEST_SHA256);
                keyUsage = KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT
                         | KeyProperties.PURPOSE_SIGN    | KeyProperties.PURPOSE_VERIFY;
                keySize  = 2048;
            }
            else if (keyAlgorithm.equals(KeyProperties.KEY_ALGORITHM_EC)) {
                digests.add(KeyProperties.DIGEST_SHA256);
                keyUsage = KeyProperties.PURPOSE_SIGN;
                keySize  = EC_KEY_SIZE;
            }
            else
                throw new RuntimeException("Unsupported key algorithm: " + keyAlgorithm);

            String[] digestsArray = digests.toArray(new String[]{});

            KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec
                    .Builder(keyAlias, keyUsage)
                    .setDigests(digestsArray)
                    .setKeySize(keySize)
                    .setUserAuthenticationRequired(requireUserAuth);

            // setInvalidatedByBiometricEnrollment exists only from API 24. It is set only for keys
            // that require user authentication, so enrolling a new biometric makes such keys
            // unusable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && requireUserAuth) {
                builder.setInvalidatedByBiometricEnrollment(true);
            }

            // Block modes, paddings and the self-signed certificate fields apply only to RSA
            // pairs. EC pairs are left with the builder defaults.
            if (keyAlgorithm.equals(KeyProperties.KEY_ALGORITHM_RSA)) {
                String[] blockModeArray = new String[]{KeyProperties.BLOCK_MODE_ECB, KeyProperties.BLOCK_MODE_CBC};
                String[] encPaddingArray = new String[]{KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1, KeyProperties.ENCRYPTION_PADDING_RSA_OAEP};
                String[] signPaddingArray = new String[]{KeyProperties.SIGNATURE_PADDING_RSA_PKCS1};
                builder.setBlockModes(blockModeArray)
                        .setEncryptionPaddings(encPaddingArray)
                        .setSignaturePaddings(signPaddingArray)
                        .setCertificateSerialNumber(BigInteger.valueOf(1));
                X500Principal issuer = new X500Principal("CN=TransmitSecurity");
                builder.setCertificateSubject(issuer);
            }

            generator.initialize(builder.build());
        }
        catch (Exception e) {
            throw new RuntimeException("Could not initialize keys generator; " + getKeyStoreInfo(), e);
        }

        return generator;
    }

    /**
     * Performs the actual decryption with the given cipher
     *
     * @param cipher the cipher to be used
     * @param bytesToDecrypt data to decrypt
     * @return decrypted data, base64 encoded
     */
    @Override
    public String decryptRSA(Cipher cipher, byte[] bytesToDecrypt) {
        String retBase64;

        try {
            byte[] decrypted = cipher.doFinal(bytesToDecrypt);
            // NO_WRAP keeps the result on one line, with no line breaks inserted.
            retBase64 = Base64.encodeToString(decrypted, Base64.NO_WRAP);
        }
        catch (Exception e) {
            throw new RuntimeException("Could not decrypt.", e);
        }

        return retBase64;
    }

    /**
     * Retrieves the stored private key from the keystore based on the given keyAlias and an RSA algorithm
     *
     * @param keyAlias the key to retrieve
     * @return  the retrieved decrypt cipher
     */
    @Override
    public Cipher getRSADecryptCipher(String keyAlias) {
        try {
            // OAEP is one of the two encryption paddings the RSA pair allows. Data encrypted with
            // PKCS1 padding will not decrypt with this cipher.
            Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPPadding");
            cipher.init(Cipher.DECRYPT_MODE, getPrivateKey(keyAlias));
            return cipher;
        } catch (GeneralSecurityException | IOException e) {
            throw new RuntimeException("Failed loading cipher for decryption", e);
        }
    }


    @Override
    public Boolean hasHWSecurityForKeys() {

        // A stored flag always wins. The obsolete key is read only when no key generation has
        // written the flag yet. A null result means unknown, either because neither source exists
        // or because querying failed.
        if (containsPref(HAS_HW_SECURITY_PREF))
            return getBoolPref(HAS_HW_SECURITY_PREF);

        PrivateKey privateKey;
        try {
            if (!hasKey(OBSOLETE_HW_SECURITY_CHECK_KEY_ALIAS))
                return null;

            privateKey = getPrivateKey(OBSOLETE_HW_SECURITY_CHECK_KEY_ALIAS);
        } catch (Exception e) {
            Log.e(TAG, "failed to get device private key", e);
            return null;
        }

        try {
            KeyFactory factory = KeyFactory.getInstance(privateKey.getAlgorithm(), "AndroidKeyStore");
            KeyInfo keyInfo = factory.getKeySpec(privateKey, KeyInfo.class);
            return keyInfo.isInsideSecureHardware();

        } catch (Exception e) {
            Log.e(TAG, "Failed to query HW security", e);
            return null;
        }
    }

    @Override
    protected void generateMasterKey(String keyAlias) throws GeneralSecurityException {
        KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        // AES-256 key for CBC with PKCS7 padding. No user authentication is required, so it can be
        // used without a prompt.
        keyGenerator.init(new KeyGenParameterSpec.Builder(keyAlias,KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
        .setKeySize(256).setBlockModes(KeyProperties.BLOCK_MODE_CBC).setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7).build());
        keyGenerator.generateKey();
    }

    @Override
    protected SecretKey getMasterKey() throws GeneralSecurityException, IOException {

        String masterKeyAlias = getStringPref(".master_key.alias");
        if (masterKeyAlias == null) {
            throw new MasterKeyException("No stored master key alias");
        }

        // API 28 looks the key up with getKey and every other level with getEntry. Both paths
        // clear the stored master key preferences before throwing when the alias is missing from
        // the keystore.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {

            // On Pie devices, we should get value from getKey. Failing for legacy reasons
            Key key = loadKeyStore().getKey(masterKeyAlias, null);
            if (key == null) {
                clearMasterKeyPrefs();
                throw new MasterKeyException("Stored master key alias is not present in key store");
            }

            if (key instanceof SecretKey) {
                // Android Old Style AES key generation
                return (SecretKey) key;
            } else if (key instanceof PrivateKey) {
                // Android Old Style RSA key generation
                Log.d(TAG, "Master key is using private key");
                // An asymmetric master key is handled by the superclass implementation.
                return super.getMasterKey();
            } else {
                throw new MasterKeyException("Unexpected entry type");
            }

        } else {

            KeyStore.Entry entry = loadKeyStore().getEntry(masterKeyAlias, null);
            if (entry == null) {
                clearMasterKeyPrefs();
                throw new MasterKeyException("Stored master key alias is not present in key store");
            }

            if (entry instanceof KeyStore.SecretKeyEntry) {
                // Android Old Style AES key generation
                return ((KeyStore.SecretKeyEntry) entry).getSecretKey();
            } else if (entry instanceof KeyStore.PrivateKeyEntry) {
                // Android Old Style RSA key generation
                Log.d(TAG, "Master key is using private key");
                return super.getMasterKey();
            } else {
                throw new MasterKeyException("Unexpected entry type");
            }
        }
    }
}
