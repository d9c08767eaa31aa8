package com.ts.common.api.core.encryption;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.PublicKey;
import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;

/**
 * Synchronous key and cipher operations addressed by a string tag or alias. CryptographyProvider
 * has the callback-based counterparts.
 */
public interface Encryptor
{
  class PublicKeyData
  {
    private String mData;
    private String mType;

    /**
     * The type is lower-cased on construction, so "RSA" is stored as "rsa". A null type throws
     * NullPointerException.
     */
    public PublicKeyData(String data, String type)
    {
      mData = data;
      mType = type.toLowerCase();
    }

    public String getData()
    {
      return mData;
    }

    public String getType()
    {
      return mType;
    }
  }

  /**
   * Key generation reports either the resulting public key or an Error through these callbacks.
   */
  interface GenerateKeysListener
  {
    void onKeyGenerated(PublicKeyData publicKeyData);

    void onKeyGenerationFailure(com.ts.common.api.core.Error error);
  }

  /**
   * This is the alias for the device key. Keys stored under an earlier value are not found after
   * it changes.
   */
  String DEVICE_KEY_ALIAS = "DeviceKeyAlias";

  /**
   * Sign input with private key
   *
   * @param tag:  key tag containing private key
   * @param data: input for signing
   * @return signature of the input
   */
  String signWithKey(String tag, byte[] data);

  /**
   * Sign input with private key. Key is loaded with given signature.
   */
  String signWithSignature(Signature signature, byte[] data);

  /**
   * Verify signature with public key from key tag
   *
   * @param tag:           key tag containing private key
   * @param data:          input for signing
   * @param signatureData: base64 encoded signature
   * @return value to indicate success or not.
   */
  boolean verifyWithKey(String tag, String data, String signatureData);

  /**
   * Generate the key with given tag
   *
   * @param tag:         key tag containing private key
   * @param listener
   * @param throwError
   * @param requireAuth:
   */
  void generateKeys(String tag, GenerateKeysListener listener, boolean throwError, boolean requireAuth);

  /**
   * Generate a key formatted for AES algorithm
   *
   * @param password       to be used for encryption key generation
   * @param salt
   * @param iterationCount
   * @param keyLength
   */
  SecretKey generateKey(char[] password, byte[] salt, int iterationCount, int keyLength);

  /**
   * Encrypt data using AES algorithm
   *
   * @param data:
   * @param key
   * @param randomIV
   */
  String encryptAES(byte[] data, SecretKey key, boolean randomIV);

  /**
   * Select cipher algorithm
   *
   * @param randomIV
   * @return cipher algorithm string to be used
   */
  String getAESCipherAlgorithm(boolean randomIV);

  /**
   * Decrypt data using AES algorithm
   *
   * @param data: encrypted data
   * @param key
   * @param randomIV
   * @return decrypted input as byte array
   */
  byte[] decryptAES(String data, SecretKey key, boolean randomIV);

  /**
   * This overload takes a key already in hand, whereas the overload below looks one up by tag.
   */
  String encryptWithKey(PublicKey key, byte[] data);

  /**
   * Encrypts data using existing public key from store.
   *
   * @param tag  The provided tag under which the public key was previously stored or should be created.
   * @param data Data to encrypt.
   * @return Base64 encoded string of the encrypted data.
   */
  String encryptWithKey(String tag, byte[] data);

  /**
   * Update encoding of public key to hex format
   *
   * @param tag: alias of the key which is to be decrypted
   * @param key: is the refined public key returned from server
   * @return encrypted key data
   */
  String encryptWithReEncodedPublicKey(String tag, byte[] key);

  /**
   * Decrypt the given data using key tag
   *
   * @param tag:  key tag containing private key
   * @param data: encrypted data
   * @return decrypted data as String
   */
  String decryptWithKey(String tag, byte[] data);

  /**
   * Clear key on given tag
   *
   * @param tag: key tag containing private key
   */
  void clearKey(String tag);

  /**
   * Unlike most methods here, this declares checked exceptions, so callers must handle security
   * and I/O failures.
   */
  PublicKey getPublicKey(String alias) throws GeneralSecurityException, IOException;

  boolean isSignatureInvalidated(String keyTag);

  /**
   * Use Rsa private key to decrypt given text
   *
   * @param cipher:
   * @param input:  text to be decrypted
   * @return decrypted text
   */
  String decryptRSA(Cipher cipher, byte[] input);

  void generateMasterKeyIfNeeded();

  /**
   * Returns text, while decryptWithMasterKey takes that text and returns raw bytes, so callers
   * decode strings themselves.
   */
  String encryptWithMasterKey(String values);

  byte[] decryptWithMasterKey(String data);

  /**
   * The returned Signature is the kind signWithSignature takes.
   */
  Signature loadSignature(String keyTag);

  /**
   * The returned Cipher is the kind decryptRSA takes.
   */
  Cipher getRSADecryptCipher(String tag);

  /**
   * The return type is a boxed Boolean, so null is possible and unboxing it throws.
   */
  Boolean hasHWSecurityForKeys();

  /**
   * Returns generation date and time of master key
   *
   * @return date and time of the master key generation
   */
  Long getMasterKeyGenerationTime();
}
