/*
 * Encrypts and decrypts preference values with one lazily resolved AES key. key() loads the key on
 * first use and caches it in the instance. It comes from the Android key store under a fixed
 * alias, or from a key file in no-backup storage when that store type is missing. encrypt, decrypt
 * and reset all synchronize on the instance. reset drops the cached key, the store entry and the
 * file, so the next call makes a new key. The string methods wrap the byte methods with UTF-8 and
 * single-line Base64.
 */
package com.ixlerex.apps.pwm.wealth.security;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the stored preferences with AES-GCM. The key lives in the Android key store, where it
 * cannot be read out; where the platform has no such store (a plain JVM) it is kept in a file of
 * the app's private storage. An encrypted value is the 12-byte IV followed by the ciphertext.
 */
public class Security
{
    private static final String ANDROID_KEY_STORE = "AndroidKeyStore";
    private static final String KEY_ALIAS = "wealth_preferences";
    /**
     * Kept in getNoBackupFilesDir, so the fallback key is excluded from automatic backups.
     */
    private static final String KEY_FILE = "wealth_preferences.key";
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    /**
     * 256 bits, so the file key is KEY_SIZE / 8 = 32 bytes.
     */
    private static final int KEY_SIZE = 256;
    /**
     * decrypt always reads the first 12 bytes as the IV; encrypt writes whatever IV the cipher
     * chose, and the GCM default is 12 bytes.
     */
    private static final int IV_LENGTH = 12;
    /**
     * Tag in bits, i.e. 16 bytes appended to the ciphertext by doFinal. A stored value is
     * therefore 12 + input + 16 bytes: 5 input bytes give 33 bytes, or 44 Base64 characters.
     */
    private static final int TAG_LENGTH = 128;

    private final Context context;
    /**
     * Cached key; null until key() first succeeds, and null again after reset().
     */
    private SecretKey key;

    public Security(Context context)
    {
        this.context = context;
    }

    /**
     * True when the key can be loaded or created, i.e. stored values can be encrypted.
     */
    public static boolean isKeyStoreAvailable(Context context)
    {
        try
        {
            // A throwaway instance, so the key resolved here is not kept; a later Security
            // resolves it again.
            new Security(context).key();
            return true;
        }
        catch (IOException e)
        {
            return false;
        }
    }

    public String encrypt(String value) throws IOException
    {
        // value must not be null. NO_WRAP yields one line with no newline, fit for a single
        // preference string.
        return Base64.encodeToString(encrypt(value.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    public String decrypt(String value) throws IOException
    {
        // Invalid Base64 makes Base64.decode throw IllegalArgumentException, which is not turned
        // into an IOException here.
        return new String(decrypt(Base64.decode(value, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }

    public synchronized byte[] encrypt(byte[] data) throws IOException
    {
        try
        {
            // The cipher picks a fresh random IV for every value.
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key());
            // Read after init, once the cipher has chosen the IV.
            byte[] iv = cipher.getIV();
            byte[] encrypted = cipher.doFinal(data);

            byte[] result = new byte[iv.length + encrypted.length];
            System.arraycopy(iv, 0, result, 0, iv.length);
            System.arraycopy(encrypted, 0, result, iv.length, encrypted.length);
            return result;
        }
        catch (GeneralSecurityException e)
        {
            throw new IOException("Encryption failed", e);
        }
    }

    /**
     * Fails for data that was not encrypted with the current key, e.g. after reset().
     */
    public synchronized byte[] decrypt(byte[] data) throws IOException
    {
        try
        {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // The IV is read in place from the first IV_LENGTH bytes of data, with no separate
            // copy.
            cipher.init(Cipher.DECRYPT_MODE, key(), new GCMParameterSpec(TAG_LENGTH, data, 0, IV_LENGTH));
            // The rest is ciphertext plus tag. A wrong key or any altered byte fails the tag
            // check, and no plaintext is returned.
            return cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
        }
        catch (GeneralSecurityException | RuntimeException e)
        {
            // RuntimeException is caught too, so data shorter than 12 bytes, which makes the spec
            // or slice bounds invalid, also ends as IOException.
            throw new IOException("Decryption failed", e);
        }
    }

    /**
     * Deletes the key, so everything encrypted so far can no longer be read. A new key is made on
     * the next use.
     */
    public synchronized void reset()
    {
        // Cleared first, so this instance stops using the old key even if deleting the store entry
        // fails.
        key = null;

        try
        {
            KeyStore keyStore = androidKeyStore();

            if (keyStore != null)
            {
                keyStore.deleteEntry(KEY_ALIAS);
            }
        }
        catch (GeneralSecurityException | IOException e)
        {
            // the key is replaced on the next use anyway
        }

        // Deleted on every reset, whichever store is in use; a missing file and a failed delete
        // are both ignored.
        new File(context.getNoBackupFilesDir(), KEY_FILE).delete();
    }

    private synchronized SecretKey key() throws IOException
    {
        if (key == null)
        {
            try
            {
                KeyStore keyStore = androidKeyStore();
                // A store that exists but fails to load throws here; key stays null, so the next
                // call tries again.
                key = (keyStore != null) ? keyStoreKey(keyStore) : fileKey();
            }
            catch (GeneralSecurityException e)
            {
                throw new IOException("No key", e);
            }
        }

        return key;
    }

    /**
     * Null when the platform has no Android key store.
     */
    private static KeyStore androidKeyStore() throws GeneralSecurityException, IOException
    {
        KeyStore keyStore;

        try
        {
            // getInstance throws KeyStoreException when no provider offers this type, which is how
            // a platform without it is recognized.
            keyStore = KeyStore.getInstance(ANDROID_KEY_STORE);
        }
        catch (KeyStoreException e)
        {
            return null;
        }

        // The store must be loaded before it can be queried; the Android key store takes no stream
        // or password, hence null.
        keyStore.load(null);
        return keyStore;
    }

    private static SecretKey keyStoreKey(KeyStore keyStore) throws GeneralSecurityException
    {
        if (keyStore.containsAlias(KEY_ALIAS))
        {
            // Keys in the Android key store have no password, hence null.
            return (SecretKey) keyStore.getKey(KEY_ALIAS, null);
        }

        KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE);
        // Binds the key to GCM without padding, matching TRANSFORMATION; the key store refuses to
        // use this key with another mode or padding.
        generator.init(new KeyGenParameterSpec.Builder(KEY_ALIAS, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .setKeySize(KEY_SIZE)
                .build());
        // generateKey also stores the key under KEY_ALIAS, so the next lookup finds it through
        // containsAlias.
        return generator.generateKey();
    }

    private SecretKey fileKey() throws IOException
    {
        File file = new File(context.getNoBackupFilesDir(), KEY_FILE);
        byte[] bytes = new byte[KEY_SIZE / 8];

        // Only a file of exactly 32 bytes is reused. A missing file (length 0) or one of another
        // size is overwritten with a new random key, and values encrypted with the old key can no
        // longer be read.
        if (file.length() == bytes.length)
        {
            try (DataInputStream in = new DataInputStream(new FileInputStream(file)))
            {
                in.readFully(bytes);
            }
        }
        else
        {
            new SecureRandom().nextBytes(bytes);

            try (FileOutputStream out = new FileOutputStream(file))
            {
                out.write(bytes);
            }
        }

        return new SecretKeySpec(bytes, "AES");
    }
}
