/*
 * Wraps the Android keystore to create 2048-bit RSA key pairs under an alias, sign and verify with
 * SHA-256, encrypt with RSA-OAEP and decrypt, and derive password keys with PBKDF2. Every key
 * operation reloads the keystore through loadKeyStore and fetches keys by alias through
 * getPrivateKey or getPublicKey, which choose a lookup path by SDK level. Decryption happens in
 * two steps: getRSADecryptCipher builds a raw no-padding cipher, then decryptRSA runs it and
 * strips the OAEP encoding itself in decodeBlock with the maskGeneratorFunction1 helper. The two
 * SHA-1 digest fields are created at the start of each decodeBlock call and shared with that
 * helper, so the helper only works after decodeBlock has set them. Most failures are rethrown
 * wrapped in RuntimeException.
 */
package com.ts.common.internal.core.encryption.post18;

import android.content.Context;
import android.os.Build;
import android.security.KeyChain;
import android.security.KeyPairGeneratorSpec;
import android.util.Base64;

import com.ts.common.api.core.encryption.PrivateKeyNotFoundException;
import com.ts.common.internal.core.encryption.CommonStoreEncryptor;
import com.ts.common.internal.core.logger.Log;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.DigestException;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PSource;
import javax.security.auth.x500.X500Principal;

public class Post18EncryptorImpl extends CommonStoreEncryptor {

    private static final String TAG = Log.getLogTag(Post18EncryptorImpl.class);

    private static final String KEY_GENERATION_ALGORITHM = "PBKDF2WithHmacSHA1";
    private static final String RSA_SIGNATURE_ALGORITHM = "SHA256withRSA";
    private static final String EC_SIGNATURE_ALGORITHM = "SHA256withECDSA";

    /**
     * Raw RSA with no padding, so doFinal returns the whole decrypted block and decodeBlock
     * removes the OAEP padding afterward; only getRSADecryptCipher uses it.
     */
    private String POST18_RSA_DECRYPT_CIPHER_ALGORITHM = "RSA/None/NoPadding";   // Supported by post18 keystore system

    private Context mContext;
    /**
     * SHA-1 digests that every decodeBlock call assigns fresh; mgf1Hash feeds
     * maskGeneratorFunction1 and hash produces the label digest, so neither is usable before the
     * first decryption.
     */
    private MessageDigest mgf1Hash;
    private MessageDigest hash;

    public Post18EncryptorImpl(Context context) {
        super(context);
        mContext = context;
    }

    // -----------------------------------------------------------
    // Signature Implementation
    // -----------------------------------------------------------

    @Override
    public Signature loadSignature(String privKeyAlias) {
        // Returns a Signature already initialized with the alias's private key, SHA256withECDSA
        // for EC keys and SHA256withRSA for RSA keys, for the caller to pass to signWithSignature;
        // an unknown key algorithm throws IllegalArgumentException, which this catch does not
        // cover.
        try {
            PrivateKey privKey = getPrivateKey(privKeyAlias);
            String signAlgorithm = getSignatureAlgorithm(privKey.getAlgorithm());
            Signature signature = Signature.getInstance(signAlgorithm);
            signature.initSign(privKey);
            return signature;
        } catch (GeneralSecurityException | IOException gse) {
            throw new RuntimeException("Failed loading Signature", gse);
        }
    }

    @Override
    public String signWithSignature(Signature signature, byte[] data) {
        // Signs exactly the given bytes in one update and returns the signature as Base64 without
        // line breaks; after sign() the JCA object returns to its post-initSign state, so the same
        // Signature can sign again.
        try {
            signature.update(data);
            return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (GeneralSecurityException gse) {
            throw new RuntimeException("Failed signing with Signature", gse);
        }
    }

    @Override
    protected KeyPairGenerator initializeKeyPairGeneratorForEncryption(String alias, boolean limitAuthToBiometric) {
        // Keys made here never require user authentication, so a request for biometric-bound keys
        // fails before any keystore work.
        if (limitAuthToBiometric) {
            throw new UnsupportedOperationException("Post18Encryptor does not support user authentication");
        }
        return initializeRsaKeyPairGenerator(alias);
    }

    @Override
    protected KeyPair generateKeyPairForEncryption(KeyPairGenerator kpGen, String privateKeyAlias) {
        return generateKeyPair(kpGen, privateKeyAlias);
    }

    @Override
    protected KeyPairGenerator initializeKeyPairGenerator(String alias, boolean limitAuthToBiometric) {
        if (limitAuthToBiometric) {
            throw new UnsupportedOperationException("Post18Encryptor does not support user authentication");
        }
        return initializeRsaKeyPairGenerator(alias);
    }

    @Override
    protected KeyPair generateKeyPair(KeyPairGenerator kpGen, String privateKeyAlias) {

        try {
            // Temporary make the default locale US to produce keypairs properly.
            // we'll restore the locale later.

            Locale savedLocale = Locale.getDefault();
            // The default locale is JVM-wide, so other threads also see US while generation runs;
            // any failure is rethrown with the keystore load status from getKeyStoreInfo attached.
            Locale.setDefault(Locale.US);
            KeyPair key = kpGen.generateKeyPair();
            Locale.setDefault(savedLocale);
            return key;

        } catch (Exception e) {
            throw new RuntimeException("Could not generate keys; " + getKeyStoreInfo(), e);
        }
    }

    private KeyPairGenerator initializeRsaKeyPairGenerator(String alias) {
        try {
            // Validity starts one day in the past: a key created on day D has a certificate
            // running from D-1 to D-1 plus ten years.
            Calendar start = Calendar.getInstance();
            start.add(Calendar.DAY_OF_YEAR, -1);
            Date startDate = start.getTime();

            // The end date is counted from the start date
            start.add(Calendar.YEAR, 10);
            Date endDate = start.getTime();

            KeyPairGenerator kpGen = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
            // The spec fixes serial 1, a constant subject and 2048-bit keys; the 2048-bit size
            // gives 256-byte RSA blocks, which is what the 255-byte handling in decodeBlock
            // assumes.
            kpGen.initialize(new KeyPairGeneratorSpec.Builder(mContext)
                    .setAlias(alias)
                    .setStartDate(startDate)
                    .setEndDate(endDate)
                    .setSerialNumber(BigInteger.valueOf(1))
                    .setSubject(new X500Principal("CN=" + "ExampleVendor"))
                    .setKeySize(2048)
                    .build());

            return kpGen;
        } catch (Exception e) {
            throw new RuntimeException("Could not initialize keys generator; " + getKeyStoreInfo(), e);
        }
    }

    @Override
    public String decryptRSA(Cipher cipher, byte[] toDecrypt) {
        // Expects the cipher from getRSADecryptCipher: doFinal yields the raw padded block,
        // decodeBlock removes the OAEP encoding, and the recovered plaintext comes back as Base64,
        // not as text. Every failure, a padding mismatch included, becomes one RuntimeException.
        try {
            byte[] decrypted = cipher.doFinal(toDecrypt);
            byte[] bytes = decodeBlock(decrypted);
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new RuntimeException("Could not decrypt.", e);
        }
    }

    @Override
    public Cipher getRSADecryptCipher(String keyAlias) {
        try {
            Cipher cipher = Cipher.getInstance(POST18_RSA_DECRYPT_CIPHER_ALGORITHM);
            PrivateKey key = getPrivateKey(keyAlias);
            cipher.init(Cipher.DECRYPT_MODE, key);
            return cipher;
        } catch (GeneralSecurityException | IOException gse) {
            throw new RuntimeException("Failed loading cipher for decryption", gse);
        }
    }

    @Override
    public String signWithKey(String keyAlias, byte[] toSign) {
        try {
            PrivateKey privKey = getPrivateKey(keyAlias);
            String signAlgorithm = getSignatureAlgorithm(privKey.getAlgorithm());
            Signature signature = Signature.getInstance(signAlgorithm);

            signature.initSign(privKey);
            signature.update(toSign);

            return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (GeneralSecurityException | IOException e) {
            throw new RuntimeException("Could not sign data!", e);
        }
    }

    @Override
    public String encryptWithKey(String keyAlias, byte[] toEncrypt) {
        try {
            PublicKey publicKey = getPublicKey(keyAlias);
            return encryptWithKey(publicKey, toEncrypt);
        } catch (GeneralSecurityException | IOException e) {
            throw new RuntimeException("Could not encrypt.", e);
        }
    }

    @Override
    public String encryptWithKey(PublicKey publicKey, byte[] data) {
        try {
            // Uses the provider's OAEP padding, which getRSADecryptCipher plus decodeBlock undo;
            // with a 2048-bit key and SHA-1, data longer than 214 bytes (256 minus 42) makes
            // doFinal throw.
            Cipher encipher = Cipher.getInstance("RSA/ECB/OAEPPadding");
            encipher.init(Cipher.ENCRYPT_MODE, publicKey);

            // Encrypt the text
            byte[] value = encipher.doFinal(data);
            return Base64.encodeToString(value, Base64.NO_WRAP);
        } catch (GeneralSecurityException gse) {
            throw new RuntimeException("Could not encrypt.", gse);
        }
    }

    @Override
    public void clearKey(String keyAlias) {
        try {
            // Deleting the entry removes the private key and the certificate stored under that
            // alias together.
            KeyStore ks = loadKeyStore();
            ks.deleteEntry(keyAlias);
        } catch (GeneralSecurityException | IOException e) {
            throw new RuntimeException("Failed clearing key", e);
        }
    }

    @Override
    public SecretKey generateKey(char[] password, byte[] salt, int iterationCount, int keyLength) {
        // Derive the key, given password and salt.
        try {
            // keyLength is in bits, as PBEKeySpec expects, so 256 gives a 32-byte key; the
            // password array is used as given and is not cleared here.
            SecretKeyFactory factory = SecretKeyFactory.getInstance(KEY_GENERATION_ALGORITHM);
            PBEKeySpec spec = new PBEKeySpec(
                    password,
                    salt,
                    iterationCount,
                    keyLength);

            return factory.generateSecret(spec);
        } catch (GeneralSecurityException gse) {
            throw new RuntimeException("Could not extends auth data", gse);
        }
    }

    // -----------------------------------------------------------
    // Other methods
    // -----------------------------------------------------------

    @Override
    public boolean verifyWithKey(String publicKeyAlias, String base64signature, String dataToVerify) {
        try {
            PublicKey publicKey = getPublicKey(publicKeyAlias);
            String signAlgorithm = getSignatureAlgorithm(publicKey.getAlgorithm());
            Signature signature = Signature.getInstance(signAlgorithm);

            signature.initVerify(publicKey);
            // The text is verified as its UTF-8 bytes, so the signer must have used the same
            // encoding; a mismatched signature returns false, while a missing key throws.
            signature.update(dataToVerify.getBytes(Charset.forName("utf-8")));

            return signature.verify(Base64.decode(base64signature, Base64.NO_WRAP));
        } catch (GeneralSecurityException | IOException gse) {
            throw new RuntimeException("Could not validate signature", gse);
        }
    }

    private String getSignatureAlgorithm(String keyAlgorithm) {
        // Matches the key's algorithm name ignoring case; any other algorithm throws
        // IllegalArgumentException, which the callers' GeneralSecurityException handlers do not
        // catch.
        if ("ec".equalsIgnoreCase(keyAlgorithm))
            return EC_SIGNATURE_ALGORITHM;
        else if ("rsa".equalsIgnoreCase(keyAlgorithm))
            return RSA_SIGNATURE_ALGORITHM;

        throw new IllegalArgumentException("Unknown key algorithm");
    }

    @Override
    public Boolean hasHWSecurityForKeys() {
        // Asks the platform whether RSA keys are bound to secure hardware on this device,
        // independent of any particular alias.
        return KeyChain.isBoundKeyAlgorithm("RSA");
    }

    protected KeyStore loadKeyStore() throws KeyStoreException, CertificateException, NoSuchAlgorithmException, IOException {
        KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
        // AndroidKeyStore must be loaded, with a null parameter, before any lookup; each call
        // builds and loads a new handle.
        ks.load(null);
        return ks;
    }

    @Override
    protected boolean hasKey(String keyAlias) throws GeneralSecurityException, IOException {

        KeyStore ks = loadKeyStore();
        return ks.containsAlias(keyAlias);
    }

    protected KeyStore.PrivateKeyEntry getPrivateKeyEntry(String keyAlias) throws GeneralSecurityException, IOException {

        // An alias that is absent, or that holds something other than a private key entry,
        // produces a warning and then PrivateKeyNotFoundException.
        KeyStore.Entry entry = loadKeyStore().getEntry(keyAlias, null);
        if (!(entry instanceof KeyStore.PrivateKeyEntry)) {
            Log.w(TAG, "Not an instance of a PrivateKeyEntry");
            throw new PrivateKeyNotFoundException("Could not get private key");
        }

        return (KeyStore.PrivateKeyEntry) entry;
    }

    @Override
    protected PrivateKey getPrivateKey(String keyAlias) throws GeneralSecurityException, IOException {

        // On Android P the key is read through getKey instead of through the full entry; both
        // paths throw PrivateKeyNotFoundException when the alias has no private key.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            KeyStore ks = loadKeyStore();
            Key key = ks.getKey(keyAlias, null);
            if (!(key instanceof PrivateKey)) {
                Log.w(TAG, "Not an instance of a PrivateKey");
                throw new PrivateKeyNotFoundException("Could not get private key");
            }
            return (PrivateKey) key;
        } else {
            return getPrivateKeyEntry(keyAlias).getPrivateKey();
        }
    }

    @Override
    public PublicKey getPublicKey(String keyAlias) throws GeneralSecurityException, IOException {
        KeyStore ks = loadKeyStore();
        // On P the public key comes from the certificate stored beside the private key, and any
        // missing piece gives GeneralSecurityException; on other levels the certificate is read
        // from the private key entry.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            PrivateKey privateKey = (PrivateKey) ks.getKey(keyAlias, null);
            Certificate cert = null;
            if (privateKey != null) {
                cert = ks.getCertificate(keyAlias);
                if (cert != null) {
                    return cert.getPublicKey();
                }
            }
            throw new GeneralSecurityException("Could not get public key");
        } else {
            KeyStore.Entry entry = ks.getEntry(keyAlias, null);
            if (!(entry instanceof KeyStore.PrivateKeyEntry)) {
                Log.w(TAG, "Not an instance of a PrivateKeyEntry");
                throw new PrivateKeyNotFoundException("Could not get private key");
            }

            Certificate cert = ((KeyStore.PrivateKeyEntry) entry).getCertificate();
            return cert.getPublicKey();
        }
    }

    protected String getKeyStoreInfo() {
        // Never throws: it only reports whether the keystore loads, so that failure messages
        // elsewhere carry that status.
        try {
            loadKeyStore();
            return "Could load keystore";

        } catch (Exception e) {
            return "Could not load keystore; " + e.toString();
        }
    }

    // OAEP (SHA-1 / MGF1) decoding of a raw RSA-decrypted block.
    private byte[] decodeBlock(
            byte[] in)
            throws NoSuchAlgorithmException, DigestException {

        // Both digests are created anew here, so maskGeneratorFunction1, which reads these fields,
        // always starts from fresh SHA-1 state.
        mgf1Hash = MessageDigest.getInstance("SHA-1");
        hash = MessageDigest.getInstance("SHA-1");
        byte[] zero = new byte[hash.getDigestLength()];
        int hLen = hash.getDigestLength();
        OAEPParameterSpec myParams = OAEPParameterSpec.DEFAULT;
        PSource pSrc = myParams.getPSource();
        // The label comes from the default OAEP parameters, and its 20-byte SHA-1 digest is
        // written into zero so it can be compared with the recovered label hash.
        byte[] label = ((PSource.PSpecified) pSrc).getValue();
        hash.update(label, 0, label.length);
        hash.digest(zero, 0, hLen);

        // Normalizes the block to 255 bytes, the 256-byte modulus size of a 2048-bit key minus
        // OAEP's leading zero byte: shorter output is left-padded with zeros, and a 256-byte
        // result keeps only its last 255 bytes, dropping that first byte.
        if (in.length < 255) {
            byte[] tmp = new byte[255];
            System.arraycopy(in, 0, tmp, 255 - in.length, in.length);
            in = tmp;
        } else if (in.length != 255) {
            byte[] tmp = new byte[255];
            System.arraycopy(in, in.length - 255, tmp, 0, 255);
            in = tmp;
        }

        // With SHA-1 this needs at least 41 bytes: a 20-byte seed, a 20-byte label hash and the
        // 0x01 marker.
        if (in.length < 1 + 2 * hLen) {
            throw new IllegalStateException(
                    "data too short");
        }

        //
        // unmask the seed.
        //
        byte[] dbMask = maskGeneratorFunction1(in, hLen, in.length - hLen, hLen);

        // The seed mask is MGF1 over the 235 bytes after the seed, XORed into the first 20 bytes;
        // the seed has to be restored first because the next mask is built from it.
        for (int i = 0; i != hLen; i++) {
            in[i] ^= dbMask[i];
        }

        //
        // unmask the message block.
        //
        byte[] block_mask = maskGeneratorFunction1(in, 0, hLen, in.length - hLen);

        // A 235-byte MGF1 mask over the restored seed covers everything after it, revealing the
        // label hash, the zero padding, the marker and the message.
        for (int i = hLen; i != in.length; i++) {
            in[i] ^= block_mask[i - hLen];
        }

        //
        // check the hash of the encoding params.
        //
        boolean wrongHash = false;
        // Uses |= instead of returning early, so every byte is compared and all failures surface
        // together through the one exception below.
        for (int i = 0; i != hLen; i++) {
            wrongHash |= zero[i] != in[hLen + i];
        }

        //
        // find the data block
        //
        int start = in.length;
        // Scans from byte 40, past the seed and the label hash, for the first nonzero byte; the
        // non-short-circuit & evaluates both tests each time, but start changes only once. For
        // example, zeros through byte 199 and then 0x01 at byte 200 set start to 200.
        for (int index = hLen * 2; index != in.length; index++) {
            if (in[index] != (byte) 0 & start == in.length) {
                start = index;
            }
        }

        // wrongStart covers both a block with no nonzero byte (start stays 255) and a marker in
        // the final byte with no message after it; the ternary keeps the marker read inside the
        // array in those cases.
        boolean wrongStart = start >= in.length - 1;
        boolean wrongMarker = in[wrongStart ? in.length - 1 : start] != 1;

        if (wrongHash | wrongStart | wrongMarker) {
            throw new IllegalStateException("data wrong");
        }

        // Everything after the 0x01 marker is the message: start 200 copies bytes 201 to 254,
        // which is 54 bytes.
        byte[] block = new byte[in.length - (start + 1)];

        System.arraycopy(in, start + 1, block, 0, block.length);
        return block;
    }

    //
    // int to octet string.
    //
    private void ItoOSP(int i, byte[] sp) {
        // Writes i as four big-endian bytes, so counter 11 becomes 00 00 00 0B.
        sp[0] = (byte) (i >>> 24);
        sp[1] = (byte) (i >>> 16);
        sp[2] = (byte) (i >>> 8);
        sp[3] = (byte) (i >>> 0);
    }

    //
    // mask generator function, as described in PKCS1v2.
    //
    private byte[] maskGeneratorFunction1(
            byte[] Z,
            int zOff,
            int zLen,
            int length)
            throws DigestException {

        // Builds the mask by hashing the Z slice followed by a 4-byte counter, taking whole
        // 20-byte digests for counter 0, 1 and so on, then part of one more; it needs decodeBlock
        // to have set the digest fields first.
        byte[] mask = new byte[length];
        int hLen = mgf1Hash.getDigestLength();
        byte[] hashBuf = new byte[hLen];
        byte[] C = new byte[4];
        int counter = 0;

        hash.reset();

        // For length 235 the loop emits 11 full digests (220 bytes) and leaves counter at 11; for
        // length 20 it runs once and counter ends at 1.
        do {
            ItoOSP(counter, C);

            mgf1Hash.update(Z, zOff, zLen);
            mgf1Hash.update(C, 0, C.length);
            // digest also resets mgf1Hash, so the hash for each counter value starts clean.
            mgf1Hash.digest(hashBuf, 0, hashBuf.length);

            System.arraycopy(hashBuf, 0, mask, counter * hLen, hLen);
        } while (++counter < (length / hLen));

        // Fills the remainder: for 235 this hashes with counter 11 and copies the first 15 bytes;
        // when length is a multiple of 20 this step is skipped.
        if ((counter * hLen) < length) {
            ItoOSP(counter, C);

            mgf1Hash.update(Z, zOff, zLen);
            mgf1Hash.update(C, 0, C.length);
            mgf1Hash.digest(hashBuf, 0, hashBuf.length);

            System.arraycopy(hashBuf, 0, mask, counter * hLen, mask.length - (counter * hLen));
        }

        return mask;
    }
}
