/*
 * Keeps an AES master key in a preferences file named "encryptor", wrapped by an RSA key pair
 * whose creation and private-key lookup come from the abstract hooks a subclass supplies.
 * generateMasterKeyIfNeeded creates the alias and the wrapped key. encryptWithMasterKey and
 * decryptWithMasterKey unwrap that key on every call through getMasterKey and hand it to
 * encryptAES and decryptAES, which share the "IV]ciphertext" Base64 format and the chunked cipher
 * loop. The per-tag RSA methods report through listener callbacks with error code 9. generateKeys
 * runs an async task that builds a key pair and returns its Base64 public key.
 */
package com.ts.common.internal.core.encryption;

import android.content.Context;
import android.os.Handler;
import android.util.Base64;

import com.ts.common.api.core.common.PreferencesStorage;
import com.ts.common.api.core.encryption.CryptographyProvider;
import com.ts.common.api.core.encryption.Encryptor;
import com.ts.common.api.core.encryption.MasterKeyException;
import com.ts.common.api.core.encryption.PrivateKeyNotFoundException;
import com.ts.common.internal.core.ErrorHandlerImpl;
import com.ts.common.internal.core.logger.Log;
import com.ts.mobile.sdk.util.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

/**
 * Abstract base that joins preference storage with the Encryptor and CryptographyProvider
 * contracts; subclasses decide how RSA key pairs are made, found and checked.
 */
public abstract class CommonStoreEncryptor extends PreferencesStorage implements Encryptor,
        CryptographyProvider {
    private static final String TAG = Log.getLogTag(CommonStoreEncryptor.class);

    protected static final String AES_CIPHER_ALGORITHM = "AES/CBC/PKCS7Padding";
    /**
     * With no padding, each input must be a whole number of 16-byte AES blocks, or the cipher
     * fails when it finishes.
     */
    protected static final String AES_NO_INTEG_CIPHER_ALGORITHM = "AES/CBC/NoPadding";
    protected static final String RSA_CIPHER_ALGORITHM = "RSA/ECB/OAEPPadding";
    protected static final String RSA_WRAP_CIPHER_ALGORITHM = "RSA/ECB/PKCS1Padding";

    /**
     * Preference key for the alias that names both the RSA key pair and the master key; its
     * absence is what getMasterKey treats as "no master key".
     */
    protected static final String MASTER_KEY_ALIAS_PREF_NAME = ".master_key.alias";
    /**
     * Holds the RSA-wrapped AES key as Base64; the unwrapped key itself is never written anywhere.
     */
    private static final String MASTER_KEY_WRAPPED_PREF_NAME = ".master_key.wrapped";
    /**
     * Stores the generation time as a decimal string of epoch milliseconds, which
     * getMasterKeyGenerationTime parses back.
     */
    protected static final String MASTER_KEY_GENERATION_TS_PREF_NAME = ".master_key.generated";

    protected static final int MASTER_KEY_SIZE = 256;
    protected static final int RSA_KEY_SIZE = 2048;

    /**
     * Number of bytes passed to each cipher.update call in performCipherOperation; the leftover
     * bytes go to doFinal.
     */
    private static final int ENCRYPTION_DATA_SIZE_CHUNK = 1000;
    private static final String AES_ALGORITHM = "AES";
    /**
     * Separates the Base64 IV from the Base64 ciphertext; ']' is not a Base64 character, so
     * splitting on it cannot cut inside either part.
     */
    private static final String DELIMITER = "]";
    private static final String PREFS_ENCRYPTOR_FILE_NAME = "encryptor";

    public CommonStoreEncryptor(final Context _context) {
        // Every preference this class reads or writes lives in the "encryptor" file.
        super(_context, PREFS_ENCRYPTOR_FILE_NAME);
    }

    protected abstract KeyPairGenerator initializeKeyPairGenerator(final String _keyID, final boolean _userAuthenticationRequired);
    protected abstract KeyPairGenerator initializeKeyPairGeneratorForEncryption(final String _keyID, final boolean userAuthenticationRequired);
    protected abstract KeyPair generateKeyPair(final KeyPairGenerator _kpg, final String _keyID);
    protected abstract KeyPair generateKeyPairForEncryption(final KeyPairGenerator _kpg, final String _keyID);
    protected abstract PrivateKey getPrivateKey(final String _keyID) throws GeneralSecurityException, IOException;
    protected abstract boolean hasKey(final String _keyID) throws GeneralSecurityException, IOException;

    /**
     * Returns at once; the task is created and started from a runnable posted to the main looper,
     * and the result arrives only through the listener.
     */
    @Override
    public final void generateKeys(final String _keyID, final GenerateKeysListener _listener,
                                   boolean userAuthenticationRequired, boolean _isForEncryption) {
        final Handler handler = new Handler(mContext.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                new GenerateKeysAsyncTask(_keyID, _listener, userAuthenticationRequired, _isForEncryption).execute();
            }
        });
    }

    @Override
    public String decryptWithKey(final String _keyID, final byte[] _data) {
        return decryptRSA(getRSADecryptCipher(_keyID), _data);
    }

    /**
     * Any exception from signing is turned into a cryptographyError with code 9 and the
     * exception's message; the listener gets exactly one callback.
     */
    @Override
    public void signWithKeyForTag(final String _keyID, final byte[] _data,
                                  final CryptographyProvider.CryptographyListener _listener) {
        try {
            _listener.cryptographySuccess(signWithKey(_keyID, _data));
        } catch (final Exception e) {
            Log.e(TAG, "signing failed: ", e);
            _listener.cryptographyError(new ErrorHandlerImpl(9, e.getMessage(), e));
        }
    }

    @Override
    public void encryptWithKeyForTag(final String _keyID, final byte[] _data,
                                     final CryptographyProvider.CryptographyListener _listener) {
        try {
            _listener.cryptographySuccess(encryptWithKey(_keyID, _data));
        } catch (final Exception e) {
            Log.e(TAG, "encryption failed: ", e);
            _listener.cryptographyError(new ErrorHandlerImpl(9, e.getMessage(), e));
        }
    }

    /**
     * Rebuilds the public key from its X.509 encoding through an RSA KeyFactory, so encryption
     * uses a standard RSA key object with the same key material; checked failures become a
     * RuntimeException.
     */
    @Override
    public String encryptWithReEncodedPublicKey(final String _id, final byte[] _data) {
        try {
            PublicKey publicKey = this.getPublicKey(_id);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec((publicKey.getEncoded()));
            publicKey = keyFactory.generatePublic(keySpec);
            return encryptWithKey(publicKey, _data);
        }
        catch (final GeneralSecurityException | IOException e) {
            throw new RuntimeException("Could not encrypt.", e);
        }
    }


    @Override
    public void decryptWithKeyForTag(final String _keyID, final byte[] _data, final CryptographyProvider.CryptographyListener _listener) {
        try {
            _listener.cryptographySuccess(decryptWithKey(_keyID, _data));
        } catch (final Exception e) {
            Log.e(TAG, "decryption failed: ", e);
            _listener.cryptographyError(new ErrorHandlerImpl(9, e.getMessage(), e));
        }
    }

    /**
     * When _ivSpec is null in encrypt mode, the provider picks a random IV, which encryptAES then
     * reads back with getIV.
     */
    private Cipher getAESCipher(final int _mode, final SecretKey _key, final IvParameterSpec _ivSpec,
                                final boolean _useNoIntegrityCipher) throws GeneralSecurityException {
        final Cipher cipher = Cipher.getInstance(getAESCipherAlgorithm(_useNoIntegrityCipher));
        cipher.init(_mode, _key, _ivSpec);
        return cipher;
    }

    /**
     * Tries one signature with the key; returns true only when the failure's cause is an
     * InvalidKeyException. A success, any other failure, or an exception with no such cause
     * returns false.
     */
    @Override
    public boolean isSignatureInvalidated(final String _keyID) {
        try {
            loadSignature(_keyID).sign();
        } catch (final Exception e) {
            return e.getCause() instanceof InvalidKeyException;
        }
        return false;
    }

    /**
     * Example of the output: a 16-byte IV is 24 Base64 characters, and 20 plaintext bytes padded
     * to 32 are 44 characters, so the result is 24 + 1 + 44 = 69 characters.
     */
    @Override
    public String encryptAES(final byte[] _plainData, final SecretKey _key, final boolean _useNoIntegrityCipher) {
        try {
            final Cipher cipher = getAESCipher(Cipher.ENCRYPT_MODE, _key, null,
                    _useNoIntegrityCipher);
            final byte[] encrypted = performCipherOperation(cipher, _plainData);
            return String.format("%s%s%s",
                Base64.encodeToString(cipher.getIV(),
                    Base64.NO_WRAP), DELIMITER, Base64.encodeToString(encrypted, Base64.NO_WRAP));
        } catch (final GeneralSecurityException | IOException e) {
            Log.e(TAG, "Failed encrypting data with AES", e);
            throw new RuntimeException("Failed encrypting data with AES", e);
        }
    }

    /**
     * Three cases: the alias exists and its key is present, so nothing happens; the alias exists
     * but the key is gone, so a new key is made under the same alias; or there is no alias, so a
     * random UUID becomes the alias.
     */
    @Override
    public void generateMasterKeyIfNeeded() {
        try {
            String masterKeyAlias = getStringPref(MASTER_KEY_ALIAS_PREF_NAME);
            if ((masterKeyAlias != null) && hasKey(masterKeyAlias)) {
                return;
            }
            if (masterKeyAlias == null) {
                masterKeyAlias = UUID.randomUUID().toString();
            }
            // The alias is saved only after generation succeeds, so a failed first attempt leaves
            // no alias behind.
            generateMasterKey(masterKeyAlias);
            setStringPref(MASTER_KEY_ALIAS_PREF_NAME, masterKeyAlias);
            // The timestamp is rewritten on every generation, including regeneration under an
            // existing alias.
            setStringPref(MASTER_KEY_GENERATION_TS_PREF_NAME, Long.toString(System.currentTimeMillis()));
        } catch (final GeneralSecurityException | IOException e) {
            Log.e(TAG, "Could not generate master key", e);
            throw new MasterKeyException("Could not generate master key", e);
        }
    }

    /**
     * Encodes the text as UTF-8 and uses the padded cipher; the master key is unwrapped again on
     * each call.
     */
    @Override
    public String encryptWithMasterKey(final String _plainText) {
        try {
            return encryptAES(_plainText.getBytes(Charset.forName("UTF-8")),
                    getMasterKey(), false);
        }
        catch (final GeneralSecurityException | IOException e) {
            Log.e(TAG, "Could not encrypt with master key", e);
            throw new MasterKeyException("Could not encrypt with master key", e);
        }
    }

    /**
     * Catching Throwable means malformed input, such as an IllegalArgumentException from
     * decryptAES, also comes out as a MasterKeyException; the caller gets raw bytes to decode
     * itself.
     */
    @Override
    public byte[] decryptWithMasterKey(final String _encryptedB64Text) {
        try {
            return decryptAES(_encryptedB64Text, getMasterKey(), false);
        } catch (final Throwable e) {
            Log.e(TAG, "Could not decrypt with master key", e);
            throw new MasterKeyException("Could not decrypt with master key", e);
        }
    }

    /**
     * Generates a 256-bit AES key with the "BC" provider, then an RSA pair under the same alias
     * with no user authentication. It wraps the AES key with the public key using PKCS#1 padding,
     * so only the matching private key can recover it.
     */
    protected void generateMasterKey(final String _masterKeyAlias) throws GeneralSecurityException {
        Log.d(TAG, "Generating master secret key");
        final KeyGenerator kgen = KeyGenerator.getInstance(AES_ALGORITHM, "BC");
        kgen.init(MASTER_KEY_SIZE);

        final SecretKey skey = kgen.generateKey();

        final KeyPair keyPair = generateKeyPair(initializeKeyPairGenerator(_masterKeyAlias, false),
            _masterKeyAlias);
        final Cipher wrapCipher = Cipher.getInstance(RSA_WRAP_CIPHER_ALGORITHM);
        wrapCipher.init(Cipher.WRAP_MODE, keyPair.getPublic());
        final byte[] wrappedKey = wrapCipher.wrap(skey);
        // The stored wrapped key replaces any previous one, so data encrypted under an older
        // master key cannot be decrypted after regeneration.
        setStringPref(MASTER_KEY_WRAPPED_PREF_NAME, Base64.encodeToString(wrappedKey, Base64.DEFAULT));
    }

    /**
     * Returns null both when the preference is missing and when it is not numeric, because
     * Long.parseLong(null) also throws NumberFormatException.
     */
    @Override
    public Long getMasterKeyGenerationTime() {
        try {
            return Long.parseLong(getStringPref(MASTER_KEY_GENERATION_TS_PREF_NAME));
        }
        catch (NumberFormatException e) {
            Log.e(TAG, "Failed to format master key generation timestamp to long");
        }
        return null;
    }

    /**
     * Needs the alias first, then unwraps the stored key with the private key found under that
     * alias. A missing wrapped key throws without clearing anything.
     */
    protected SecretKey getMasterKey() throws GeneralSecurityException, IOException {

        final String masterKeyAlias = getStringPref(MASTER_KEY_ALIAS_PREF_NAME);
        if (masterKeyAlias == null) {
            throw new MasterKeyException("No stored master key alias");
        }

        try {
            final PrivateKey privateKey = getPrivateKey(masterKeyAlias);
            final Cipher wrapCipher = Cipher.getInstance(RSA_WRAP_CIPHER_ALGORITHM);
            wrapCipher.init(Cipher.UNWRAP_MODE, privateKey);

            final String wrappedPersistedKeyB64 = getStringPref(MASTER_KEY_WRAPPED_PREF_NAME);
            if (wrappedPersistedKeyB64 == null) {
                throw new MasterKeyException("Wrapped key is not present in preferences");
            }
            final byte[] wrappedKey = Base64.decode(wrappedPersistedKeyB64, Base64.NO_WRAP);
            return (SecretKey) wrapCipher.unwrap(wrappedKey, AES_ALGORITHM, Cipher.SECRET_KEY);
        } catch (final PrivateKeyNotFoundException e) {
            Log.e(TAG, "Master alias exists but private key not found");
            clearMasterKeyPrefs();
            throw new MasterKeyException("Master alias exists but private key not found", e);
        }
    }

    /**
     * Leaves the generation timestamp in place, so getMasterKeyGenerationTime still reports the
     * old time until a new key is made.
     */
    protected void clearMasterKeyPrefs()
    {
        clearPref(MASTER_KEY_ALIAS_PREF_NAME);
        clearPref(MASTER_KEY_WRAPPED_PREF_NAME);
    }

    /**
     * The input must split into exactly two parts. "a]b]c" gives three and "iv]" gives one, since
     * split drops trailing empty strings, and an empty string gives one. All of these throw
     * IllegalArgumentException, which passes through the catch below unchanged.
     */
    @Override
    public byte[] decryptAES(final String _encryptedBase64, final SecretKey _skey,
                             final boolean _useNoIntegrityCipher) {
        try {
            final String[] data = _encryptedBase64.split(DELIMITER);
            if (data.length != 2) {
                throw new IllegalArgumentException("Invalid encrypted text format");
            }
            final byte[] iv = Base64.decode(data[0], Base64.NO_WRAP);
            final IvParameterSpec ivSpec = new IvParameterSpec(iv);
            final Cipher cipher = getAESCipher(Cipher.DECRYPT_MODE, _skey, ivSpec,
                    _useNoIntegrityCipher);

            final byte[] encrypted = Base64.decode(data[1], Base64.NO_WRAP);

            return performCipherOperation(cipher, encrypted);
        } catch (final GeneralSecurityException | IOException e) {
            throw new RuntimeException("Failed decrypting data with AES", e);
        }
    }

    /**
     * Example: 2500 bytes gives 2 chunks and a remainder of 500, so update covers bytes 0–999 and
     * 1000–1999 and doFinal covers 2000–2499. Empty input skips the loop, and doFinal with length
     * 0 in padded encrypt mode still outputs one 16-byte padding block.
     */
    private byte[] performCipherOperation(final Cipher _cipher, final byte[] _data)
            throws IOException, GeneralSecurityException {

        final int chunkToEncrypt = ENCRYPTION_DATA_SIZE_CHUNK;
        final int blocksToEncrypt = _data.length / chunkToEncrypt;
        final int remainderBytes = _data.length % chunkToEncrypt;

        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offset = 0; offset < blocksToEncrypt; offset++) {
            final byte[] bytesToWrite = _cipher.update(_data, offset * chunkToEncrypt,
                    chunkToEncrypt);
            out.write(bytesToWrite);
        }
        final byte[] bytesToWrite =
                _cipher.doFinal(_data, blocksToEncrypt * chunkToEncrypt, remainderBytes);
        out.write(bytesToWrite);
        return out.toByteArray();
    }

    /**
     * True selects the unpadded CBC mode; false selects PKCS7 padding.
     */
    @Override
    public String getAESCipherAlgorithm(final boolean _useNoIntegrityCipher) {
        return _useNoIntegrityCipher ? AES_NO_INTEG_CIPHER_ALGORITHM : AES_CIPHER_ALGORITHM;
    }

    /**
     * Splits key generation over three hooks: onPreExecute chooses and initializes the generator,
     * doInBackground produces the pair, and onPostExecute reports to the listener.
     */
    private class GenerateKeysAsyncTask extends AsyncTask<Void, KeyPair> {

        /**
         * Set by whichever step fails; it is passed to onKeyGenerationFailure when no key pair
         * results.
         */
        private ErrorHandlerImpl mError;
        private String mKeyID;
        private KeyPairGenerator mKPG;
        private GenerateKeysListener mListener;
        private boolean mUserAuthenticationRequired;
        private boolean mIsForEncryption;

        public GenerateKeysAsyncTask(final String _keyID,
                                     final GenerateKeysListener _listener,
                                     final boolean userAuthenticationRequired,
                                     final boolean _isForEncryption) {
            mKeyID = _keyID;
            mListener = _listener;
            mUserAuthenticationRequired = userAuthenticationRequired;
            mIsForEncryption = _isForEncryption;
        }

        @Override
        protected void onPreExecute() {
            try {
                // The encryption flag picks both the initializer here and the matching generate
                // hook in doInBackground, so the two always use the same variant.
                if (mIsForEncryption) {
                    mKPG = initializeKeyPairGeneratorForEncryption(mKeyID,
                            mUserAuthenticationRequired);
                }
                else {
                    mKPG = initializeKeyPairGenerator(mKeyID,
                            mUserAuthenticationRequired);
                }
            } catch (final Exception e) {
                Log.e(TAG, "Failed to initialize encryption key pair generator", e);
                mError = new ErrorHandlerImpl(9,
                        "Failed to initialize encryption key pair generator", e);
            }
        }

        @Override
        protected KeyPair doInBackground(final Void... _void) {
            try {
                if (mIsForEncryption) {
                    return generateKeyPairForEncryption(mKPG, mKeyID);
                }
                else {
                    return generateKeyPair(mKPG, mKeyID);
                }
            } catch (final Exception e) {
                Log.e(TAG, "Failed to generate key pair", e);
                mError = new ErrorHandlerImpl(9,
                        "Failed to generate key pair", e);
                // A null result is what makes onPostExecute take the failure branch.
                return null;
            }
        }

        @Override
        protected void onPostExecute(final KeyPair _kp) {
            if (_kp != null) {
                // Sends the public key's encoded bytes as unwrapped Base64, together with its
                // algorithm name.
                String pubKey = Base64.encodeToString(_kp.getPublic().getEncoded(), Base64.NO_WRAP);

                PublicKeyData publicKeyData = new PublicKeyData(
                        pubKey, _kp.getPublic().getAlgorithm());
                mListener.onKeyGenerated(publicKeyData);
            } else {
                mListener.onKeyGenerationFailure(mError);
            }
        }
    }
}
